/*
 * Binds the language-selection layout. It inflates the layout, finds the three radio buttons,
 * their radio group and the title bar under the root, and keeps them as public final fields next
 * to the root. Both inflate overloads end in bind, so every instance comes from a completed
 * lookup. The private constructor only stores what bind found.
 */
package com.talvirex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvirex.smart.widget.TitleBar;

import app.res.ActivityLayoutIds;
import app.res.WidgetIds;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioButton rbRu;

  @NonNull
  public final RadioButton rbZh;

  @NonNull
  public final RadioGroup rgLang;

  @NonNull
  public final TitleBar titleBar;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbEn,
      @NonNull RadioButton rbRu, @NonNull RadioButton rbZh, @NonNull RadioGroup rgLang,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rbEn = rbEn;
    this.rbRu = rbRu;
    this.rbZh = rbZh;
    this.rgLang = rgLang;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent only supplies layout params and attaching
    // stays under this method's control. With attachToParent true, the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(ActivityLayoutIds.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup and breaks out on a null result, so after
    // the block id names the first missing view. For example, if rb_ru is absent, the lookups stop
    // before rb_zh and the exception reports rb_ru.
    missingId: {
      id = WidgetIds.rb_en;
      RadioButton rbEn = ViewBindings.findChildViewById(rootView, id);
      if (rbEn == null) {
        break missingId;
      }

      id = WidgetIds.rb_ru;
      RadioButton rbRu = ViewBindings.findChildViewById(rootView, id);
      if (rbRu == null) {
        break missingId;
      }

      id = WidgetIds.rb_zh;
      RadioButton rbZh = ViewBindings.findChildViewById(rootView, id);
      if (rbZh == null) {
        break missingId;
      }

      id = WidgetIds.rg_lang;
      RadioGroup rgLang = ViewBindings.findChildViewById(rootView, id);
      if (rgLang == null) {
        break missingId;
      }

      id = WidgetIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((ConstraintLayout) rootView, rbEn, rbRu, rbZh, rgLang,
          titleBar);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
