// Stands in for NavigationController (me.majiajie.pagerbottomtabstrip): ties the tab bar's items to a ViewPager.
package me.majiajie.pagerbottomtabstrip;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class NavigationController {
    private final List<View> items;
    private ViewPager viewPager;
    private int selected;

    NavigationController(List<View> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        setSelect(0);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        setSelect(viewPager.getCurrentItem());
    }

    public void setSelect(int index) {
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
            items.get(i).setAlpha(i == index ? 1f : 0.5f);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }

    public int getSelected() {
        return selected;
    }
}
