// Stands in for ImageWatcher (com.github.ielse.imagewatcher): a full-screen view of one picture, loaded through a Loader.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Shows one picture with no pinch zoom, drag or swipe between pictures, all of which the library's
 * watcher offers.
 */
public class ImageWatcher extends ImageView {
    private final Loader loader;

    public ImageWatcher(Context context, Loader loader) {
        super(context);
        this.loader = loader;
        setBackgroundColor(Color.BLACK);
        setScaleType(ScaleType.FIT_CENTER);
        setClickable(true);
    }

    public void show(Uri uri) {
        loader.load(getContext(), uri, new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                setImageDrawable(errorDrawable);
            }
        });
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);
    }
}
