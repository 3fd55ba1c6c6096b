package com.talvirex.smart.web

import android.content.Intent
import android.os.Looper
import com.talvirex.smart.base.BaseDialogFragment
import com.talvirex.smart.ui.web.WebViewActivity
import com.talvirex.smart.ui.web.WebViewFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Test harness: a running WebViewActivity and the page's side of the JS bridge that its fragment registered.
 */
class Bridge(intent: Intent? = null) {
    /**
     * setup() takes the activity through create, start and resume, so the fragment and its WebView
     * exist.
     */
    val controller: ActivityController<WebViewActivity> =
        Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
    val activity: WebViewActivity get() = controller.get()
    val fragment: WebViewFragment
        get() = activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().first()
    val webView: StWebView get() = fragment.binding!!.webView

    init {
        // BaseDialogFragment drops a same-tag dialog shown within 500 ms; its last show time is JVM-wide while
        // Robolectric's clock restarts with each test, so start each harness without it.
        BaseDialogFragment::class.java.getDeclaredField("lastTag").apply { isAccessible = true }.set(null, null)
        // Runs work posted during setup so the page side is ready before the first invoke.
        idle()
    }

    /** Calls StJsBridge.invokeNativeAction as the page does, then lets the main looper run. */
    fun invoke(json: String) {
        (shadowOf(webView).getJavascriptInterface("StJsBridge") as StJavaScriptInterface).invokeNativeAction(json)
        idle()
    }

    /** The last JavaScript the fragment evaluated on the page. */
    val lastJs: String? get() = shadowOf(webView).lastEvaluatedJavascript

    /**
     * Runs only the main-looper tasks due now; delayed ones wait until the clock moves.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
