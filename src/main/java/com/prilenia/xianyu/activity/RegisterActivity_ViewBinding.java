/*
 * Connects RegisterActivity's annotated fields and its click handler to the views of its layout,
 * and undoes that on unbind. The constructor looks up each view by id, throwing when one is
 * missing or of the wrong type, and stores it in the activity field. For the four clickable views
 * it also sets a debouncing listener that forwards to onViewClicked. It keeps its own reference to
 * each clickable view, so unbind can still remove the listeners after the activity fields are
 * cleared.
 */
package com.prilenia.xianyu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoButtonView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so null means the bindings are already cleared.
   */
  private RegisterActivity target;

  private View btnCodeViewRef;
  private View btnViewRef;
  private View tvPro1ViewRef;
  private View tvPro2ViewRef;

  /**
   * Searches under the window's decor view, so the content view must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Uses findRequiredView and then castView because this view needs both a field and a listener;
    // the description string appears in the exception if the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", AutoButtonView.class);
    btnCodeViewRef = view;
    // The debouncing listener drops clicks that follow one another too quickly before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", AutoButtonView.class);
    btnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pro_1, "field 'tvpro_1' and method 'onViewClicked'");
    target.tvpro_1 = Utils.castView(view, R.id.tv_pro_1, "field 'tvpro_1'", TextView.class);
    tvPro1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pro_2, "field 'tvpro_2' and method 'onViewClicked'");
    target.tvpro_2 = Utils.castView(view, R.id.tv_pro_2, "field 'tvpro_2'", TextView.class);
    tvPro2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener, so it needs no saved reference or listener cleanup.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.btn = null;
    target.tvpro_1 = null;
    target.tvpro_2 = null;
    target.cb = null;

    // Listeners are removed through the saved references because the activity fields are already
    // null.
    btnCodeViewRef.setOnClickListener(null);
    btnCodeViewRef = null;
    btnViewRef.setOnClickListener(null);
    btnViewRef = null;
    tvPro1ViewRef.setOnClickListener(null);
    tvPro1ViewRef = null;
    tvPro2ViewRef.setOnClickListener(null);
    tvPro2ViewRef = null;
  }
}
