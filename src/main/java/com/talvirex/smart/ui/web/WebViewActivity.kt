/*
 * Hosts a WebViewFragment built from a URL and a native-refresh flag taken from intent extras. It
 * also turns notification taps into EventBus events. onCreate stores the push registration id
 * before super.onCreate. Both onCreate and onNewIntent then parse the intent, post its extras
 * after a delay and reset the badge. Back press exits the app.
 */
package com.talvirex.smart.ui.web

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.res.ActivityLayoutIds
import app.res.WidgetIds
import cn.jpush.android.api.JPushInterface
import com.talvirex.smart.base.BaseActivity
import com.talvirex.smart.entry.event.MessageEvent
import com.talvirex.smart.entry.event.MessageEventKt
import com.talvirex.smart.utils.AppExit
import com.talvirex.smart.utils.MmkvUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * WebView Activity
 * 显示 WebViewFragment，并处理推送消息
 */
class WebViewActivity : BaseActivity() {

    private var url: String = ""
    private var enableNativeRefresh: Boolean = true

    override fun getLayoutId(): Int {
        return ActivityLayoutIds.activity_webview
    }

    private val extrasKey = "n_extras"

    override fun initData() {
        // If the intent has no URL extra, a fixed portal address is loaded.
        url = intent.getStringExtra("web_url_key") ?: "https://portal.example"
        // 默认值为 false，如果 intent 中有值则使用 intent 中的值
        enableNativeRefresh = intent.getBooleanExtra("web_enable_native_refresh", false)
        loadFragment()
    }

    /**
     * 加载 WebViewFragment
     */
    private fun loadFragment() {
        val fragment = WebViewFragment.newInstance(url, enableNativeRefresh)

        // replace swaps out any fragment already in the container.
        supportFragmentManager
            .beginTransaction()
            .replace(WidgetIds.frameLayout, fragment)
            .commit()
    }

    /**
     * The message is taken from the intent's data URI first, then from the "JMessageExtra" string
     * extra.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        var pushMessage = intent.getData()?.toString()
        if (pushMessage.isNullOrEmpty() && intent.getExtras() != null) {
            pushMessage = intent.extras?.getString("JMessageExtra").toString()
        }
        if (pushMessage.isNullOrEmpty()) return

        try {
            // Malformed JSON throws here and is only printed. optString returns an empty string
            // when the "n_extras" key is missing, and that empty string is still posted.
            val json = JSONObject(pushMessage)
            val extras = json.optString(extrasKey)

            // Posting through the main looper sends the event only after the current onCreate or
            // onNewIntent call has returned, 500 ms later.
            Handler(Looper.getMainLooper()).postDelayed({
                // 通过事件发送推送附加数据
                EventBus.getDefault().post(MessageEvent(MessageEventKt.CLICK_PUSH_NOTICE, extras))
            }, 500)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Back exits the app instead of closing only this activity.
        AppExit.exitApp(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Store push registration id
        val registrationId = JPushInterface.getRegistrationID(this)
        // Runs before super.onCreate, so the id is stored before the base class sets up the
        // screen.
        MmkvUtils.putString("registrationId", registrationId)

        super.onCreate(savedInstanceState)
        // 如果 onCreate 时传入的 intent 不为空，需要处理这里面携带的 extras。
        handleIntent(intent)
        // Resets the launcher badge to 0 each time the activity is created or receives a new
        // intent.
        updateBadge(0)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 如果 onNewIntent 时传入的 intent 不为空，需要处理这里面携带的 extras。
        handleIntent(intent)
        updateBadge(0)
    }

    private fun updateBadge(count: Int) {
        JPushInterface.setBadgeNumber(this, count)
    }
}
