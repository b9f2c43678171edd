/*
 * Binds the activity_main layout, a RelativeLayout root holding a NoScrollViewPager and a
 * PageNavigationView tab strip. bind first takes the root itself as the layout field, then looks
 * up mViewPager and tab. If either is missing, it throws a NullPointerException with the resource
 * name of the first one not found. Both inflate overloads funnel into bind.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.NoScrollViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root to both, so layout and getRoot()
   * return one view.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final PageNavigationView tab;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull NoScrollViewPager mViewPager, @NonNull PageNavigationView tab) {
    this.rootView = rootView;
    this.layout = layout;
    this.mViewPager = mViewPager;
    this.tab = tab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params only; bind needs the inflated RelativeLayout,
    // which inflating with attachToRoot true would not return.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The root doubles as the layout view, so no id lookup is made for it. This cast runs before
      // the lookups, so a wrong root type fails with ClassCastException even if children are also
      // missing.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tab;
      PageNavigationView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, layout, mViewPager, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
