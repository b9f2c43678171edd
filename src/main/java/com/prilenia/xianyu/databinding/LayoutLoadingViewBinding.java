/*
 * Inflates or wraps the layout_loading_view layout, exposing an ImageView, a ProgressBar and a
 * TextView under a LinearLayout root. Both inflate overloads lead to bind, which searches for the
 * three views in order. It builds the binding only when all three are found; otherwise it throws
 * naming the first missing ID.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Must be a ProgressBar in the layout; the typed lookup in bind casts to ProgressBar and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvError;

  private LayoutLoadingViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.pbLoading = pbLoading;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent.
    // addView below, which needs a non-null parent, performs the attach when asked.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed check breaks past the return with id holding the ID just tried. For example, if
    // img_empty is found but pb_loading is not, the message names R.id.pb_loading and tv_error is
    // never searched.
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException at this cast.
      return new LayoutLoadingViewBinding((LinearLayout) rootView, imgEmpty, pbLoading, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
