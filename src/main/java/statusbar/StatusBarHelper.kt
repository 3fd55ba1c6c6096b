/*
 * Sets or clears only its own bits in the decor view's systemUiVisibility, using or and and-not,
 * so bits already set by others are kept. Full screen lays content out under the status bar with
 * stable insets, while the light mode toggles only the light-bar flag.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏工具：全屏（内容延伸到状态栏下、状态栏透明）与状态栏亮色（深色文字）
 */
object StatusBarHelper {

    @JvmStatic
    fun setFullScreen(activity: Activity, fullScreen: Boolean, transparentStatusBar: Boolean) {
        val window = activity.window
        val decor = window.decorView
        if (fullScreen) {
            decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            decor.systemUiVisibility = decor.systemUiVisibility and
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        }
        // Only turns transparency on; passing false leaves the current bar colour and window flags
        // as they are.
        if (transparentStatusBar) {
            // statusBarColor takes effect only when the window draws the system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
