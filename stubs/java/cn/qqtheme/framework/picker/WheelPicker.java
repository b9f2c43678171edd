// Stands in for AndroidPicker (cn.qqtheme.framework): the bottom dialog with cancel and submit around the wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {
    protected Activity activity;
    protected WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
    private int textColorFocus = Color.BLACK;
    private int textColorNormal = Color.GRAY;
    private int submitTextColor = Color.BLACK;
    private int cancelTextColor = Color.BLACK;
    private int topLineColor = Color.LTGRAY;
    private int animationStyle;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int offset = 2;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setDividerColor(int dividerColor) {
        dividerConfig.setColor(dividerColor);
    }

    public void setDividerVisible(boolean visible) {
        dividerConfig.setVisible(visible);
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    // A list wheel stops at its ends, so it never cycles.
    public void setCycleDisable(boolean cycleDisable) {
    }

    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextColor(textColorFocus, textColorNormal);
        wheelView.setOffset(offset);
        wheelView.setDividerConfig(dividerConfig);
        return wheelView;
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    public void show() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(activity);
        top.addView(button(android.R.string.cancel, cancelTextColor, v -> dialog.dismiss()),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(button(android.R.string.ok, submitTextColor, v -> {
            dialog.dismiss();
            onSubmit();
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(top);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        root.addView(makeCenterView());
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(animationStyle);
        dialog.show();
    }

    private TextView button(int text, int color, View.OnClickListener listener) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }
}
