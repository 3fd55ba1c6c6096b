/*
 * View binding for a popup layout whose LinearLayout root holds a description TextView and a title
 * TextView. The inflate methods inflate the layout without attaching it, optionally add it to the
 * given parent, and pass the root to bind. bind finds both children by id and constructs the
 * binding only when both exist. When one is missing it throws NullPointerException naming that id.
 */
package com.talvirex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ActivityLayoutIds;
import app.res.WidgetIds;

public final class TopTipsPopupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tipDescTv;

    @NonNull
    public final TextView tipTitleTv;

    private TopTipsPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tipDescTv,
            @NonNull TextView tipTitleTv) {
        this.rootView = rootView;
        this.tipDescTv = tipDescTv;
        this.tipTitleTv = tipTitleTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout params on the root stay unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopTipsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Attach is always false here so the inflater returns the popup root; attaching happens
        // through addView.
        View root = inflater.inflate(ActivityLayoutIds.top_tips_popup, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopTipsPopupBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the id that was not found.
        int id;
        // The description is looked up before the title, so if both are missing the error names
        // tip_desc_tv.
        missingId: {
            id = WidgetIds.tip_desc_tv;
            TextView tipDescTv = ViewBindings.findChildViewById(rootView, id);
            if (tipDescTv == null) {
                break missingId;
            }

            id = WidgetIds.tip_title_tv;
            TextView tipTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTitleTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new TopTipsPopupBinding((LinearLayout) rootView, tipDescTv, tipTitleTv);
        }
        // The resource name of the id left by the failed lookup goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
