/*
 * Exposes the three TextViews of the activity_changelan layout as typed fields on a
 * LinearLayout-rooted binding. The inflate overloads read the layout and pass its root to bind.
 * bind looks up tv_auto, tv_cn and tv_en in that order and returns a binding only if each is
 * found; the first absent id ends the lookup and is named in a NullPointerException.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;

public final class ActivityChangelanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  private ActivityChangelanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAuto,
      @NonNull TextView tvCn, @NonNull TextView tvEn) {
    this.rootView = rootView;
    this.tvAuto = tvAuto;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangelanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: layout params on the XML root are not resolved
    // against any container, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangelanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_changelan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangelanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and leaving id
    // set to the view that was missing.
    missingId: {
      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      // The root cast happens only after all three views are found, so a missing child is reported
      // before a wrong root type is.
      return new ActivityChangelanBinding((LinearLayout) rootView, tvAuto, tvCn, tvEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
