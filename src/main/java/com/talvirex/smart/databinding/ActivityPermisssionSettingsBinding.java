/*
 * Binds the permission-settings layout: a LinearLayout root holding camera and location rows, each
 * with a container and a status text, plus a title bar. Inflation always goes through bind, which
 * looks up the five views in a fixed order and throws on the first absent one. As a result, a
 * constructed binding has every field set.
 */
package com.talvirex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvirex.smart.widget.TitleBar;

import app.res.ActivityLayoutIds;
import app.res.WidgetIds;

public final class ActivityPermisssionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cameraSettingContainer;

  @NonNull
  public final TextView cameraStatus;

  @NonNull
  public final RelativeLayout locationSettingContainer;

  @NonNull
  public final TextView locationStatus;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPermisssionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cameraSettingContainer, @NonNull TextView cameraStatus,
      @NonNull RelativeLayout locationSettingContainer, @NonNull TextView locationStatus,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cameraSettingContainer = cameraSettingContainer;
    this.cameraStatus = cameraStatus;
    this.locationSettingContainer = locationSettingContainer;
    this.locationStatus = locationStatus;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermisssionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermisssionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. The explicit addView below attaches the view, and with attachToParent true a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(ActivityLayoutIds.activity_permisssion_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermisssionSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, and a null result breaks out of the block with
    // id still naming that view. For instance, if location_status is absent,
    // camera_setting_container, camera_status and location_setting_container have already been
    // found, title_bar is skipped, and the exception names location_status.
    missingId: {
      id = WidgetIds.camera_setting_container;
      RelativeLayout cameraSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingContainer == null) {
        break missingId;
      }

      id = WidgetIds.camera_status;
      TextView cameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatus == null) {
        break missingId;
      }

      id = WidgetIds.location_setting_container;
      RelativeLayout locationSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingContainer == null) {
        break missingId;
      }

      id = WidgetIds.location_status;
      TextView locationStatus = ViewBindings.findChildViewById(rootView, id);
      if (locationStatus == null) {
        break missingId;
      }

      id = WidgetIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPermisssionSettingsBinding((LinearLayout) rootView, cameraSettingContainer,
          cameraStatus, locationSettingContainer, locationStatus, titleBar);
    }
    // getResourceName gives the readable resource name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
