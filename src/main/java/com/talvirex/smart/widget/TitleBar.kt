/*
 * A title bar that inflates its layout into itself. The back button finishes the hosting activity
 * through a debounced click. It reads the middleText and middleTextColor XML attributes, and
 * setMiddleText changes the title later.
 */
package com.talvirex.smart.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.talvirex.smart.databinding.LayoutTitleBarBinding
import com.talvirex.smart.ext.setOnDebouncedClick
import app.res.StyleableIds

/**
 * 标题栏
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var mBinding: LayoutTitleBarBinding

    init{
        init(context,attrs)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The typed array is read by applyAttributes and then recycled, so it must not be used
        // after init.
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.TitleBar)
        // With attachToParent set to true, the inflated views become children of this FrameLayout.
        mBinding = LayoutTitleBarBinding.inflate(inflater,this,true)
        mBinding.btnBack.setOnDebouncedClick {
            (context as FragmentActivity).finish()
        }
        applyAttributes(attributeSet, typedArray)
        typedArray.recycle()
    }

    private fun applyAttributes(attrs: AttributeSet?, typedArray: TypedArray) {
        // Built in code without attributes, the title keeps its layout defaults.
        if (attrs == null) {return}
        val count = typedArray.indexCount
        // indexCount and getIndex cover only attributes actually set, so unset ones leave the
        // layout values.
        for (i in 0 until count) {
            val attr = typedArray.getIndex(i)
            if (attr == StyleableIds.TitleBar_middleText) {
                val text = typedArray.getString(attr)
                mBinding.tvTitle.text = text
            } else if (attr == StyleableIds.TitleBar_middleTextColor) {
                val color = typedArray.getColor(attr, 0)
                mBinding.tvTitle.setTextColor(color)
            }
        }
    }

    fun setMiddleText(title: String?) {
        mBinding.tvTitle.text = title
    }
}
