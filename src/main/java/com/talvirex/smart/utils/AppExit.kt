/*
 * Finishes the given activity and every activity below it in the task that has the same affinity.
 */
package com.talvirex.smart.utils

import android.app.Activity

/**
 * 退出应用：结束当前任务栈中的全部页面
 */
object AppExit {
    fun exitApp(activity: Activity) {
        activity.finishAffinity()
    }
}
