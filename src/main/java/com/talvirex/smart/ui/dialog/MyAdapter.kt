/*
 * Shows each element of items as text in the same row layout that BotChooseAdapter uses, with no
 * click handling. items must be assigned before the RecyclerView calls getItemCount, and every
 * element must be a CharSequence.
 */
package com.talvirex.smart.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ActivityLayoutIds

class MyAdapter : RecyclerView.Adapter<MyViewHolder>() {

    // 数据项列表
    lateinit var items: List<*>

    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(ActivityLayoutIds.item_bot_choose_dialog, parent, false)
        return MyViewHolder(view)
    }

    // 绑定数据到 ViewHolder
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.textView.text = items[position] as CharSequence
    }

    // 获取数据项数量
    override fun getItemCount() = items.size
}
