/*
 * View binding for a title bar layout: a RelativeLayout root with a back image, a right-hand text
 * and an AppCompatTextView title. inflate inflates the layout without attaching it, adds it to the
 * parent only when asked, and then hands the root to bind. bind looks up the three children in a
 * fixed order and builds the binding only if all of them are found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.talvirex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ActivityLayoutIds;
import app.res.WidgetIds;

public final class LayoutTitleBarBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final AppCompatTextView tvTitle;

    private LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView tvRight, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflates without attaching so the returned view is the layout root rather than the
        // parent.
        View root = inflater.inflate(ActivityLayoutIds.layout_title_bar, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the id that was not found.
        int id;
        // id is reassigned before each lookup, so the message names the first missing view; for
        // example, if both tv_right and tv_title are absent, it names tv_right.
        missingId: {
            id = WidgetIds.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = WidgetIds.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = WidgetIds.tv_title;
            // The generic lookup is cast to AppCompatTextView on assignment, so a view of another
            // type under this id throws ClassCastException.
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout.
            return new LayoutTitleBarBinding((RelativeLayout) rootView, btnBack, tvRight, tvTitle);
        }
        // Converts the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
