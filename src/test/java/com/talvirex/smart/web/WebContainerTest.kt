/*
 * Checks how WebViewActivity and its WebViewFragment respond to launch extras and lifecycle: the
 * loaded URL, progress bar and loading dialog, optional pull-to-refresh, delayed push notices, and
 * back. web builds the launch intent, passing Booleans as booleans and every other value as its
 * string. Each test builds a fresh Bridge from that intent. until idles the main looper up to an
 * absolute uptime, so delays can be checked to the millisecond.
 */
package com.talvirex.smart.web

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.talvirex.smart.ui.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** WebViewActivity hosting WebViewFragment: URL, page progress, refresh, push notices, back. */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {
    private val app = RuntimeEnvironment.getApplication()

    // Offline, so the version check on resume never leaves the machine.
    @Before
    fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun web(vararg extras: Pair<String, Any>) = Intent(app, WebViewActivity::class.java).apply {
        extras.forEach { (k, v) -> if (v is Boolean) putExtra(k, v) else putExtra(k, v.toString()) }
    }

    @Test
    fun loadsUrlAndShowsProgressWhileThePageLoads() {
        // Without web_url_key, the default portal address is loaded.
        assertEquals("https://portal.example", shadowOf(Bridge().webView).lastLoadedUrl)
        val b = Bridge(web("web_url_key" to "http://localhost/page"))
        assertEquals("http://localhost/page", shadowOf(b.webView).lastLoadedUrl)

        val client = shadowOf(b.webView).webViewClient
        val bar = b.fragment.binding!!.progressBar
        // The page callbacks are called directly on the client the fragment set. The bar and a
        // loading dialog are shown from onPageStarted until onPageFinished.
        client.onPageStarted(b.webView, "http://localhost/page", null)
        val loading = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, bar.visibility)
        assertTrue(loading.isShowing)
        client.onPageFinished(b.webView, "http://localhost/page")
        assertEquals(View.GONE, bar.visibility)
        assertFalse(loading.isShowing)
    }

    @Test
    fun pullToRefreshReloadsOnlyWhenEnabled() {
        for (enabled in listOf(false, true)) {
            val b = Bridge(web("web_enable_native_refresh" to enabled))
            b.fragment.binding!!.smartRefreshLayout.autoRefresh()
            // Two seconds of idling let the refresh reach its handler. Only the run with refresh
            // enabled reloads the page, and it reloads exactly once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(if (enabled) 1 else 0, shadowOf(b.webView).reloadInvocations)
        }
    }

    // Runs the main looper until the given uptime.
    private fun until(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms - SystemClock.uptimeMillis()))

    @Test
    fun pushNoticeReachesThePageAfter500ms() {
        var t = SystemClock.uptimeMillis()
        val b = Bridge(web("JMessageExtra" to """{"n_extras":{"k":"v"}}"""))
        // The notice built from n_extras reaches the page 500 ms after launch: nothing at 499 ms,
        // the callback at 500 ms, with the object passed as its JSON text.
        until(t + 499)
        assertNull(b.lastJs)
        until(t + 500)
        assertEquals("""javascript:StWeb.invokeJsAction('pushNotice','{"k":"v"}')""", b.lastJs)

        t = SystemClock.uptimeMillis()
        // A new intent carrying the JSON as its data URI is delayed the same way. A string
        // n_extras is passed through as it is, without JSON quotes.
        b.controller.newIntent(Intent().setData(Uri.parse("""{"n_extras":"from-uri"}""")))
        until(t + 500)
        assertEquals("javascript:StWeb.invokeJsAction('pushNotice','from-uri')", b.lastJs)
    }

    @Test
    fun backLeavesTheAppAndTheDestroyedPageLeavesTheEventBus() {
        val b = Bridge()
        val fragment = b.fragment
        // Back finishes the activity directly.
        b.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(b.activity.isFinishing)
        // Destroying the activity must also unregister the fragment from the default EventBus.
        b.controller.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(fragment))
    }
}
