/*
 * Sends page commands through the Bridge harness and checks the JavaScript each one evaluates. The
 * commands cover stored values, toast, version info, push registration id, escaping and input that
 * should be ignored. Each command with a callbackId answers by calling StWeb.callback with that id
 * and a payload, and cb builds that text for comparison. lastJs can be read right after invoke,
 * because invoke idles the main looper.
 */
package com.talvirex.smart.web

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import app.res.WidgetIds
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.talvirex.smart.utils.MmkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Commands called by the page through StJsBridge on a running WebViewActivity. */
@RunWith(RobolectricTestRunner::class)
class BridgeCommandsTest {
    private val app = RuntimeEnvironment.getApplication()

    // Offline, so the version check on resume never leaves the machine.
    @Before
    fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun cb(id: String, payload: String) = "javascript:StWeb.callback('$id','$payload')"

    @Test
    fun storedValuesRoundTripAndClearCacheEmptiesThem() {
        val b = Bridge()
        val names = listOf("Token", "UserInfo", "MenuList", "AccountPwd")
        // Each setter stores its param object, and the matching getter returns that object as JSON
        // text.
        names.forEach { b.invoke("""{"name":"set$it","param":{"v":"$it"}}""") }
        names.forEach {
            b.invoke("""{"name":"get$it","param":{"callbackId":"$it"}}""")
            assertEquals(cb(it, """{"v":"$it"}"""), b.lastJs)
        }
        b.invoke("""{"name":"clearCache"}""")
        names.forEach {
            b.invoke("""{"name":"get$it","param":{"callbackId":"e$it"}}""")
            // After clearCache, every getter answers with an empty payload, not an empty object.
            assertEquals(cb("e$it", ""), b.lastJs)
        }
    }

    @Test
    fun toastVersionInfoAndRegistrationId() {
        // The registration id exists only if consent is given before init. Once the activity is
        // up, the id is found in MMKV under registrationId.
        JCollectionAuth.setAuth(app, true)
        JPushInterface.init(app)
        val id = JPushInterface.getRegistrationID(app)
        assertTrue(id.isNotEmpty())
        val b = Bridge()
        assertEquals(id, MmkvUtils.getString("registrationId"))

        b.invoke("""{"name":"showToast","param":{"message":"hello"}}""")
        // The 50 ms idle lets the toast posted by showToast appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals("hello", ShadowToast.getLatestToast().view!!.findViewById<TextView>(WidgetIds.tip_toast_txt).text)

        b.invoke("""{"name":"getAppVersionInfo","param":{"callbackId":"v"}}""")
        // The version payload is compared as exact text, including the space after its comma.
        assertEquals(cb("v", """{"versionCode":"1", "versionName":"1.0.0"}"""), b.lastJs)
        b.invoke("""{"name":"getPushRegistrationId","param":{"callbackId":"r"}}""")
        assertEquals(cb("r", """{"registrationId":"$id"}"""), b.lastJs)
    }

    @Test
    fun quoteLineBreakAndBackslashReachThePageEscaped() {
        val b = Bridge()
        b.invoke("""{"name":"setToken","param":{"v":"a\nb"}}""")
        b.invoke("""{"name":"getToken","param":{"callbackId":"it's\n1"}}""")
        // The quote in the callback id becomes \' and its newline becomes \n. The payload, already
        // JSON containing \n, has that backslash doubled so the JavaScript string literal keeps
        // it.
        assertEquals("""javascript:StWeb.callback('it\'s\n1','{"v":"a\\nb"}')""", b.lastJs)
    }

    @Test
    fun unknownCommandAndEmptyStringAreIgnored() {
        val b = Bridge()
        b.invoke("""{"name":"noSuchCommand","param":{"callbackId":"c1"}}""")
        b.invoke("")
        // Neither the unknown command name nor the empty input causes any JavaScript to be
        // evaluated.
        assertNull(b.lastJs)
    }
}
