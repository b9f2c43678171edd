/*
 * Wraps the toolbar layout, whose root is an MToolbar, in a binding that holds that root and its
 * two required TextView children. The inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by ID and fails with the resource name of the first one it cannot find.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.MToolbar;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final MToolbar rootView;

  @NonNull
  public final MToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTop;

  private ToolbarBinding(@NonNull MToolbar rootView, @NonNull MToolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public MToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the inflated
    // toolbar. With attach set to true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The cast requires the given view to be an MToolbar itself; any other root throws
    // ClassCastException.
    MToolbar toolbar = (MToolbar) rootView;

    int id;
    // Each lookup stores its ID in id before checking, so breaking out of the block leaves id
    // naming the first missing child for the error below.
    missingId: {
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // rootView and toolbar are the same object, exposed both through getRoot and the toolbar
      // field.
      return new ToolbarBinding((MToolbar) rootView, toolbar, toolbarTitle, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
