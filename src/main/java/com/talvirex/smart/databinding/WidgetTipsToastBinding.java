/*
 * View binding for a toast layout whose FrameLayout root holds one TextView. The inflate methods
 * inflate the layout, attach it to the parent only on request, and pass the root to bind. bind
 * finds the text view by id and builds the binding, or throws NullPointerException naming the
 * missing id.
 */
package com.talvirex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ActivityLayoutIds;
import app.res.WidgetIds;

public final class WidgetTipsToastBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tipToastTxt;

    private WidgetTipsToastBinding(@NonNull FrameLayout rootView, @NonNull TextView tipToastTxt) {
        this.rootView = rootView;
        this.tipToastTxt = tipToastTxt;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTipsToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTipsToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Attach is always false here so the toast root, not the parent, is returned.
        View root = inflater.inflate(ActivityLayoutIds.widget_tips_toast, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTipsToastBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the id that was not found.
        int id;
        // Breaking out of the labeled block skips the return and falls through to the error path.
        missingId: {
            id = WidgetIds.tip_toast_txt;
            TextView tipToastTxt = ViewBindings.findChildViewById(rootView, id);
            if (tipToastTxt == null) {
                break missingId;
            }

            // The root must be a FrameLayout or the cast throws ClassCastException.
            return new WidgetTipsToastBinding((FrameLayout) rootView, tipToastTxt);
        }
        // The id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
