// Stands in for AndroidPicker's LinkagePicker (cn.qqtheme.framework): up to three linked wheels fed by a Provider.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.entity.LinkageFirst;
import cn.qqtheme.framework.entity.LinkageSecond;
import cn.qqtheme.framework.entity.LinkageThird;
import cn.qqtheme.framework.entity.WheelItem;
import cn.qqtheme.framework.widget.WheelView;

import java.util.List;

public class LinkagePicker<F extends LinkageFirst<S>, S extends LinkageSecond<T>, T extends LinkageThird> extends WheelPicker {
    protected Provider<F, S, T> provider;
    protected int selectedFirstIndex, selectedSecondIndex, selectedThirdIndex;
    protected F selectedFirstItem;
    protected S selectedSecondItem;
    protected T selectedThirdItem;
    protected float firstColumnWeight = 1, secondColumnWeight = 1, thirdColumnWeight = 1;
    private OnLinkageListener<F, S, T> onLinkageListener;

    public LinkagePicker(Activity activity, Provider<F, S, T> provider) {
        super(activity);
        this.provider = provider;
    }

    public void setColumnWeight(float firstColumnWeight, float secondColumnWeight, float thirdColumnWeight) {
        this.firstColumnWeight = firstColumnWeight;
        this.secondColumnWeight = secondColumnWeight;
        this.thirdColumnWeight = thirdColumnWeight;
    }

    public void setSelectedItem(F first, S second, T third) {
        selectByName(first.getName(), second.getName(), third.getName());
    }

    protected void selectByName(String first, String second, String third) {
        selectedFirstIndex = indexOf(provider.initFirstData(), first);
        selectedSecondIndex = indexOf(provider.linkageSecondData(selectedFirstIndex), second);
        selectedThirdIndex = indexOf(provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex), third);
    }

    private static int indexOf(List<? extends WheelItem> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).getName(), name)) {
                return i;
            }
        }
        return 0;
    }

    public void setOnLinkageListener(OnLinkageListener<F, S, T> onLinkageListener) {
        this.onLinkageListener = onLinkageListener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        WheelView first = createWheelView();
        WheelView second = createWheelView();
        WheelView third = createWheelView();
        layout.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, firstColumnWeight));
        layout.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, secondColumnWeight));
        layout.addView(third, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, thirdColumnWeight));
        if (provider.isOnlyTwo()) {
            third.setVisibility(View.GONE);
        }
        first.setItems(provider.initFirstData(), selectedFirstIndex);
        second.setItems(provider.linkageSecondData(selectedFirstIndex), selectedSecondIndex);
        third.setItems(provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex), selectedThirdIndex);
        first.setOnItemSelectListener(index -> {
            selectedFirstIndex = index;
            selectedSecondIndex = 0;
            selectedThirdIndex = 0;
            second.setItems(provider.linkageSecondData(index));
            third.setItems(provider.linkageThirdData(index, 0));
        });
        second.setOnItemSelectListener(index -> {
            selectedSecondIndex = index;
            selectedThirdIndex = 0;
            third.setItems(provider.linkageThirdData(selectedFirstIndex, index));
        });
        third.setOnItemSelectListener(index -> selectedThirdIndex = index);
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onLinkageListener == null) {
            return;
        }
        List<S> seconds = provider.linkageSecondData(selectedFirstIndex);
        List<T> thirds = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
        onLinkageListener.onPicked(provider.initFirstData().get(selectedFirstIndex),
                seconds.isEmpty() ? null : seconds.get(selectedSecondIndex),
                thirds.isEmpty() ? null : thirds.get(selectedThirdIndex));
    }

    public interface Provider<F, S, T> {
        List<F> initFirstData();

        List<S> linkageSecondData(int firstIndex);

        List<T> linkageThirdData(int firstIndex, int secondIndex);

        boolean isOnlyTwo();
    }

    public interface OnLinkageListener<F, S, T> {
        void onPicked(F first, S second, T third);
    }
}
