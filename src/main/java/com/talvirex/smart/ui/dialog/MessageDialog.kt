package com.talvirex.smart.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.res.ActivityLayoutIds
import app.res.WidgetIds
import com.talvirex.smart.base.BaseDialog
import com.talvirex.smart.base.BaseDialogFragment
import com.talvirex.smart.ext.setOnClick
import com.talvirex.smart.utils.AppInfoUtils

/**
 * 提示对话框：标题、内容、取消与确定按钮（布局 dialog_message）
 */
class MessageDialog {
    open class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder(activity) {
        protected val contentView: View =
            LayoutInflater.from(activity).inflate(ActivityLayoutIds.dialog_message, null)
        protected val titleView: TextView = contentView.findViewById(WidgetIds.tv_dialog_message_title)
        protected val messageView: TextView = contentView.findViewById(WidgetIds.tv_dialog_message_message)
        protected val cancelView: TextView = contentView.findViewById(WidgetIds.tv_dialog_message_cancel)
        protected val confirmView: TextView = contentView.findViewById(WidgetIds.tv_dialog_message_confirm)

        init {
            setContentView(contentView)
            setWidth((AppInfoUtils.getScreenWidth() * 0.8).toInt())
            setGravity(Gravity.CENTER)
        }

        fun setTitleText(resId: Int): Builder {
            titleView.setText(resId)
            return this
        }

        fun setMessageText(resId: Int): Builder {
            messageView.setText(resId)
            return this
        }

        fun setConfirmText(resId: Int): Builder {
            confirmView.setText(resId)
            return this
        }

        fun setOnConfirmListener(onConfirm: (dialog: BaseDialog?) -> Unit): Builder {
            confirmView.setOnClick { onConfirm(create()) }
            return this
        }

        fun setOnCancelListener(onCancel: (dialog: BaseDialog?) -> Unit): Builder {
            cancelView.setOnClick { onCancel(create()) }
            return this
        }
    }
}
