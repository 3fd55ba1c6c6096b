package com.talvirex.smart.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.base.BaseDialog

/**
 * 隐私政策对话框：同意 / 不同意（布局与 MessageDialog 相同）
 */
class PrivatePolicyDialog {
    class Builder(activity: FragmentActivity) : MessageDialog.Builder(activity) {

        fun setTitle(title: String): Builder {
            titleView.text = title
            return this
        }

        fun setContent(content: String): Builder {
            messageView.text = content
            return this
        }

        override fun setCancelable(cancelable: Boolean): Builder {
            super.setCancelable(cancelable)
            return this
        }

        override fun setCanceledOnTouchOutside(cancel: Boolean): Builder {
            super.setCanceledOnTouchOutside(cancel)
            return this
        }

        fun setPositiveText(text: String): Builder {
            confirmView.text = text
            return this
        }

        fun setPositiveTextColor(color: Int): Builder {
            confirmView.setTextColor(color)
            return this
        }

        fun setNegativeText(text: String): Builder {
            cancelView.text = text
            return this
        }

        fun setPositiveListener(listener: (dialog: BaseDialog?) -> Unit): Builder {
            setOnConfirmListener(listener)
            return this
        }

        fun setNegativeListener(listener: (dialog: BaseDialog?) -> Unit): Builder {
            setOnCancelListener(listener)
            return this
        }
    }
}
