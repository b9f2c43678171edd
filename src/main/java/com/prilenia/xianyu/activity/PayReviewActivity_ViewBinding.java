/*
 * Binds PayReviewActivity's views by id into its fields and sends clicks on the three payment
 * rows, the pay button and the protocol text to onViewClicked. It keeps its own references to
 * those five clickable views so that unbind can detach their listeners after the activity's fields
 * are cleared.
 */
package com.prilenia.xianyu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoButtonView;

public class PayReviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind sees null and throws.
   */
  private PayReviewActivity target;

  private View llWx;

  private View llAli;

  private View llMine;

  private View btn;

  private View tvpro;

  public PayReviewActivity_ViewBinding(PayReviewActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PayReviewActivity_ViewBinding(final PayReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and castView throw if the id is absent from the layout or the view
    // has another type. A layout change that drops or retypes one of these ids fails here when
    // binding runs.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWx = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap on a row or the pay button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    llAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    llMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button takes the same listener. Debouncing here keeps a double tap from starting two
    // payment requests.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", AutoButtonView.class);
    btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pro, "field 'tvpro' and method 'onViewClicked'");
    target.tvpro = Utils.castView(view, R.id.tv_pro, "field 'tvpro'", TextView.class);
    tvpro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener; onViewClicked only reads its checked state when pay is
    // tapped.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    PayReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvTip = null;
    target.rbWx = null;
    target.llWx = null;
    target.rbAli = null;
    target.llAli = null;
    target.tvLeft = null;
    target.rbMine = null;
    target.llMine = null;
    target.btn = null;
    target.tvpro = null;
    target.cb = null;

    llWx.setOnClickListener(null);
    llWx = null;
    llAli.setOnClickListener(null);
    llAli = null;
    llMine.setOnClickListener(null);
    llMine = null;
    btn.setOnClickListener(null);
    btn = null;
    tvpro.setOnClickListener(null);
    tvpro = null;
  }
}
