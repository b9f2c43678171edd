/*
 * Pages a ViewPager through a list of image addresses. instantiateItem inflates one item_viewpager
 * layout per position, loads the string at that position into its ImageView with Glide, and
 * returns the inflated view itself as the page key, which isViewFromObject then matches by
 * equality. Taps on a page go to the optional listener given to setOnItemClickListener.
 * setPrimaryItem tags the page now shown so other code can look it up in the container, and
 * destroyItem detaches pages the pager drops.
 */
package com.prilenia.xianyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.prilenia.xianyu.R;

import java.util.ArrayList;
import java.util.List;

public class PicturePlayAdapter extends PagerAdapter {
    /**
     * The constructor replaces this with the caller's list itself, not a copy; getCount and
     * instantiateItem read it on every call, so it must not be null.
     */
    private List<String> pictures = new ArrayList<>();
    private Context context;
    /**
     * Applied to every page's ImageView in instantiateItem.
     */
    private ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_CROP;
    AdapterView.OnItemClickListener onItemClickListener;

    public PicturePlayAdapter(Context context, List<String> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof ViewGroup) {
            container.removeView((View) object);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_viewpager, null);
        ImageView imageView = view.findViewById(R.id.image);
        imageView.setScaleType(imageScaleType);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Listeners get a null parent and an id of 0, so only the ImageView and the
                    // page position carry data.
                    onItemClickListener.onItemClick(null, imageView, position, 0);
                }
            }
        });
        // Loading through the application context ties the request to the app rather than to the
        // hosting screen's lifecycle.
        Glide.with(context.getApplicationContext()).load(pictures.get(position)).into(imageView);

        container.addView(view, 0);
        return view;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);

        View currentView = (View) object;
        if (currentView == null) {
            return;
        }
        // Marks the shown page so it can be found later with findViewWithTag("currentPage"). The
        // page shown before loses the mark.
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setTag(null);
        }
        currentView.setTag("currentPage");
    }

}
