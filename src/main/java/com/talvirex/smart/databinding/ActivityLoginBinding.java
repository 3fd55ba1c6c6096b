/*
 * Abstract data-binding holder for the login layout, exposing its 13 views as public final fields
 * that a subclass supplies through the constructor. The inflate and bind overloads without a
 * component forward to the component-taking ones with DataBindingUtil.getDefaultComponent(). Those
 * in turn ask the data binding library for the binding of the activity_login layout ID and return
 * it as this type.
 */
package com.talvirex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvirex.smart.widget.ClearEditText;

import app.res.ActivityLayoutIds;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clLoginAgreement;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final AppCompatImageView ivPasswordToggle;

  @NonNull
  public final TextView tvAccountPrefix;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final TextView tvPasswordPrefix;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final View viewMiddleLinePassword;

  @NonNull
  public final View viewPhoneLine;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The views arrive already found, so
   * this constructor only stores them, and the subclass decides where each one comes from.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbAgreement, ConstraintLayout clAccount, ConstraintLayout clLoginAgreement,
      ConstraintLayout clPassword, ClearEditText etAccount, ClearEditText etPassword,
      AppCompatImageView ivPasswordToggle, TextView tvAccountPrefix, AppCompatTextView tvLogin,
      TextView tvPasswordPrefix, View viewMiddleLine, View viewMiddleLinePassword,
      View viewPhoneLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.clAccount = clAccount;
    this.clLoginAgreement = clLoginAgreement;
    this.clPassword = clPassword;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivPasswordToggle = ivPasswordToggle;
    this.tvAccountPrefix = tvAccountPrefix;
    this.tvLogin = tvLogin;
    this.tvPasswordPrefix = tvPasswordPrefix;
    this.viewMiddleLine = viewMiddleLine;
    this.viewMiddleLinePassword = viewMiddleLinePassword;
    this.viewPhoneLine = viewPhoneLine;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers of this overload get whatever component
    // DataBindingUtil currently holds as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_login and returns the binding the library creates for that
    // layout. The root is attached to the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, ActivityLayoutIds.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent, so the root is not attached and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, ActivityLayoutIds.activity_login, null, false, component);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, ActivityLayoutIds.activity_login);
  }
}
