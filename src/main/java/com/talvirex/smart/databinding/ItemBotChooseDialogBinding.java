/*
 * View binding for a dialog item layout whose LinearLayout root holds one TextView. The inflate
 * methods inflate the layout, attach it to the parent when asked, and then call bind. bind looks
 * up the text view by id and builds the binding, or throws NullPointerException naming the missing
 * id.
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

public final class ItemBotChooseDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemBotChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBotChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared on the root are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBotChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflated with attach set to false so the root itself is returned, while the parent still
        // supplies layout params; attaching is done below.
        View root = inflater.inflate(ActivityLayoutIds.item_bot_choose_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView cannot be called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBotChooseDialogBinding bind(@NonNull View rootView) {
        // On a missing child, id holds the id that was not found.
        int id;
        // The labeled block lets a failed lookup break out to the shared error path, so only a
        // successful lookup reaches the return.
        missingId: {
            id = WidgetIds.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
            return new ItemBotChooseDialogBinding((LinearLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
