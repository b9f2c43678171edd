/*
 * Wires MineFragment to its layout. The constructor looks up each required view inside source,
 * stores it in the fragment's fields and attaches click listeners, and unbind later reverses all
 * of it. Twelve views (two image buttons, the circular avatar and nine LinearLayout rows) forward
 * taps to the single target.onViewClicked(View). That method receives the tapped view, so it can
 * tell the twelve apart. The binding keeps its own references to those clickable views because
 * unbind nulls the fragment's fields first and still has to remove the listeners afterwards. The
 * constructor needs the inflated layout, and unbind may run only once.
 */
package com.prilenia.xianyu.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private MineFragment target;

    /**
     * Private copies of the twelve clickable views. unbind uses them to detach the listeners after
     * the fragment's own fields have already been cleared.
     */
    private View viewIbMsg;
    private View viewIbSetting;
    private View viewIvTop;
    private View viewLlMy1;
    private View viewLlMy2;
    private View viewLlMy3;
    private View viewLlMy4;
    private View viewLlMy5;
    private View viewLlMy6;
    private View viewLlMy7;
    private View viewLlMy8;
    private View viewLlMy9;

    /**
     * source must be the inflated root that contains every id used below. findRequiredView throws
     * IllegalStateException naming the quoted field when an id is missing, and castView throws
     * when the view is not of the expected class. A broken layout therefore fails here, instead of
     * later through a null field.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The plain View is held in the local variable so it can be cast into the field, saved for
        // unbind and given a listener, all without a second lookup.
        view = Utils.findRequiredView(source, R.id.ib_msg, "field 'ibMsg' and method 'onViewClicked'");
        target.ibMsg = Utils.castView(view, R.id.ib_msg, "field 'ibMsg'", ImageButton.class);
        viewIbMsg = view;
        // DebouncingOnClickListener filters out rapid repeat taps before it calls doClick. doClick
        // then hands the tapped view on to the fragment's shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one call. They get no saved copy,
        // because unbind only has to null their fields.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_setting, "field 'ibSetting' and method 'onViewClicked'");
        target.ibSetting = Utils.castView(view, R.id.ib_setting, "field 'ibSetting'", ImageButton.class);
        viewIbSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", CircleImageView.class);
        viewIvTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The field tvRegisterName is filled from R.id.tv_register_time, so renaming either side
        // means updating this line.
        target.tvRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tvRegisterName'", TextView.class);
        target.tvShiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tvShiming'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_1, "field 'llMy1' and method 'onViewClicked'");
        target.llMy1 = Utils.castView(view, R.id.ll_my_1, "field 'llMy1'", LinearLayout.class);
        viewLlMy1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_2, "field 'llMy2' and method 'onViewClicked'");
        target.llMy2 = Utils.castView(view, R.id.ll_my_2, "field 'llMy2'", LinearLayout.class);
        viewLlMy2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tvNum3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_3, "field 'llMy3' and method 'onViewClicked'");
        target.llMy3 = Utils.castView(view, R.id.ll_my_3, "field 'llMy3'", LinearLayout.class);
        viewLlMy3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num_4, "field 'tvNum4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_4, "field 'llMy4' and method 'onViewClicked'");
        target.llMy4 = Utils.castView(view, R.id.ll_my_4, "field 'llMy4'", LinearLayout.class);
        viewLlMy4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Rows llMy5 and llMy6 are bound without a count text view before them, unlike rows 1 to
        // 4.
        view = Utils.findRequiredView(source, R.id.ll_my_5, "field 'llMy5' and method 'onViewClicked'");
        target.llMy5 = Utils.castView(view, R.id.ll_my_5, "field 'llMy5'", LinearLayout.class);
        viewLlMy5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_6, "field 'llMy6' and method 'onViewClicked'");
        target.llMy6 = Utils.castView(view, R.id.ll_my_6, "field 'llMy6'", LinearLayout.class);
        viewLlMy6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_7, "field 'llMy7' and method 'onViewClicked'");
        target.llMy7 = Utils.castView(view, R.id.ll_my_7, "field 'llMy7'", LinearLayout.class);
        viewLlMy7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_8, "field 'llMy8' and method 'onViewClicked'");
        target.llMy8 = Utils.castView(view, R.id.ll_my_8, "field 'llMy8'", LinearLayout.class);
        viewLlMy8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_9, "field 'llMy9' and method 'onViewClicked'");
        target.llMy9 = Utils.castView(view, R.id.ll_my_9, "field 'llMy9'", LinearLayout.class);
        viewLlMy9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases every view reference so the fragment does not keep a destroyed view hierarchy
     * reachable. It may be called at most once per binding.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are cleared before the listeners are removed. The saved view
        // copies are what make this order possible.
        target.ibMsg = null;
        target.toolbarTitle = null;
        target.ibSetting = null;
        target.ivTop = null;
        target.tvName = null;
        target.tvRegisterName = null;
        target.tvShiming = null;
        target.tvNum1 = null;
        target.llMy1 = null;
        target.tvNum2 = null;
        target.llMy2 = null;
        target.tvNum3 = null;
        target.llMy3 = null;
        target.tvNum4 = null;
        target.llMy4 = null;
        target.llMy5 = null;
        target.llMy6 = null;
        target.tvMoney = null;
        target.llMy7 = null;
        target.llMy8 = null;
        target.llMy9 = null;

        // Each anonymous listener holds a reference to target. Setting the listeners to null stops
        // the views from keeping the fragment reachable.
        viewIbMsg.setOnClickListener(null);
        viewIbMsg = null;
        viewIbSetting.setOnClickListener(null);
        viewIbSetting = null;
        viewIvTop.setOnClickListener(null);
        viewIvTop = null;
        viewLlMy1.setOnClickListener(null);
        viewLlMy1 = null;
        viewLlMy2.setOnClickListener(null);
        viewLlMy2 = null;
        viewLlMy3.setOnClickListener(null);
        viewLlMy3 = null;
        viewLlMy4.setOnClickListener(null);
        viewLlMy4 = null;
        viewLlMy5.setOnClickListener(null);
        viewLlMy5 = null;
        viewLlMy6.setOnClickListener(null);
        viewLlMy6 = null;
        viewLlMy7.setOnClickListener(null);
        viewLlMy7 = null;
        viewLlMy8.setOnClickListener(null);
        viewLlMy8 = null;
        viewLlMy9.setOnClickListener(null);
        viewLlMy9 = null;
    }
}
