/*
 * Starts the application and its launcher activity under Robolectric and checks the state before
 * any consent is given. The notification channel already exists, push has not registered, and the
 * first dialog shows the privacy prompt.
 */
package com.talvirex.smart

import android.app.NotificationManager
import android.os.Looper
import android.widget.TextView
import app.res.StringIds
import app.res.WidgetIds
import cn.jpush.android.api.JPushInterface
import com.talvirex.smart.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start: StApplication (created by Robolectric from the manifest) and the launcher activity.
 * Also the README's start command: it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startRegistersChannelAndAsksForConsent() {
        val app = RuntimeEnvironment.getApplication()
        // The "device_msg" channel must exist once the application has been created, before any
        // activity runs.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("device_msg"))
        // An empty registration ID shows that push was not started while consent is missing.
        assertEquals("", JPushInterface.getRegistrationID(app))

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Idling the main looper runs posted work, so the consent dialog is showing before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = listOf(
            WidgetIds.tv_dialog_message_title, WidgetIds.tv_dialog_message_message,
            WidgetIds.tv_dialog_message_cancel, WidgetIds.tv_dialog_message_confirm
        ).map { dialog.findViewById<TextView>(it).text.toString() }
        println("First screen: " + texts.joinToString("\n  ", "\n  "))
        // The title, message, cancel and confirm texts must match these four string resources in
        // that order.
        assertEquals(listOf(StringIds.dialog_tips_title, StringIds.privacy_policy_content, StringIds.disagree, StringIds.agree)
            .map { app.getString(it) }, texts)
    }
}
