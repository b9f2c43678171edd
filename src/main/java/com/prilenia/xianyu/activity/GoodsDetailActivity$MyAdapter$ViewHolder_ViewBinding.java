/*
 * Connects a picture-row holder to its image: the constructor finds R.id.image in the row view and
 * stores it in iv, and unbind later drops that reference.
 */
package com.prilenia.xianyu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;

public class GoodsDetailActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailActivity.MyAdapter.ViewHolder target;

  public GoodsDetailActivity$MyAdapter$ViewHolder_ViewBinding(
      GoodsDetailActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.image, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity.MyAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
