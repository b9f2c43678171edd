/*
 * Binds the activity_change_mobile layout to typed fields so callers reach its views without their
 * own lookups. Each inflate overload reads the layout and hands its root to bind. bind finds the
 * four required child views in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws, naming the first id not found. The binding holds view references
 * and keeps no other state.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoButtonView;
import com.prilenia.xianyu.customview.SuperEditText;

public final class ActivityChangeMobileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authCode;

  @NonNull
  public final AutoButtonView changeMobileBtn;

  @NonNull
  public final AutoButtonView getAuthCode;

  @NonNull
  public final SuperEditText mobile;

  private ActivityChangeMobileBinding(@NonNull LinearLayout rootView, @NonNull EditText authCode,
      @NonNull AutoButtonView changeMobileBtn, @NonNull AutoButtonView getAuthCode,
      @NonNull SuperEditText mobile) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.changeMobileBtn = changeMobileBtn;
    this.getAuthCode = getAuthCode;
    this.mobile = mobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params but
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // A failed lookup breaks out of this block to the throw below; the block is otherwise left
    // only by returning a finished binding.
    missingId: {
      id = R.id.auth_code;
      EditText authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.change_mobile_btn;
      AutoButtonView changeMobileBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeMobileBtn == null) {
        break missingId;
      }

      id = R.id.get_auth_code;
      AutoButtonView getAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCode == null) {
        break missingId;
      }

      id = R.id.mobile;
      SuperEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      return new ActivityChangeMobileBinding((LinearLayout) rootView, authCode, changeMobileBtn,
          getAuthCode, mobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
