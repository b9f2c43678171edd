/*
 * Wraps the activity_goodsdetail layout as final fields: two AutoButtonView buttons, an ImageView,
 * a TextView, two LinearLayout containers and a RecyclerView. Both inflate overloads end in bind.
 * bind resolves the seven ids one by one and constructs the binding only when none is missing; the
 * first absent id is turned into its resource name and thrown as a NullPointerException. The
 * binding keeps only these references and wires no listeners or adapters itself.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoButtonView;

public final class ActivityGoodsdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoButtonView btnBuy;

  @NonNull
  public final AutoButtonView btnZhihuan;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TextView tvFav;

  private ActivityGoodsdetailBinding(@NonNull LinearLayout rootView,
      @NonNull AutoButtonView btnBuy, @NonNull AutoButtonView btnZhihuan, @NonNull ImageView ivFav,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFav, @NonNull RecyclerView rlv,
      @NonNull TextView tvFav) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnZhihuan = btnZhihuan;
    this.ivFav = ivFav;
    this.llBottom = llBottom;
    this.llFav = llFav;
    this.rlv = rlv;
    this.tvFav = tvFav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately
    // below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_goodsdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsdetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Lookups run in field order. If two views are missing, say ll_fav and rlv, only ll_fav is
    // reported, because the block is left at the first null.
    missingId: {
      id = R.id.btn_buy;
      AutoButtonView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_zhihuan;
      AutoButtonView btnZhihuan = ViewBindings.findChildViewById(rootView, id);
      if (btnZhihuan == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_fav;
      LinearLayout llFav = ViewBindings.findChildViewById(rootView, id);
      if (llFav == null) {
        break missingId;
      }

      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      // Each constructor argument has been null-checked above, which is what lets every field
      // carry @NonNull.
      return new ActivityGoodsdetailBinding((LinearLayout) rootView, btnBuy, btnZhihuan, ivFav,
          llBottom, llFav, rlv, tvFav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
