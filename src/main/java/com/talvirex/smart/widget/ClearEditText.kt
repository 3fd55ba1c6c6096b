/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text.
 * Releasing a touch over the icon empties the field. The view listens to its own focus and text
 * changes to show or hide the icon. onTouchEvent hit-tests the right padding band where the
 * compound drawable sits. It also offers a horizontal shake animation.
 */
package com.talvirex.smart.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.res.IconDrawableIds

/**
 * 带有删除图标的编辑框
 */
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {
    /** 删除按钮的引用  */
    private var clearIcon: Drawable?=null
    /** 控件是否得到焦点  */
    private var focused = false

    init {
        // 获取EditText关联的删除图标
        clearIcon = compoundDrawables[2]
        // With no right drawable set in XML, a default delete icon is used.
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, IconDrawableIds.ic_delete_gray)
        }
        // setCompoundDrawables needs explicit bounds, so the icon is sized to its intrinsic size.
        clearIcon?.setBounds(0, 0, clearIcon?.intrinsicWidth?:0, clearIcon?.intrinsicHeight?:0)

        // 默认设置隐藏图标
        setClearIconVisible(false)
        // 设置焦点改变监听
        onFocusChangeListener = this
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this)
    }

    /**
     * 创建摇动动画
     * @param   counts
     * 1秒钟内抖动次数
     * @return 摇动动画
     */
    fun createShakeAnimation(counts: Int): Animation {
        // CycleInterpolator gives sin(2π·counts·t). The 10 px target therefore swings between -10
        // and +10 px. With counts 5 it makes five cycles in the 1000 ms, about 200 ms each.
        val translateAnimation: Animation = TranslateAnimation(0f, 10f, 0f, 0f)
        translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
        translateAnimation.duration = 1000
        return translateAnimation
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        focused = hasFocus
        if (hasFocus) {
            // Gaining focus shows the icon only if text is already present. Losing focus always
            // hides it.
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (focused) {
            // Every edit while focused reloads the default icon, so from then on it replaces any
            // icon set in XML.
            clearIcon = ContextCompat.getDrawable(context, IconDrawableIds.ic_delete_gray)
            clearIcon?.setBounds(0, 0, clearIcon?.intrinsicWidth?:0, clearIcon?.intrinsicHeight?:0)
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The current right drawable is null while the icon is hidden, so touches there do
            // nothing.
            if (compoundDrawables[2] != null) {
                // totalPaddingRight includes the drawable's width, so this band is the icon
                // column. Example: width 300, paddingRight 10, a 24 px icon gives
                // totalPaddingRight 34, and x must fall between 266 and 290.
                val touchable = (event.x > width - totalPaddingRight
                        && event.x < width - paddingRight)
                if (touchable) {
                    // The resulting text change runs onTextChanged, which hides the icon because
                    // the text is now empty.
                    setText("")
                }
            }
        }
        // The event still reaches the base class, so cursor and focus handling go on as usual.
        return super.onTouchEvent(event)
    }

    /**
     * 设置删除图标的显示与隐藏
     */
    private fun setClearIconVisible(visible: Boolean) {
        val right: Drawable? = if (visible) clearIcon else null
        setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1], right, compoundDrawables[3])
    }

    /**
     * 设置晃动动画
     */
    fun setShakeAnimation() {
        this.animation = createShakeAnimation(5)
    }
}
