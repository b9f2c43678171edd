/*
 * Binds the activity_login layout, whose root is a ScrollView, to ten typed child views: three
 * AutoButtonView buttons, a checkbox, two EditText fields, an image and three text views.
 * Inflating always goes through bind, which looks up each id in declaration order and calls the
 * private constructor only when every lookup succeeds. A failed lookup stops the search at once
 * and raises a NullPointerException carrying that id's resource name, so later ids are not
 * checked. Instances hold the view references and nothing else.
 */
package com.prilenia.xianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilenia.xianyu.R;
import com.prilenia.xianyu.customview.AutoButtonView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the scroll container itself; bind's cast requires the
   * layout root to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoButtonView btnCode;

  @NonNull
  public final AutoButtonView btnLogin;

  @NonNull
  public final AutoButtonView btnRegister;

  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvPro0;

  @NonNull
  public final TextView tvPro1;

  @NonNull
  public final TextView tvPro2;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull AutoButtonView btnCode,
      @NonNull AutoButtonView btnLogin, @NonNull AutoButtonView btnRegister,
      @NonNull AppCompatCheckBox cb, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivTop, @NonNull TextView tvPro0, @NonNull TextView tvPro1,
      @NonNull TextView tvPro2) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.cb = cb;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivTop = ivTop;
    this.tvPro0 = tvPro0;
    this.tvPro1 = tvPro1;
    this.tvPro2 = tvPro2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, inflate would return the parent, and bind would
    // then try to cast the parent to ScrollView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // On the first null, say btn_login, control breaks to the throw with id still equal to
    // R.id.btn_login, so the message names that view and none after it.
    missingId: {
      id = R.id.btn_code;
      AutoButtonView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AutoButtonView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AutoButtonView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb;
      AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The three tv_pro views are looked up as separate ids, and each one must be present.
      id = R.id.tv_pro_0;
      TextView tvPro0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPro0 == null) {
        break missingId;
      }

      id = R.id.tv_pro_1;
      TextView tvPro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPro1 == null) {
        break missingId;
      }

      id = R.id.tv_pro_2;
      TextView tvPro2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPro2 == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the ScrollView cast on the root is checked last,
      // after the child lookups.
      return new ActivityLoginBinding((ScrollView) rootView, btnCode, btnLogin, btnRegister, cb,
          etCode, etPhone, ivTop, tvPro0, tvPro1, tvPro2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
