/*
 * Connects a video-row holder to its two image views: the constructor looks up R.id.iv and
 * R.id.iv_delete in the row view and stores them in the holder's iv and iv_delete fields, and
 * unbind clears both. findRequiredViewAsType fails when either view is missing, so the row layout
 * must contain both ids.
 */
package com.prilenia.xianyu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;

public class GoodsDetailActivity$VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailActivity.VideoAdapter.ViewHolder target;

  public GoodsDetailActivity$VideoAdapter$ViewHolder_ViewBinding(
      GoodsDetailActivity.VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity.VideoAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.iv_delete = null;
  }
}
