/*
 * Gives typed access to the views of the fragment_publish layout: text inputs, selectable rows
 * with their labels, three lists, and an upload_mask container. Instances come only from bind,
 * reached directly or through either inflate overload, and bind builds one only when every
 * looked-up id resolves under the given root. Fields are final and set once, so each binding
 * belongs to exactly one inflated tree. Unlike a LinearLayout-rooted binding, its root is a
 * FrameLayout, which getRoot returns with that type.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;

public final class FragmentPublishBinding implements ViewBinding {
  /**
   * A FrameLayout root, returned by getRoot as that type; code that places this root must not
   * assume a LinearLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etDsr;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etPinxiang;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etSize;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llCount;

  /**
   * Only located here. No adapter or layout manager is set on these RecyclerViews, and without
   * them a RecyclerView lays out no items.
   */
  @NonNull
  public final RecyclerView rlvPic1;

  @NonNull
  public final RecyclerView rlvPic2;

  @NonNull
  public final RecyclerView rlvVideo1;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDsrNum;

  @NonNull
  public final LinearLayout uploadMask;

  /**
   * Seven EditText parameters come first and several other types repeat, so the argument order in
   * bind's new call must match this list exactly. A swap would still compile and silently bind the
   * wrong views.
   */
  private FragmentPublishBinding(@NonNull FrameLayout rootView, @NonNull EditText etDsr,
      @NonNull EditText etFrom, @NonNull EditText etPinxiang, @NonNull EditText etPrice,
      @NonNull EditText etSize, @NonNull EditText etTitle, @NonNull EditText etWeight,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llCategory, @NonNull LinearLayout llCount,
      @NonNull RecyclerView rlvPic1, @NonNull RecyclerView rlvPic2, @NonNull RecyclerView rlvVideo1,
      @NonNull TextView tvArea, @NonNull TextView tvCategory, @NonNull TextView tvCount,
      @NonNull TextView tvDsrNum, @NonNull LinearLayout uploadMask) {
    this.rootView = rootView;
    this.etDsr = etDsr;
    this.etFrom = etFrom;
    this.etPinxiang = etPinxiang;
    this.etPrice = etPrice;
    this.etSize = etSize;
    this.etTitle = etTitle;
    this.etWeight = etWeight;
    this.llArea = llArea;
    this.llCategory = llCategory;
    this.llCount = llCount;
    this.rlvPic1 = rlvPic1;
    this.rlvPic2 = rlvPic2;
    this.rlvVideo1 = rlvVideo1;
    this.tvArea = tvArea;
    this.tvCategory = tvCategory;
    this.tvCount = tvCount;
    this.tvDsrNum = tvDsrNum;
    this.uploadMask = uploadMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container. The root's layout_ attributes are not applied as LayoutParams when there is no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_publish, parent, false);
    // A null parent with attachToParent set throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw, and id still holds the failing id at that
    // point.
    missingId: {
      // Lookups run in the order listed and stop at the first miss, so only the earliest missing
      // id appears in the message.
      id = R.id.et_dsr;
      EditText etDsr = ViewBindings.findChildViewById(rootView, id);
      if (etDsr == null) {
        break missingId;
      }

      id = R.id.et_from;
      EditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.et_pinxiang;
      EditText etPinxiang = ViewBindings.findChildViewById(rootView, id);
      if (etPinxiang == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_size;
      EditText etSize = ViewBindings.findChildViewById(rootView, id);
      if (etSize == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.rlv_pic1;
      // Typed as the androidx RecyclerView. A view of another class under rlv_pic1 fails on
      // assignment with ClassCastException.
      RecyclerView rlvPic1 = ViewBindings.findChildViewById(rootView, id);
      if (rlvPic1 == null) {
        break missingId;
      }

      id = R.id.rlv_pic2;
      RecyclerView rlvPic2 = ViewBindings.findChildViewById(rootView, id);
      if (rlvPic2 == null) {
        break missingId;
      }

      id = R.id.rlv_video1;
      RecyclerView rlvVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (rlvVideo1 == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_dsr_num;
      TextView tvDsrNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDsrNum == null) {
        break missingId;
      }

      id = R.id.upload_mask;
      LinearLayout uploadMask = ViewBindings.findChildViewById(rootView, id);
      if (uploadMask == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout root to be one; any other root type throws
      // ClassCastException here.
      return new FragmentPublishBinding((FrameLayout) rootView, etDsr, etFrom, etPinxiang, etPrice,
          etSize, etTitle, etWeight, llArea, llCategory, llCount, rlvPic1, rlvPic2, rlvVideo1,
          tvArea, tvCategory, tvCount, tvDsrNum, uploadMask);
    }
    // The message carries the full resource name, for example ending in id/upload_mask when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
