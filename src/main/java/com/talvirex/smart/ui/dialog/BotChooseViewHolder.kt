package com.talvirex.smart.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.WidgetIds

// 自定义 ViewHolder 类
class BotChooseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    // 获取 TextView
    val textView: TextView = itemView.findViewById(WidgetIds.tv_content)
}
