/*
 * Wires GoodsDetailActivity's views from a root view: seven fields are set, and three of them also
 * get a debounced click listener that forwards the clicked view to onViewClicked, which must tell
 * them apart by id. unbind clears the seven fields and the three listeners; the ViewRef fields
 * keep the clickable views so their listeners can still be removed after the target's fields are
 * gone.
 */
package com.prilenia.xianyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoButtonView;

/**
 * Binds GoodsDetailActivity's list and bottom bar, and sends clicks on ll_fav, btn_buy and
 * btn_zhihuan to onViewClicked. The header views are looked up by the activity itself.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View btnBuyViewRef;
  private View btnZhihuanViewRef;
  private View llFavViewRef;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // missing from the layout, and castView does the same when the view has another type, so a
    // layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", AutoButtonView.class);
    btnBuyViewRef = view;
    // The debouncing listener ignores a tap that arrives before its reset from the previous tap
    // has run on the main thread, so a quick double tap on buy reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhihuan, "field 'btnZhihuan' and method 'onViewClicked'");
    target.btnZhihuan = Utils.castView(view, R.id.btn_zhihuan, "field 'btnZhihuan'", AutoButtonView.class);
    btnZhihuanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fav, "field 'llFav' and method 'onViewClicked'");
    target.llFav = Utils.castView(view, R.id.ll_fav, "field 'llFav'", LinearLayout.class);
    llFavViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.ivFav = null;
    target.tvFav = null;
    target.btnBuy = null;
    target.btnZhihuan = null;
    target.llFav = null;
    target.ll_bottom = null;

    // Listeners are removed so the views no longer reach the cleared activity through them.
    btnBuyViewRef.setOnClickListener(null);
    btnBuyViewRef = null;
    btnZhihuanViewRef.setOnClickListener(null);
    btnZhihuanViewRef = null;
    llFavViewRef.setOnClickListener(null);
    llFavViewRef = null;
  }
}
