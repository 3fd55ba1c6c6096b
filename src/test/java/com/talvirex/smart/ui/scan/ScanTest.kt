/*
 * Tests the page's "scan" command. With camera permission it starts ScanActivity, and frames given
 * to analyzeFrame are decoded. A found code goes back to the page through StWeb.callback, and the
 * screen then finishes. Without permission, the bridge activity requests it: a grant opens the
 * scanner, while a refusal stores "permission_camera_refuse_flag", and a later scan shows a dialog
 * that opens the app's details settings.
 */
package com.talvirex.smart.ui.scan

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.camera.core.ImageProxy
import app.res.WidgetIds
import barcode.BarcodeTest.blank
import barcode.BarcodeTest.frame
import barcode.BarcodeTest.paint
import barcode.BarcodeTest.qr
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.Bridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    /** A frame that records whether it was closed (CameraX sends the next frame only then). */
    private class Closing(frame: ImageProxy) : ImageProxy by frame {
        var closed = false
        /**
         * Only records the call and leaves the wrapped frame open.
         */
        override fun close() { closed = true }
    }

    private val app = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * The callbackId "s1" is the one echoed back in the JavaScript callback.
     */
    private val scan = """{"name":"scan","param":{"callbackId":"s1"}}"""

    @Test
    fun scannedCodeReachesPageAndScreenCloses() {
        app.grantPermissions(CAMERA)
        val b = Bridge()
        b.invoke(scan)
        val intent = app.nextStartedActivity
        assertEquals(ScanActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
        // The last JavaScript run before any frame, used to show that a blank frame sends nothing
        // to the page.
        val before = b.lastJs
        val blankFrame = Closing(frame(blank(), 0))
        activity.analyzeFrame(blankFrame)
        b.idle()
        assertEquals(before, b.lastJs)
        assertFalse(activity.isFinishing)
        // A frame with a QR code for "hello" painted onto a blank image.
        val codeFrame = Closing(frame(paint(blank(), qr("hello", 200), 220, 140, false, false), 0))
        activity.analyzeFrame(codeFrame)
        b.idle()
        // Each frame must be closed, whether or not a code was found in it.
        assertTrue(blankFrame.closed && codeFrame.closed)
        // The result reaches the page as a JSON object string inside the callback, keyed by the
        // scan command's callbackId.
        assertEquals("""javascript:StWeb.callback('s1','{"code":"hello"}')""", b.lastJs)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun permissionGrantedRefusedThenSettingsDialog() {
        val b = Bridge()
        // Each round revokes the camera permission and invokes scan so the bridge activity
        // requests it. It then replays the system's answer with the recorded request code. For a
        // grant, the permission is granted first, so the check after the answer also passes.
        fun answer(result: Int) {
            app.denyPermissions(CAMERA)
            b.invoke(scan)
            assertEquals(CAMERA, shadowOf(b.activity).lastRequestedPermission.requestedPermissions.single())
            if (result == PERMISSION_GRANTED) app.grantPermissions(CAMERA)
            b.activity.onRequestPermissionsResult(shadowOf(b.activity).lastRequestedPermission.requestCode, arrayOf(CAMERA), intArrayOf(result))
            b.idle()
        }
        answer(PERMISSION_GRANTED)
        assertEquals(ScanActivity::class.java.name, app.nextStartedActivity.component!!.className)
        answer(PERMISSION_DENIED)
        // A denial is remembered in MMKV. After that, the next scan shows a dialog whose confirm
        // button opens settings.
        assertTrue(MmkvUtils.getBoolean("permission_camera_refuse_flag", false))

        // BaseDialogFragment drops a same-tag show within 500 ms of the last (JVM-wide; the clock restarts per test)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        b.invoke(scan)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(WidgetIds.tv_dialog_message_confirm).performClick()
        val settings = app.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app through a "package" URI built from its package
        // name.
        assertEquals(Uri.fromParts("package", b.activity.packageName, null), settings.data)
    }
}
