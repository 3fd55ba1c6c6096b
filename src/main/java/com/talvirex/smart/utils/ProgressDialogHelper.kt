/*
 * Shows and hides a single LoadingDialog per helper, created on first show and reused. Both calls
 * do nothing to the dialog's visibility when the context is a finishing activity.
 */
package com.talvirex.smart.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.res.StyleIds
import com.talvirex.smart.widget.LoadingDialog

class ProgressDialogHelper(private val mContext: Context) {

    private var dialog: LoadingDialog? = null

    // 显示 Dialog
    fun showDialog(message: String?) {
        if (dialog == null) {
            dialog = LoadingDialog(mContext, StyleIds.dialog)
        }
        // A visible dialog is dismissed first, so the new title is shown by a fresh show call.
        if (dialog != null && dialog!!.isShowing()) {
            dialog!!.dismiss()
        }
        // A null or empty message keeps whatever title was set before.
        if (!TextUtils.isEmpty(message)) {
            dialog?.setTitle(message)
        }
        // The dialog may already exist here; only showing it is skipped for a finishing activity.
        if (mContext is Activity && mContext.isFinishing) {
            return
        }
        dialog?.show()
    }

    // 隐藏 Dialog
    fun dismissDialog() {
        if (mContext is Activity && mContext.isFinishing) {
            return
        }
        if (dialog != null && dialog!!.isShowing()) {
            dialog!!.dismiss()
        }
    }
}
