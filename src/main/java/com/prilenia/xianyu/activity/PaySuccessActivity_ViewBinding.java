/*
 * Binds PaySuccessActivity's button by id into its btn field and sends its debounced clicks to
 * onViewClicked, which takes no view. unbind clears the field, removes the listener and drops its
 * own reference. A second unbind throws because target is already null.
 */
package com.prilenia.xianyu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoButtonView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View btn;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // With no root given, the button is looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", AutoButtonView.class);
    btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;

    btn.setOnClickListener(null);
    btn = null;
  }
}
