package com.talvirex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ActivityLayoutIds;
import app.res.WidgetIds;

public final class DialogAppUpdateBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnLl;

    @NonNull
    public final ProgressBar numberProgressBar;

    @NonNull
    public final LinearLayout progressLl;

    @NonNull
    public final TextView tvDialogMessageCancel;

    @NonNull
    public final TextView tvDialogMessageConfirm;

    @NonNull
    public final TextView tvDialogMessageMessage;

    @NonNull
    public final TextView tvDialogMessageTitle;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final View vDialogMessageLine;

    private DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLl, @NonNull ProgressBar numberProgressBar, @NonNull LinearLayout progressLl, @NonNull TextView tvDialogMessageCancel, @NonNull TextView tvDialogMessageConfirm, @NonNull TextView tvDialogMessageMessage, @NonNull TextView tvDialogMessageTitle, @NonNull TextView tvPercent, @NonNull View vDialogMessageLine) {
        this.rootView = rootView;
        this.btnLl = btnLl;
        this.numberProgressBar = numberProgressBar;
        this.progressLl = progressLl;
        this.tvDialogMessageCancel = tvDialogMessageCancel;
        this.tvDialogMessageConfirm = tvDialogMessageConfirm;
        this.tvDialogMessageMessage = tvDialogMessageMessage;
        this.tvDialogMessageTitle = tvDialogMessageTitle;
        this.tvPercent = tvPercent;
        this.vDialogMessageLine = vDialogMessageLine;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ActivityLayoutIds.dialog_app_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = WidgetIds.btn_ll;
            LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
            if (btnLl == null) {
                break missingId;
            }

            id = WidgetIds.number_progress_bar;
            ProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (numberProgressBar == null) {
                break missingId;
            }

            id = WidgetIds.progress_ll;
            LinearLayout progressLl = ViewBindings.findChildViewById(rootView, id);
            if (progressLl == null) {
                break missingId;
            }

            id = WidgetIds.tv_dialog_message_cancel;
            TextView tvDialogMessageCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessageCancel == null) {
                break missingId;
            }

            id = WidgetIds.tv_dialog_message_confirm;
            TextView tvDialogMessageConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessageConfirm == null) {
                break missingId;
            }

            id = WidgetIds.tv_dialog_message_message;
            TextView tvDialogMessageMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessageMessage == null) {
                break missingId;
            }

            id = WidgetIds.tv_dialog_message_title;
            TextView tvDialogMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessageTitle == null) {
                break missingId;
            }

            id = WidgetIds.tv_percent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = WidgetIds.v_dialog_message_line;
            View vDialogMessageLine = ViewBindings.findChildViewById(rootView, id);
            if (vDialogMessageLine == null) {
                break missingId;
            }

            return new DialogAppUpdateBinding((LinearLayout) rootView, btnLl, numberProgressBar, progressLl, tvDialogMessageCancel, tvDialogMessageConfirm, tvDialogMessageMessage, tvDialogMessageTitle, tvPercent, vDialogMessageLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
