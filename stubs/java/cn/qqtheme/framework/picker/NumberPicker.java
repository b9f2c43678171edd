// Stands in for AndroidPicker's NumberPicker (cn.qqtheme.framework): one wheel of numbers in a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class NumberPicker extends WheelPicker {
    private final List<Number> items = new ArrayList<>();
    private int selectedIndex;
    private OnNumberPickListener onNumberPickListener;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    public void setRange(int startNumber, int endNumber, int step) {
        items.clear();
        for (int i = startNumber; i <= endNumber; i += step) {
            items.add(i);
        }
    }

    public void setSelectedItem(int item) {
        selectedIndex = Math.max(0, items.indexOf(item));
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        this.onNumberPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        WheelView wheelView = createWheelView();
        wheelView.setItems(items, selectedIndex);
        wheelView.setOnItemSelectListener(index -> selectedIndex = index);
        return wheelView;
    }

    @Override
    protected void onSubmit() {
        if (onNumberPickListener != null) {
            onNumberPickListener.onNumberPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnNumberPickListener {
        void onNumberPicked(int index, Number item);
    }
}
