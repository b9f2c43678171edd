// Stands in for PageNavigationView (me.majiajie.pagerbottomtabstrip): the bottom tab bar, one image and title per tab.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private final LinearLayout row = new LinearLayout(getContext());
        private final List<View> items = new ArrayList<>();

        public MaterialBuilder addItem(int drawableRes, String title) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView image = new ImageView(getContext());
            image.setImageResource(drawableRes);
            item.addView(image);
            TextView text = new TextView(getContext());
            text.setText(title);
            item.addView(text);
            row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            items.add(item);
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            addView(row, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            return new NavigationController(items);
        }
    }
}
