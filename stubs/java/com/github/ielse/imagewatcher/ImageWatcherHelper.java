// Stands in for ImageWatcherHelper (com.github.ielse.imagewatcher): shows a picture full-screen over the activity.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public void show(List<Uri> urlList, int position) {
        if (watcher == null) {
            watcher = new ImageWatcher(activity, loader);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(watcher,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Only the picture at position is shown, and the other pictures in the list cannot be
        // reached by swiping as they can in the library.
        watcher.show(urlList.get(position));
    }

    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        show(urlList, imageGroup.keyAt(imageGroup.indexOfValue(clicked)));
    }

    public boolean handleBackPressed() {
        if (watcher == null) {
            return false;
        }
        ((ViewGroup) watcher.getParent()).removeView(watcher);
        watcher = null;
        return true;
    }

    public interface Provider {
        ImageWatcherHelper iwHelper();
    }
}
