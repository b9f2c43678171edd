// Stands in for AndroidPicker's WheelView (cn.qqtheme.framework): a list of item names, the selected one highlighted.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.qqtheme.framework.entity.WheelItem;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private int selectedIndex;
    private int textColorNormal = Color.GRAY;
    private int textColorFocus = Color.BLACK;
    private int offset = 2;
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        super(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(position == selectedIndex ? textColorFocus : textColorNormal);
                return tv;
            }
        };
        setAdapter(adapter);
        // A row is chosen here only by tapping it, and scrolling alone changes nothing, unlike the
        // library's wheel, which selects whichever row comes to rest in its middle.
        setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            adapter.notifyDataSetChanged();
            if (onItemSelectListener != null) {
                onItemSelectListener.onSelected(position);
            }
        });
    }

    public void setItems(List<?> items) {
        setItems(items, 0);
    }

    public void setItems(List<?> items, int index) {
        names.clear();
        for (Object item : items) {
            names.add(item instanceof WheelItem ? ((WheelItem) item).getName() : String.valueOf(item));
        }
        selectedIndex = index;
        adapter.notifyDataSetChanged();
        setSelection(Math.max(0, index - offset));
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    public void setTextColor(int focusColor, int normalColor) {
        this.textColorFocus = focusColor;
        this.textColorNormal = normalColor;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setDividerConfig(DividerConfig config) {
        setDivider(config.visible ? new InsetDrawable(new ColorDrawable(config.color), config.ratio / 2, 0, config.ratio / 2, 0) : null);
        setDividerHeight(config.visible ? 1 : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shows the selected row with offset rows around it, as a wheel does; the rest scrolls.
        int rowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((2 * offset + 1) * rowHeight, MeasureSpec.AT_MOST));
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    public static class DividerConfig {
        private boolean visible = true;
        private int color = Color.LTGRAY;
        private float ratio;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }
    }
}
