/*
 * Abstract data-binding holder for the main layout, exposing its root container and bottom
 * navigation view as public fields. The inflate and bind overloads without a component forward to
 * the component-taking ones with DataBindingUtil.getDefaultComponent(). Those ask the data binding
 * library, by the activity_main layout ID, for the binding instance.
 */
package com.talvirex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.ActivityLayoutIds;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * The views arrive already found. A subclass chooses them and passes _localFieldCount through to
   * ViewDataBinding.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navView = navView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. The no-parent overload below passes null
    // and false instead.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, ActivityLayoutIds.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, ActivityLayoutIds.activity_main, null, false, component);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, ActivityLayoutIds.activity_main);
  }
}
