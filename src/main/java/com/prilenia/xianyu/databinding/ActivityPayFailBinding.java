/*
 * Exposes the two AutoButtonView buttons of the activity_pay_fail layout, btn and btn_change,
 * through a binding rooted at a LinearLayout. inflate reads the layout and passes the root to
 * bind. bind looks up btn first and btn_change second and builds the binding only if both exist;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoButtonView;

public final class ActivityPayFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoButtonView btn;

  @NonNull
  public final AutoButtonView btnChange;

  private ActivityPayFailBinding(@NonNull LinearLayout rootView, @NonNull AutoButtonView btn,
      @NonNull AutoButtonView btnChange) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnChange = btnChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent afterwards, so
    // bind always sees the layout root.
    View root = inflater.inflate(R.layout.activity_pay_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayFailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // If btn is absent, btn_change is never looked up, and only btn is named in the error.
    missingId: {
      id = R.id.btn;
      AutoButtonView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_change;
      AutoButtonView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      return new ActivityPayFailBinding((LinearLayout) rootView, btn, btnChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
