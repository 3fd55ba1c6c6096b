/*
 * Shows a list of BotChooseItem entries as text rows and reports the tapped entry's value string
 * through the callback set with setOnItemCallback. The list is typed List<*> and cast during
 * binding, so any element that is not a BotChooseItem throws ClassCastException.
 */
package com.talvirex.smart.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvirex.smart.ext.setOnClick
import app.res.ActivityLayoutIds

class BotChooseAdapter (private val items: List<*>) : RecyclerView.Adapter<BotChooseViewHolder>() {

    private var onItemCallback: ((String) -> Unit)? = null

    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BotChooseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(ActivityLayoutIds.item_bot_choose_dialog, parent, false)
        return BotChooseViewHolder(view)
    }

    // 绑定数据到 ViewHolder
    override fun onBindViewHolder(holder: BotChooseViewHolder, position: Int) {
        holder.textView.text = (items[position] as BotChooseItem).text
        holder.itemView.setOnClick {
            // The position is captured when the row is bound, and the callback is read at tap
            // time, so it can be set later.
            onItemCallback?.invoke((items[position] as BotChooseItem).value)
        }
    }

    // 获取数据项数量
    override fun getItemCount() = items.size
    fun setOnItemCallback(onItemCall: (String) -> Unit) {
        onItemCallback = onItemCall
    }
}
