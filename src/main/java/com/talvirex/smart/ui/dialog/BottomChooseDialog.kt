/*
 * Builds a full-width dialog at the bottom of the screen that lists choices in a RecyclerView and
 * reports the pick through one string callback. Tapping an item and tapping cancel both call the
 * callback and then dismiss the dialog. Cancel passes the literal string "cancel".
 */
package com.talvirex.smart.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvirex.smart.base.BaseDialog
import com.talvirex.smart.base.BaseDialogFragment
import com.talvirex.smart.databinding.DialogBottomChooseBinding
import com.talvirex.smart.ext.setOnClick

class BottomChooseDialog {
    /**
     * mItems is passed unchanged to BotChooseAdapter, so every element must be a BotChooseItem.
     */
    class Builder(activity: FragmentActivity, private val mItems: List<*>) :
        BaseDialogFragment.Builder(activity) {
        private val binding = DialogBottomChooseBinding.inflate(LayoutInflater.from(activity))
        private var onItemCallback: ((String) -> Unit)? = null

        init {
            initView()
        }

        private fun initView() {
            setContentView(binding.root)
            setWidth(MATCH_PARENT)
            setHeight(WRAP_CONTENT)
            setAnimations(BaseDialog.Style.bottomAnimStyle())
            setGravity(Gravity.BOTTOM)

            // 设置 RecyclerView
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = BotChooseAdapter(mItems)
            binding.recyclerView.adapter = adapter
            // initView runs in the constructor, before any caller can set onItemCallback. The
            // callback still works because it is read when the tap happens, not when it is wired
            // up here.
            adapter.setOnItemCallback {
                onItemCallback?.invoke(it)
                dismiss()
            }

            binding.tvCancel.run {
                setOnClick {
                    onItemCallback?.invoke("cancel")
                    dismiss()
                }
            }
        }

        // 设置选项点击回调
        fun setOnItemCallback(onItemCall: (String) -> Unit): Builder {
            onItemCallback = onItemCall
            return this
        }
    }
}
