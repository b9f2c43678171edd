/*
 * Binds twelve views of the activity_pay_review layout to typed fields: a button, a checkbox,
 * three LinearLayouts, three RadioButtons and four text views. Both inflate overloads end in bind,
 * which finds the ids in declaration order and constructs the binding only when all twelve are
 * present. The first id that cannot be found ends the search and becomes a NullPointerException
 * message built from its resource name. This class sets no listeners and does not group the radio
 * buttons.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoButtonView;

public final class ActivityPayReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoButtonView btn;

  @NonNull
  public final AppCompatCheckBox cb;

  /**
   * llAli, llMine and llWx are plain LinearLayout references; nothing in this class attaches click
   * handling to them.
   */
  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llWx;

  /**
   * The three RadioButtons are separate fields with no grouping here, so whether checking one
   * unchecks the others depends on the layout or the caller.
   */
  @NonNull
  public final RadioButton rbAli;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvTip;

  private ActivityPayReviewBinding(@NonNull LinearLayout rootView, @NonNull AutoButtonView btn,
      @NonNull AppCompatCheckBox cb, @NonNull LinearLayout llAli, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llWx, @NonNull RadioButton rbAli, @NonNull RadioButton rbMine,
      @NonNull RadioButton rbWx, @NonNull TextView tvLeft, @NonNull TextView tvPrice,
      @NonNull TextView tvPro, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btn = btn;
    this.cb = cb;
    this.llAli = llAli;
    this.llMine = llMine;
    this.llWx = llWx;
    this.rbAli = rbAli;
    this.rbMine = rbMine;
    this.rbWx = rbWx;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvPro = tvPro;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated LinearLayout; the optional parent
    // is used only for layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_pay_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Order matters only for reporting: if both rb_mine and tv_tip are missing, the lookup stops
    // at rb_mine and the message names it alone.
    missingId: {
      id = R.id.btn;
      AutoButtonView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cb;
      AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ll_ali;
      LinearLayout llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rb_ali;
      RadioButton rbAli = ViewBindings.findChildViewById(rootView, id);
      if (rbAli == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_wx;
      RadioButton rbWx = ViewBindings.findChildViewById(rootView, id);
      if (rbWx == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the LinearLayout cast on the root comes last and throws
      // ClassCastException if the layout root is another type.
      return new ActivityPayReviewBinding((LinearLayout) rootView, btn, cb, llAli, llMine, llWx,
          rbAli, rbMine, rbWx, tvLeft, tvPrice, tvPro, tvTip);
    }
    // getResourceName turns the int id into a package:type/entry name for the message, for example
    // one ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
