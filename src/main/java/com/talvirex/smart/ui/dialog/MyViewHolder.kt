/*
 * Holds a row's text view, found once when the holder is created.
 */
package com.talvirex.smart.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.WidgetIds

// 自定义 ViewHolder 类
class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(WidgetIds.tv_content)
}
