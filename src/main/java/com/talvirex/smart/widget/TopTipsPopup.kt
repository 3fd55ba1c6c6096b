/*
 * Wraps a PopupWindow that shows a title and a description, inflated once per instance and sized
 * to its content. setTitle and setDesc take string resource ids. show places the window at the top
 * of the screen and dismiss closes it.
 */
package com.talvirex.smart.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.res.ActivityLayoutIds
import app.res.WidgetIds

/**
 * 包含标题和文本内容的简单PopupWindow
 */
class TopTipsPopup(activity: FragmentActivity)  {

    private var contentView: View? = null
    private var titleText: TextView? = null
    private var descText: TextView? = null
    private var popupWindow: PopupWindow? = null

    init {
        val inflater = LayoutInflater.from(activity)
        contentView = inflater.inflate(ActivityLayoutIds.top_tips_popup, null)
        titleText = contentView!!.findViewById(WidgetIds.tip_title_tv)
        descText = contentView!!.findViewById(WidgetIds.tip_desc_tv)
        // Sized to content. This constructor leaves the window not focusable.
        popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The title is an Int resource id, not text.
     */
    fun setTitle(title: Int) {
        titleText?.setText(title)
    }

    fun setDesc(desc: Int) {
        descText?.setText(desc)
    }

    fun show() {
        popupWindow?.showAtLocation(contentView, Gravity.TOP, 0, 0)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
