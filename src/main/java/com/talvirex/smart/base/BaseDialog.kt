package com.talvirex.smart.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.res.StyleIds

/**
 * 对话框基类。关闭监听由自身保存并在 dismiss 时通知，DialogFragment 占用 Dialog 自带的监听。
 */
open class BaseDialog @JvmOverloads constructor(context: Context?, themeResId: Int = StyleIds.dialog) :
    Dialog(context!!, themeResId) {

    interface OnDismissListener {
        fun onDismiss(dialog: BaseDialog)
    }

    object Style {
        /** 底部弹出动画 */
        fun bottomAnimStyle(): Int = android.R.style.Animation_InputMethod
    }

    private val dismissListeners = mutableListOf<OnDismissListener>()

    fun setOnDismissListener(listener: OnDismissListener) {
        dismissListeners.add(listener)
    }

    override fun dismiss() {
        val wasShowing = isShowing
        super.dismiss()
        if (wasShowing) {
            dismissListeners.toList().forEach { it.onDismiss(this) }
        }
    }

    open class Builder(activity: Activity) {
        val context: Context = activity
        private var contentView: View? = null
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var animations = 0
        private var gravity = Gravity.CENTER
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private var dialog: BaseDialog? = null

        fun setContentView(view: View): Builder {
            contentView = view
            return this
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setAnimations(animations: Int): Builder {
            this.animations = animations
            return this
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        open fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            dialog?.setCancelable(cancelable)
            return this
        }

        open fun setCanceledOnTouchOutside(cancel: Boolean): Builder {
            canceledOnTouchOutside = cancel
            dialog?.setCanceledOnTouchOutside(cancel)
            return this
        }

        fun isCancelable(): Boolean = cancelable

        /** 同一个 Builder 每次返回同一个对话框 */
        fun create(): BaseDialog {
            dialog?.let { return it }
            val created = BaseDialog(context)
            contentView?.let { created.setContentView(it) }
            created.setCancelable(cancelable)
            created.setCanceledOnTouchOutside(canceledOnTouchOutside)
            created.window?.let { window ->
                window.setLayout(width, height)
                window.setGravity(gravity)
                if (animations != 0) window.setWindowAnimations(animations)
            }
            dialog = created
            return created
        }

        open fun build(): BaseDialog = create()

        open fun show(): BaseDialog = build().also { it.show() }

        fun dismiss() {
            dialog?.dismiss()
        }
    }
}
