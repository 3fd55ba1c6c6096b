/*
 * A no-title dialog that spins an image about its center while shown, with an optional message
 * line. show starts the rotation and dismiss clears it. The rotation is built once and reused each
 * time the dialog is shown.
 */
package com.talvirex.smart.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.talvirex.smart.databinding.DialogLoadingBinding
import app.res.StyleIds

/**
 * 加载弹框
 */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, StyleIds.loading_dialog) {

    private var rotateAnimation: Animation?=null
    var binding: DialogLoadingBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        this.initAnimation()
    }

    private fun initAnimation() {
        // One full turn every 2000 ms, pivoting at the view's center.
        rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 2000L
        }
        // A repeatCount of 40 runs 41 turns, about 82 s. fillAfter then holds the final angle.
        rotateAnimation?.repeatCount = 40
        rotateAnimation?.fillAfter = true
    }

    override fun dismiss() {
        super.dismiss()
        binding.ivImage.clearAnimation()
    }

    override fun setTitle(title: CharSequence?) {
        // A null or empty title keeps the message already shown.
        if (title.isNullOrEmpty()) {
            return
        }
        binding.tvMsg.text = title
    }

    override fun show() {
        super.show()
        binding.ivImage.startAnimation(rotateAnimation)
    }
}
