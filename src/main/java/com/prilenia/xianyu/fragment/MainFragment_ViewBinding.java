/*
 * Connects a MainFragment to its inflated view. The constructor looks up sixteen views by ID,
 * stores each in a field of the fragment, and sends clicks on five of them to the fragment's
 * onViewClicked. unbind reverses this by clearing the fragment's fields and removing the click
 * listeners, and it may run only once per instance.
 */
package com.prilenia.xianyu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoScrollViewPager;
import com.sunfusheng.marqueeview.MarqueeView;

import me.relex.circleindicator.CircleIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainFragment target;

  /**
   * Each of the click-view fields keeps a clickable view so unbind can remove its listener after
   * the fragment's own fields have been cleared.
   */
  private View tvSearchClickView;

  private View tvMore1ClickView;

  private View tvMore2ClickView;

  private View tvMore3ClickView;

  private View layoutMoreAllClickView;

  /**
   * Must run on the main thread. A missing view makes the lookup throw with the quoted description
   * naming the field and method, and a view of the wrong type fails the cast in the same way.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first and cast separately, so one reference can both fill the
    // field and receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All five clickable views call the
    // fragment's single onViewClicked, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one call.
    target.viewPlayer = Utils.findRequiredViewAsType(source, R.id.viewPlayer, "field 'viewPlayer'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_more1, "field 'tvMore1' and method 'onViewClicked'");
    target.tvMore1 = Utils.castView(view, R.id.tv_more1, "field 'tvMore1'", TextView.class);
    tvMore1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlvTop = Utils.findRequiredViewAsType(source, R.id.rlv_top, "field 'rlvTop'", RecyclerView.class);
    target.rlv1 = Utils.findRequiredViewAsType(source, R.id.rlv_1, "field 'rlv1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more2, "field 'tvMore2' and method 'onViewClicked'");
    target.tvMore2 = Utils.castView(view, R.id.tv_more2, "field 'tvMore2'", TextView.class);
    tvMore2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlv2 = Utils.findRequiredViewAsType(source, R.id.rlv_2, "field 'rlv2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more3, "field 'tvMore3' and method 'onViewClicked'");
    target.tvMore3 = Utils.castView(view, R.id.tv_more3, "field 'tvMore3'", TextView.class);
    tvMore3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlv3 = Utils.findRequiredViewAsType(source, R.id.rlv_3, "field 'rlv3'", RecyclerView.class);
    target.mqv = Utils.findRequiredViewAsType(source, R.id.mqv, "field 'mqv'", MarqueeView.class);
    target.iv_main1 = Utils.findRequiredViewAsType(source, R.id.iv_main1, "field 'iv_main1'", ImageView.class);
    target.iv_main2 = Utils.findRequiredViewAsType(source, R.id.iv_main2, "field 'iv_main2'", ImageView.class);
    target.iv_main3 = Utils.findRequiredViewAsType(source, R.id.iv_main3, "field 'iv_main3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_more_all, "field 'layout_more_all' and method 'onViewClicked'");
    target.layout_more_all = Utils.castView(view, R.id.layout_more_all, "field 'layout_more_all'", ConstraintLayout.class);
    layoutMoreAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_more_all = Utils.findRequiredViewAsType(source, R.id.tv_more_all, "field 'tv_more_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes the guard fail on any later call, while the
    // local copy is still used below.
    this.target = null;

    target.tvSearch = null;
    target.viewPlayer = null;
    target.indicator = null;
    target.tvMore1 = null;
    target.rlvTop = null;
    target.rlv1 = null;
    target.tvMore2 = null;
    target.rlv2 = null;
    target.tvMore3 = null;
    target.rlv3 = null;
    target.mqv = null;
    target.iv_main1 = null;
    target.iv_main2 = null;
    target.iv_main3 = null;
    target.layout_more_all = null;
    target.tv_more_all = null;

    // The anonymous listeners capture the fragment, so they are removed from the views here to
    // drop that reference.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    tvMore1ClickView.setOnClickListener(null);
    tvMore1ClickView = null;
    tvMore2ClickView.setOnClickListener(null);
    tvMore2ClickView = null;
    tvMore3ClickView.setOnClickListener(null);
    tvMore3ClickView = null;
    layoutMoreAllClickView.setOnClickListener(null);
    layoutMoreAllClickView = null;
  }
}
