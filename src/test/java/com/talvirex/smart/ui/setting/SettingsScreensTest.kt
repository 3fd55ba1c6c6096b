/*
 * Opens the message and permission settings screens through bridge commands. Each status label
 * must follow the system state, and tapping a row must start the matching system settings screen.
 * open invokes a command with an empty param object, checks which activity was started, and builds
 * that activity from the same intent. tapOpens clicks a view and checks the action of the next
 * started activity.
 */
package com.talvirex.smart.ui.setting

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.talvirex.smart.web.Bridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val b = Bridge()

    private fun <T : Activity> open(command: String, cls: Class<T>): T {
        b.invoke("""{"name":"$command","param":{}}""")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun tapOpens(view: View, action: String) {
        view.performClick()
        assertEquals(action, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun messageSettingShowsNotificationStatusAndOpensSettings() {
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        nm.setNotificationsEnabled(false)
        var a = open("settingMessage", MessageSettingActivity::class.java)
        // The screen is opened again after each change of notification state, so every label is
        // read from a newly created screen.
        assertEquals("未开启", a.binding.noticeStatus.text.toString())
        nm.setNotificationsEnabled(true)
        a = open("settingMessage", MessageSettingActivity::class.java)
        assertEquals("已开启", a.binding.noticeStatus.text.toString())
        // Tapping the status label opens the system's notification settings for the app.
        tapOpens(a.binding.noticeStatus, Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        assertEquals("消息设置", a.binding.titleBar.mBinding.tvTitle.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // clock starts at 100 ms: pass the 200 ms debounce
        a.binding.titleBar.mBinding.btnBack.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun permissionSettingsShowsStatusesAndOpensAppDetails() {
        shadowOf(app).grantPermissions(CAMERA)
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION)
        val a = open("settingPermissions", PermissionSettingsActivity::class.java)
        assertEquals("已开启", a.binding.cameraStatus.text.toString())
        assertEquals("未开启", a.binding.locationStatus.text.toString())
        // The camera row is checked by the started action. The location row is checked by its data
        // URI, which must name this package.
        tapOpens(a.binding.cameraSettingContainer, Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        a.binding.locationSettingContainer.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("package:" + app.packageName, intent.dataString)
    }
}
