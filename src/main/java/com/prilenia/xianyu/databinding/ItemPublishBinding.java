/*
 * Inflates or wraps the item_publish layout, whose FrameLayout root must hold a ScaleImageView
 * with ID iv and an ImageView with ID iv_delete. Both inflate overloads pass the inflated root to
 * bind, which returns the binding only when both views exist and otherwise throws naming the first
 * one missing.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.ScaleImageView;

public final class ItemPublishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaleImageView iv;

  @NonNull
  public final ImageView ivDelete;

  private ItemPublishBinding(@NonNull FrameLayout rootView, @NonNull ScaleImageView iv,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching yields layout params for it. The explicit addView below
    // does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The two lookups run in order. If iv is missing, id stays R.id.iv and iv_delete is never
    // searched; if only iv_delete is missing, the message names R.id.iv_delete.
    missingId: {
      id = R.id.iv;
      ScaleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Requires a FrameLayout root; a root of another type throws ClassCastException here after
      // both lookups succeed.
      return new ItemPublishBinding((FrameLayout) rootView, iv, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
