/*
 * Binds SetLanguageActivity's three TextView fields by id, routes taps on each one to
 * onViewClicked through a debouncing listener, and reverses both steps on unbind. Each view is
 * also held in a private reference so its listener can still be removed after the activity fields
 * are set to null.
 */
package com.prilenia.xianyu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;

public class SetLanguageActivity_ViewBinding implements Unbinder {
  private SetLanguageActivity target;

  private View tvAutoViewRef;
  private View tvCnViewRef;
  private View tvEnViewRef;

  /**
   * Looks up views under the window's decor view, so setContentView must already have run.
   */
  public SetLanguageActivity_ViewBinding(SetLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLanguageActivity_ViewBinding(final SetLanguageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a TextView, throws an exception naming the field instead
    // of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tv_auto' and method 'onViewClicked'");
    target.tv_auto = Utils.castView(view, R.id.tv_auto, "field 'tv_auto'", TextView.class);
    tvAutoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cn, "field 'tv_cn' and method 'onViewClicked'");
    target.tv_cn = Utils.castView(view, R.id.tv_cn, "field 'tv_cn'", TextView.class);
    tvCnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_en, "field 'tv_en' and method 'onViewClicked'");
    target.tv_en = Utils.castView(view, R.id.tv_en, "field 'tv_en'", TextView.class);
    tvEnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetLanguageActivity target = this.target;
    // target doubles as the bound flag: a second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_auto = null;
    target.tv_cn = null;
    target.tv_en = null;

    tvAutoViewRef.setOnClickListener(null);
    tvAutoViewRef = null;
    tvCnViewRef.setOnClickListener(null);
    tvCnViewRef = null;
    tvEnViewRef.setOnClickListener(null);
    tvEnViewRef = null;
  }
}
