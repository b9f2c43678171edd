/*
 * Advances the pager one page per interval on the main thread, wrapping from the last page to the
 * first; startAutoScroll starts or restarts the loop, and setInterval changes its period.
 */
package com.prilenia.xianyu.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval, from the last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 3000;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Modulo wraps the index: with 4 pages, page 3 goes to (3+1)%4 = 0, animated.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // The task reposts itself even when it did not scroll, so an adapter set later is
            // still picked up.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Removing first keeps repeated calls from stacking several loops.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }
}
