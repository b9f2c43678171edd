/*
 * Wires SettingActivity's views from a root view: nine fields are set, six clickable views whose
 * debounced listeners pass the clicked view to onViewClicked, and three text views without
 * listeners (acVersionCode, tvCache, tv_lan). unbind clears all nine fields and removes the six
 * listeners through the ViewRef fields, which keep the clickable views after the target lets go of
 * them.
 */
package com.prilenia.xianyu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;

/**
 * Binds SettingActivity's rows and sends clicks on btn2, tv_feed, tv_about, btn, ll_cache and
 * ll_changeLan to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View btn2ViewRef;
  private View tvAboutViewRef;
  private View tvFeedViewRef;
  private View llCacheViewRef;
  private View btnViewRef;
  private View llChangeLanViewRef;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException quoting its description when the id is
    // absent from the layout, and castView throws when the view has another type, so a layout
    // change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2ViewRef = view;
    // All six listeners share onViewClicked, so it has to branch on the view's id; the debouncing
    // ignores a tap that arrives before the previous tap's reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed, "field 'tvFeed' and method 'onViewClicked'");
    target.tvFeed = Utils.castView(view, R.id.tv_feed, "field 'tvFeed'", TextView.class);
    tvFeedViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    llCacheViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found without a listener: this view only shows text, as do tvCache and tv_lan below.
    target.acVersionCode = Utils.findRequiredViewAsType(source, R.id.ac_version_code, "field 'acVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_changeLan, "field 'll_changeLan' and method 'onViewClicked'");
    target.ll_changeLan = Utils.castView(view, R.id.ll_changeLan, "field 'll_changeLan'", LinearLayout.class);
    llChangeLanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_lan = Utils.findRequiredViewAsType(source, R.id.tv_lan, "field 'tv_lan'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing twice throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn2 = null;
    target.tvAbout = null;
    target.tvFeed = null;
    target.llCache = null;
    target.acVersionCode = null;
    target.btn = null;
    target.tvCache = null;
    target.ll_changeLan = null;
    target.tv_lan = null;

    // Listeners are removed so the views no longer reach the cleared activity through them.
    btn2ViewRef.setOnClickListener(null);
    btn2ViewRef = null;
    tvAboutViewRef.setOnClickListener(null);
    tvAboutViewRef = null;
    tvFeedViewRef.setOnClickListener(null);
    tvFeedViewRef = null;
    llCacheViewRef.setOnClickListener(null);
    llCacheViewRef = null;
    btnViewRef.setOnClickListener(null);
    btnViewRef = null;
    llChangeLanViewRef.setOnClickListener(null);
    llChangeLanViewRef = null;
  }
}
