/*
 * Binds the message-settings layout by finding a status text view and the title bar under the root
 * and keeping them with the root as public fields. Both inflate overloads end in bind, which
 * throws if either view is absent rather than returning a partial binding.
 */
package com.talvirex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvirex.smart.widget.TitleBar;

import app.res.ActivityLayoutIds;
import app.res.WidgetIds;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeStatus;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMessageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticeStatus, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.noticeStatus = noticeStatus;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here. The view is added to it afterwards
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(ActivityLayoutIds.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's ID. With
    // notice_status absent, title_bar is never looked up and the message names notice_status.
    missingId: {
      id = WidgetIds.notice_status;
      TextView noticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatus == null) {
        break missingId;
      }

      id = WidgetIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws a
      // ClassCastException.
      return new ActivityMessageSettingBinding((ConstraintLayout) rootView, noticeStatus, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
