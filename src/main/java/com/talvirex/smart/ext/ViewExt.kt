/*
 * Adds click helpers to View, including a debounced click that keeps the last accepted click time
 * in the view's own tag.
 */
package com.talvirex.smart.ext

import android.os.SystemClock
import android.view.View
import app.res.WidgetIds

// 设置 View 的点击事件监听器
inline fun View.setOnClick(crossinline block: (View) -> Unit) {
    this.setOnClickListener { invokeClickBlock(block, it) }
}

@PublishedApi
internal inline fun invokeClickBlock(block: (View) -> Unit, view: View) {
    block(view)
}

// 防抖动扩展函数
inline fun View.setOnDebouncedClick(
    debounceInterval: Long = 200,  // 防抖时间，默认 200ms
    noinline action: (View) -> Unit
) {
    this.setOnClickListener(createDebouncedListener(debounceInterval, action))
}

// 创建防抖点击监听器
@PublishedApi
internal fun createDebouncedListener(
    debounceInterval: Long,
    action: (View) -> Unit
): View.OnClickListener {
    return View.OnClickListener { view ->
        onDebouncedClick(debounceInterval, action, view)
    }
}

// 处理防抖点击事件
@PublishedApi
internal fun onDebouncedClick(
    debounceInterval: Long,
    action: (View) -> Unit,
    view: View
) {
    val currentTime = SystemClock.uptimeMillis()
    // A missing or non-Long tag counts as 0, so the first click passes.
    val lastClickTime = view.getTag(WidgetIds.click_time_stamp) as? Long ?: 0L

    // Strictly greater than the interval: with 200, clicks at 1000, 1150 and 1201 run, skip, run;
    // a skipped click leaves the stored time unchanged.
    if (currentTime - lastClickTime > debounceInterval) {
        view.setTag(WidgetIds.click_time_stamp, currentTime)
        action(view)
    }
}
