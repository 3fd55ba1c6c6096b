package com.talvirex.smart.ui.dialog

/**
 * 底部选择框的一项：text 为显示文字，value 为点击时回调的值
 */
data class BotChooseItem(val text: String, val value: String)
