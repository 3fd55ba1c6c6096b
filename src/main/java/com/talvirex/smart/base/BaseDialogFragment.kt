/*
 * Hosts a BaseDialog inside a DialogFragment so that the fragment manager shows it. The Builder's
 * showDialog creates the dialog and a new fragment, and hands the dialog to that fragment. It then
 * shows the fragment, using the builder's class name as the tag, and applies the cancelable flag.
 * getDialog and onCreateDialog return the injected dialog. If no dialog was injected,
 * onCreateDialog builds a plain BaseDialog. Both show overrides drop a repeat show of the same tag
 * within 500 ms. That check uses companion state shared by every instance.
 */
package com.talvirex.smart.base

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import unnamed.Logger

/**
 * 描述：对话框fragment，不要用这个直接弹框
 *
 */
class BaseDialogFragment: AppCompatDialogFragment() {

    private var dialog: BaseDialog? = null

    abstract class Builder(val activity: FragmentActivity): BaseDialog.Builder(activity) {

        private var fragment: BaseDialogFragment? = null

        private fun getTagName(): String {
            // The runtime class of the concrete Builder subclass, so each builder type gets its
            // own tag for the duplicate check.
            return javaClass.name
        }

        fun createFragment(): BaseDialogFragment {
            return BaseDialogFragment()
        }

        override fun show(): BaseDialog = showDialog()

        open fun showDialog(): BaseDialog {
            val dialog = create()
            try {
                fragment = createFragment()
                fragment?.setDialog(dialog)
                // When the activity is finishing, nothing is shown, but the cancelable flag is
                // still set and the dialog is still returned.
                if(!activity.isFinishing) {
                    fragment?.show(activity.supportFragmentManager, getTagName())
                }
                fragment?.setCancelable(isCancelable())
            } catch (e: Exception) {
                // A failed show is only logged, and the created dialog is still returned.
                Logger.e("@BaseDialog，弹窗show失败${e}")
            }
            return dialog
        }
    }

    fun setDialog(dialog: BaseDialog) {
        this.dialog = dialog
    }

    override fun getDialog(): Dialog? {
        return dialog ?: super.getDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (dialog == null) {
            dialog = BaseDialog(activity)
        }
        return dialog!!
    }

    companion object{
        /**
         * Static state, so the duplicate check spans all fragments.
         */
        private var lastTag: String? = null
        private var lastShowTime = 0L
    }

    private fun isDuplicateShow(tag: String?): Boolean {
        // Example with the same tag shown at 1000 ms and again at 1300 ms: 300 < 500, so it is a
        // duplicate. The time is updated even on rejected calls, so each tap restarts the window.
        val result = tag == lastTag && (SystemClock.uptimeMillis() - lastShowTime) < 500
        lastTag = tag
        lastShowTime = SystemClock.uptimeMillis()
        return result
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isDestroyed && !isDuplicateShow(tag)) {
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (!isDuplicateShow(tag)) {
            try {
                return super.show(transaction, tag)
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
        // -1 is returned for a duplicate or a failed show.
        return -1
    }
}
