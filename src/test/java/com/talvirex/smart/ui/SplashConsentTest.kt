/*
 * Covers the privacy-consent flow on the splash screen, with MMKV's "privacy_policy_flag" as the
 * stored consent. Agreeing stores the flag, starts push and opens the web view. Disagreeing twice
 * leaves without consent. Stored consent skips the dialog. The page's revokePrivacyPolicy command
 * clears consent and restarts the splash. The helpers launch the splash, find the dialog that is
 * showing and click its text views, idling the main looper after each step so posted work has run.
 */
package com.talvirex.smart.ui

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.res.StringIds
import app.res.WidgetIds
import cn.jpush.android.api.JPushInterface
import com.talvirex.smart.ui.web.WebViewActivity
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.Bridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashConsentTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    /**
     * Returns null when no dialog was shown or the latest one was dismissed, so the absence of a
     * dialog can be asserted.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun text(id: Int) = dialog()!!.findViewById<TextView>(id).text.toString()

    /**
     * Idles after the click so the work it posts, such as a new dialog or a started activity, is
     * visible to the next assertion.
     */
    private fun click(id: Int) {
        dialog()!!.findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun agreeStoresConsentStartsPushAndOpensWebView() {
        val splash = launch()
        assertEquals(app.getString(StringIds.privacy_policy_content), text(WidgetIds.tv_dialog_message_message))
        click(WidgetIds.tv_dialog_message_confirm)

        assertTrue(MmkvUtils.getBoolean("privacy_policy_flag", false))
        // A non-empty registration ID shows that push was started once the user agreed.
        assertTrue(JPushInterface.getRegistrationID(app).isNotEmpty())
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component?.className)
        // The web view receives its start URL in the "web_url_key" extra.
        assertEquals("https://portal.example", next.getStringExtra("web_url_key"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun disagreeTwiceLeavesWithoutConsentAndAsksAgainNextTime() {
        val splash = launch()
        // The first cancel does not leave the screen. It replaces the prompt with a second one
        // whose message and cancel text differ.
        click(WidgetIds.tv_dialog_message_cancel)
        assertEquals(app.getString(StringIds.again_privacy_policy_content), text(WidgetIds.tv_dialog_message_message))
        assertEquals(app.getString(StringIds.again_disagree), text(WidgetIds.tv_dialog_message_cancel))
        click(WidgetIds.tv_dialog_message_cancel)

        assertTrue(splash.isFinishing)
        assertFalse(MmkvUtils.getBoolean("privacy_policy_flag", false))
        assertEquals("", JPushInterface.getRegistrationID(app))
        // A fresh launch shows the first prompt again, because nothing was stored.
        launch()
        assertEquals(app.getString(StringIds.privacy_policy_content), text(WidgetIds.tv_dialog_message_message))
    }

    @Test
    fun storedConsentOpensWebViewDirectly() {
        MmkvUtils.putBoolean("privacy_policy_flag", true)
        val splash = launch()
        assertNull(dialog())
        assertEquals(WebViewActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun revokePrivacyPolicyClearsConsentAndRestartsSplash() {
        MmkvUtils.putBoolean("privacy_policy_flag", true)
        val bridge = Bridge()
        // The bridge receives the JSON command string a page would send: the name plus a param
        // object with the callbackId.
        bridge.invoke("""{"name":"revokePrivacyPolicy","param":{"callbackId":"c1"}}""")

        assertFalse(MmkvUtils.getBoolean("privacy_policy_flag", true))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        // CLEAR_TASK together with NEW_TASK starts the splash as the root of a fresh task, with
        // nothing left above it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        assertTrue(bridge.activity.isFinishing)
        launch()
        assertEquals(app.getString(StringIds.privacy_policy_content), text(WidgetIds.tv_dialog_message_message))
    }
}
