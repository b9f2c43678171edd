/*
 * Gives typed access to the views of the fragment_mine layout, so callers use final fields instead
 * of repeated id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and hands them all to the private constructor, which is the
 * only way an instance is made. Every field is set once and never reassigned, so a binding stays
 * tied to the single view tree it was built from. If any looked-up id is absent, bind throws with
 * that id's name instead of returning a partly filled binding.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibMsg;

  @NonNull
  public final ImageButton ibSetting;

  /**
   * The lookup result is cast to CircleImageView on assignment in bind, so a view of another type
   * under iv_top fails there with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivTop;

  @NonNull
  public final LinearLayout llMy1;

  @NonNull
  public final LinearLayout llMy2;

  @NonNull
  public final LinearLayout llMy3;

  @NonNull
  public final LinearLayout llMy4;

  @NonNull
  public final LinearLayout llMy5;

  @NonNull
  public final LinearLayout llMy6;

  @NonNull
  public final LinearLayout llMy7;

  @NonNull
  public final LinearLayout llMy8;

  @NonNull
  public final LinearLayout llMy9;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvShiming;

  /**
   * Private, so bind is the only caller, and bind has already rejected every null lookup. The
   * constructor itself checks nothing and only copies the references.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibMsg,
      @NonNull ImageButton ibSetting, @NonNull CircleImageView ivTop, @NonNull LinearLayout llMy1,
      @NonNull LinearLayout llMy2, @NonNull LinearLayout llMy3, @NonNull LinearLayout llMy4,
      @NonNull LinearLayout llMy5, @NonNull LinearLayout llMy6, @NonNull LinearLayout llMy7,
      @NonNull LinearLayout llMy8, @NonNull LinearLayout llMy9, @NonNull TextView toolbarTitle,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull TextView tvNum4,
      @NonNull TextView tvRegisterTime, @NonNull TextView tvShiming) {
    this.rootView = rootView;
    this.ibMsg = ibMsg;
    this.ibSetting = ibSetting;
    this.ivTop = ivTop;
    this.llMy1 = llMy1;
    this.llMy2 = llMy2;
    this.llMy3 = llMy3;
    this.llMy4 = llMy4;
    this.llMy5 = llMy5;
    this.llMy6 = llMy6;
    this.llMy7 = llMy7;
    this.llMy8 = llMy8;
    this.llMy9 = llMy9;
    this.toolbarTitle = toolbarTitle;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvRegisterTime = tvRegisterTime;
    this.tvShiming = tvShiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, whether it came from inflate or from a caller.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself. With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it returns the parent rather
    // than the layout root, and bind would then search and cast the wrong view. Attaching is done
    // by hand below instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the code after it, where id still
    // holds the id that was not found. A run where every lookup succeeds returns from inside the
    // block and never reaches the throw.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both ib_msg and tv_shiming
      // were absent, only ib_msg would be reported.
      id = R.id.ib_msg;
      ImageButton ibMsg = ViewBindings.findChildViewById(rootView, id);
      if (ibMsg == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.iv_top;
      CircleImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_my_1;
      LinearLayout llMy1 = ViewBindings.findChildViewById(rootView, id);
      if (llMy1 == null) {
        break missingId;
      }

      id = R.id.ll_my_2;
      LinearLayout llMy2 = ViewBindings.findChildViewById(rootView, id);
      if (llMy2 == null) {
        break missingId;
      }

      id = R.id.ll_my_3;
      LinearLayout llMy3 = ViewBindings.findChildViewById(rootView, id);
      if (llMy3 == null) {
        break missingId;
      }

      id = R.id.ll_my_4;
      LinearLayout llMy4 = ViewBindings.findChildViewById(rootView, id);
      if (llMy4 == null) {
        break missingId;
      }

      id = R.id.ll_my_5;
      LinearLayout llMy5 = ViewBindings.findChildViewById(rootView, id);
      if (llMy5 == null) {
        break missingId;
      }

      id = R.id.ll_my_6;
      LinearLayout llMy6 = ViewBindings.findChildViewById(rootView, id);
      if (llMy6 == null) {
        break missingId;
      }

      id = R.id.ll_my_7;
      LinearLayout llMy7 = ViewBindings.findChildViewById(rootView, id);
      if (llMy7 == null) {
        break missingId;
      }

      id = R.id.ll_my_8;
      LinearLayout llMy8 = ViewBindings.findChildViewById(rootView, id);
      if (llMy8 == null) {
        break missingId;
      }

      id = R.id.ll_my_9;
      LinearLayout llMy9 = ViewBindings.findChildViewById(rootView, id);
      if (llMy9 == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num_4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_shiming;
      TextView tvShiming = ViewBindings.findChildViewById(rootView, id);
      if (tvShiming == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException, after all lookups have passed. Argument order must match the
      // constructor, since many arguments share a type and a swap would still compile.
      return new FragmentMineBinding((LinearLayout) rootView, ibMsg, ibSetting, ivTop, llMy1, llMy2,
          llMy3, llMy4, llMy5, llMy6, llMy7, llMy8, llMy9, toolbarTitle, tvMoney, tvName, tvNum1,
          tvNum2, tvNum3, tvNum4, tvRegisterTime, tvShiming);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_money yields a
    // message ending in id/tv_money. The local may share the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
