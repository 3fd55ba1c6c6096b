/*
 * Runs the version check against a MockWebServer bound to the port of the portal.base.url
 * property. The server answers every request with the JSON in answer, except /app.apk, which
 * streams 8192 zero bytes slowly. Each test builds a Bridge, whose fragment view model checks the
 * version and shows the update dialog. Pausing and resuming the controller checks again. Responses
 * arrive off the main thread, so helpers poll the main looper with real sleeps.
 */
package com.talvirex.smart.ui.web

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET as INTERNET
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.talvirex.smart.R
import com.talvirex.smart.network.manager.ApiManager
import com.talvirex.smart.utils.MmkvUtils
import kotlinx.coroutines.runBlocking
import com.talvirex.smart.web.Bridge
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URI
import java.time.Duration
import java.util.concurrent.TimeUnit.MILLISECONDS

/** J7: version check through the portal API (MockWebServer), update dialog, APK download. */
@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {
    companion object {
        val server = MockWebServer()
        /**
         * Volatile because the dispatcher reads it on the server's threads, while tests set it on
         * the main thread.
         */
        @Volatile var answer = ""

        // portal.base.url is set for the test JVM by the pom (a reserved port), so HttpManager sees it first
        @BeforeClass @JvmStatic fun start() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = if (request.path == "/app.apk")
                    // 1024 bytes every 30 ms makes the 8192-byte body take about 240 ms, long
                    // enough to see several progress values.
                    MockResponse().setBody(Buffer().write(ByteArray(8192))).throttleBody(1024, 30, MILLISECONDS)
                else MockResponse().setBody(answer)
            }
            // Binding to the port from the property lets the app's configured base URL reach this
            // server.
            server.start(URI(System.getProperty("portal.base.url")).port)
        }

        @AfterClass @JvmStatic fun stop() = server.shutdown()
    }

    lateinit var b: Bridge
    /**
     * The LiveData that the fragment's view model fills from the version response. A new value
     * shows that a check has finished.
     */
    val info get() = b.fragment.mViewModel.versionInfo

    // Robolectric's active network has no capabilities; NetworkUtils asks for NET_CAPABILITY_INTERNET
    @Before fun online() = online(true)
    /**
     * Replaces the active network's capabilities with a fresh set that either includes or lacks
     * INTERNET.
     */
    fun online(on: Boolean) = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java).let { m ->
        shadowOf(m).setNetworkCapabilities(m.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .apply { shadowOf(this).run { if (on) addCapability(INTERNET) else removeCapability(INTERNET) } })
    }

    /**
     * Pauses, stops and destroys the bridge's activity when the test created one, so it does not
     * outlive the test.
     */
    @After fun end() { if (::b.isInitialized) b.controller.pause().stop().destroy() }

    /**
     * Sets the body of every later non-APK response. The defaults give code 0 and a normal offer
     * of versionCode 2, named "2.0".
     */
    fun answer(code: Int = 0, has: Boolean = true, force: Boolean = false) {
        answer = """{"code":$code,"msg":"","data":{"hasUpdate":$has,"force":$force,"versionCode":2,"versionName":"2.0",
            "updateLog":"fixes","apkFileName":"app.apk","apkSize":"8k"}}"""
    }

    fun waitFor(ms: Int = 5000, cond: () -> Boolean): Boolean {
        // Checks cond every 20 ms, idling 20 ms of looper time and sleeping 20 ms of real time.
        // The default of 5000 ms gives 250 checks, then one final check.
        repeat(ms / 20) { if (cond()) return true; shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        return cond()
    }

    fun shown(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    fun dialog(): Dialog { assertTrue(waitFor { shown() != null }); return shown()!! }
    fun Dialog.view(id: Int): TextView = findViewById(id)
    /**
     * Yields the string "null" instead of null when no toast exists, because toString is applied
     * to a nullable text.
     */
    fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tip_toast_txt)?.text.toString()
    fun check() = b.invoke("""{"name":"checkNativeVersion","param":{"callbackId":"c1"}}""")

    @Test fun resumeShowsUpdateIgnoreQuietsADayButNotAForcedOne() {
        // Drains requests left by earlier tests, so takeRequest below returns this test's version
        // request.
        while (server.takeRequest(1, MILLISECONDS) != null) Unit
        answer()
        b = Bridge()
        val d = dialog()
        assertEquals("发现新版本(2.0)", d.view(R.id.tv_dialog_message_title).text)
        assertEquals("fixes", d.view(R.id.tv_dialog_message_message).text)
        assertEquals("忽略", d.view(R.id.tv_dialog_message_cancel).text)
        assertEquals("升级", d.view(R.id.tv_dialog_message_confirm).text)
        val req = server.takeRequest()
        assertEquals("/czapi/mobile/app/version/update/detail", req.requestUrl!!.encodedPath)
        // The request must carry a versionCode query parameter.
        assertNotNull(req.requestUrl!!.queryParameter("versionCode"))

        d.view(R.id.tv_dialog_message_cancel).performClick()
        assertFalse(d.isShowing)
        // Ignoring stores the current time, and the next resume's normal offer then shows no
        // dialog.
        assertTrue(MmkvUtils.getLong("ignoreVersionUpdateTimeMillis") > 0)
        var old = info.value
        b.controller.pause().resume()
        // A new info object shows that the resumed check finished, so the missing dialog is not
        // just a late one.
        assertTrue(waitFor { info.value !== old })
        assertNull(shown())

        // A forced offer is shown even within the ignore period, and without the cancel button.
        answer(force = true)
        old = info.value
        b.controller.pause().resume()
        assertTrue(waitFor { info.value !== old })
        assertEquals(View.GONE, dialog().view(R.id.tv_dialog_message_cancel).visibility)
    }

    @Test fun checkNativeVersionFromPage() {
        answer(has = false)
        b = Bridge()
        // The start-up check must complete before the page's command. With hasUpdate false, the
        // command shows the up-to-date toast.
        assertTrue(waitFor { info.value != null })
        check()
        assertTrue(waitFor { toast() == "当前已是最新版本！" })

        // A non-zero code still reaches the server but shows no dialog. Polling a false condition
        // for 1000 ms gives a dialog time to appear if one would.
        answer(code = 1)
        var n = server.requestCount
        check()
        assertTrue(waitFor { server.requestCount > n })
        waitFor(1000) { false }
        assertNull(shown())

        answer()
        // Offline, the command sends no request at all, so the request count stays the same.
        online(false)
        n = server.requestCount
        check()
        waitFor(1000) { false }
        assertNull(shown())
        assertEquals(n, server.requestCount)
    }

    @Test fun confirmDownloadsApkWithProgressAndClosesAt100() {
        answer()
        b = Bridge()
        val d = dialog()
        assertEquals("https://ie.portal.example//czapi/mobile/file/downLoad/app.apk", info.value!!.downloadUrl)
        // The download URL built from the response is redirected to the mock server's slow APK.
        info.value!!.downloadUrl = server.url("/app.apk").toString()
        d.view(R.id.tv_dialog_message_confirm).performClick()
        // Confirming swaps the button row for the progress row.
        assertEquals(View.GONE, d.findViewById<View>(R.id.btn_ll).visibility)
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.progress_ll).visibility)
        val seen = mutableListOf<String>()
        // Records each distinct percentage text until the dialog closes. The last must be 100%,
        // and more than two values show that intermediate progress was displayed.
        assertTrue(waitFor { d.view(R.id.tv_percent).text.toString().let { if (seen.lastOrNull() != it) seen += it }; !d.isShowing })
        assertEquals("100%", seen.last())
        assertTrue(seen.toString(), seen.size > 2)
        // The whole body is saved as app.apk in the app's external files directory.
        assertEquals(8192, File(b.activity.getExternalFilesDir(null), "app.apk").length())
    }

    @Test fun loginAndRegisterPostToTheirOwnPathsAndNoPasswordIsLogged() {
        // Login and register are called directly through ApiManager's API. No log line may contain
        // the password.
        answer = """{"code":0,"msg":"","data":null}"""
        while (server.takeRequest(1, MILLISECONDS) != null) Unit
        runBlocking { ApiManager.api.login("u1", "pw-secret"); ApiManager.api.register("u2", "pw-secret") }
        assertEquals("/user/login", server.takeRequest().path)
        assertEquals("/user/register", server.takeRequest().path)
        assertFalse(ShadowLog.getLogs().any { "pw-secret" in it.msg })
    }

    @Test fun confirmOfflineOrUnreachableToasts() {
        answer()
        b = Bridge()
        val d = dialog()
        online(false)
        val n = server.requestCount
        d.view(R.id.tv_dialog_message_confirm).performClick()
        // Confirming while offline shows the network error toast, keeps the buttons visible and
        // sends no request.
        assertTrue(waitFor { toast() == b.activity.getString(R.string.network_error) })
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.btn_ll).visibility)
        assertEquals(n, server.requestCount)

        online(true)
        // A localhost URL on port 1, where the download cannot connect, must end in the download
        // error toast.
        info.value!!.downloadUrl = "http://localhost:1/app.apk"
        d.view(R.id.tv_dialog_message_confirm).performClick()
        assertTrue(waitFor { toast() == b.activity.getString(R.string.download_error) })
    }
}
