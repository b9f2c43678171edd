/*
 * Inflates or wraps the item_detail_head layout and holds typed references to eighteen of its
 * descendant views, with the LinearLayout root kept private behind getRoot(). Both inflate
 * overloads lead into bind, which looks each view up once by ID and only then calls the private
 * constructor. As a result, a binding exists only when every listed view was found, and its fields
 * are final, so callers read views straight from the fields with no further lookups.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoScrollViewPager;
import com.prilenia.xianyu.customview.ScaleImageView;
import com.prilenia.xianyu.customview.ScaleRelativeLayout;

import me.relex.circleindicator.CircleIndicator;

public final class ItemDetailHeadBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout before it reaches the constructor,
   * and getRoot() is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivBao;

  @NonNull
  public final ScaleImageView ivVideoIcon;

  @NonNull
  public final ScaleImageView ivVideoPlay;

  @NonNull
  public final VideoView ivVideoView;

  @NonNull
  public final FrameLayout ivVideoViewLayout;

  @NonNull
  public final TextView tvDsr;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvKucun;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPx;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTopName;

  /**
   * Declared as a RecyclerView, unlike the TextView fields around it, so the view with ID tv_video
   * must really be a RecyclerView or the typed lookup in bind fails with a cast error.
   */
  @NonNull
  public final RecyclerView tvVideo;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final AutoScrollViewPager viewPlayer;

  @NonNull
  public final ScaleRelativeLayout viewPlayerView;

  private ItemDetailHeadBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator indicator,
      @NonNull ImageView ivBao, @NonNull ScaleImageView ivVideoIcon,
      @NonNull ScaleImageView ivVideoPlay, @NonNull VideoView ivVideoView,
      @NonNull FrameLayout ivVideoViewLayout, @NonNull TextView tvDsr, @NonNull TextView tvFrom,
      @NonNull TextView tvKucun, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPx, @NonNull TextView tvSize, @NonNull TextView tvTopName,
      @NonNull RecyclerView tvVideo, @NonNull TextView tvWeight,
      @NonNull AutoScrollViewPager viewPlayer, @NonNull ScaleRelativeLayout viewPlayerView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBao = ivBao;
    this.ivVideoIcon = ivVideoIcon;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoView = ivVideoView;
    this.ivVideoViewLayout = ivVideoViewLayout;
    this.tvDsr = tvDsr;
    this.tvFrom = tvFrom;
    this.tvKucun = tvKucun;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPx = tvPx;
    this.tvSize = tvSize;
    this.tvTopName = tvTopName;
    this.tvVideo = tvVideo;
    this.tvWeight = tvWeight;
    this.viewPlayer = viewPlayer;
    this.viewPlayerView = viewPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ItemDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while still returning the layout's own root, not the parent. The separate
    // addView below then attaches it with those params, so bind always receives the
    // item_detail_head root.
    View root = inflater.inflate(R.layout.item_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out past the return to the throw, with id still holding the ID
    // that was not found. For example, if indicator and iv_bao are found but iv_video_icon is not,
    // the third check breaks with id equal to R.id.iv_video_icon, and the message names that
    // resource.
    missingId: {
      id = R.id.indicator;
      // The lookup searches the views beneath rootView. Its result is cast to the declared
      // variable type, so a view with the right ID but a different class throws ClassCastException
      // here instead of yielding null.
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_bao;
      ImageView ivBao = ViewBindings.findChildViewById(rootView, id);
      if (ivBao == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ScaleImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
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

      id = R.id.iv_video_view_layout;
      FrameLayout ivVideoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoViewLayout == null) {
        break missingId;
      }

      id = R.id.tv_dsr;
      TextView tvDsr = ViewBindings.findChildViewById(rootView, id);
      if (tvDsr == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_kucun;
      TextView tvKucun = ViewBindings.findChildViewById(rootView, id);
      if (tvKucun == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_px;
      TextView tvPx = ViewBindings.findChildViewById(rootView, id);
      if (tvPx == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_topName;
      TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.tv_video;
      RecyclerView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.viewPlayer;
      AutoScrollViewPager viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      id = R.id.viewPlayerView;
      ScaleRelativeLayout viewPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type fails on this cast even
      // after all eighteen children were found.
      return new ItemDetailHeadBinding((LinearLayout) rootView, indicator, ivBao, ivVideoIcon,
          ivVideoPlay, ivVideoView, ivVideoViewLayout, tvDsr, tvFrom, tvKucun, tvName, tvPrice,
          tvPx, tvSize, tvTopName, tvVideo, tvWeight, viewPlayer, viewPlayerView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
