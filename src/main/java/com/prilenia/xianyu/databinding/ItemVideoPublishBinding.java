/*
 * Inflates or wraps the item_video_publish layout, binding four views under a FrameLayout root:
 * two ScaleImageViews, an ImageView and a VideoView. Both inflate overloads end in bind, which
 * performs the four lookups in a fixed order. It builds the binding only when every view exists,
 * and otherwise throws a NullPointerException naming the first absent ID.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.ScaleImageView;

public final class ItemVideoPublishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScaleImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ScaleImageView ivVideoPlay;

  /**
   * Must be a real VideoView in the layout, since the typed lookup in bind casts to VideoView and
   * fails with ClassCastException otherwise.
   */
  @NonNull
  public final VideoView ivVideoView;

  private ItemVideoPublishBinding(@NonNull FrameLayout rootView, @NonNull ScaleImageView iv,
      @NonNull ImageView ivDelete, @NonNull ScaleImageView ivVideoPlay,
      @NonNull VideoView ivVideoView) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoView = ivVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below when requested, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPublishBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed check breaks to the throw with id holding the ID just tried. For example, with
    // iv and iv_delete present but iv_video_play missing, the third check breaks and the message
    // names R.id.iv_video_play; iv_video_view is never searched.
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

      id = R.id.iv_video_play;
      ScaleImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_view;
      VideoView ivVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new ItemVideoPublishBinding((FrameLayout) rootView, iv, ivDelete, ivVideoPlay,
          ivVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
