/*
 * Runs the getNativeLocation command from its permission handling through to the JavaScript
 * callback, using the Bridge harness and reflection into the registered command. With type 1 the
 * command can show a tips popup, request permission, show an explanation dialog after an earlier
 * refusal, or offer location settings when GPS is off. In these tests, type 0 requests no
 * permission. The Bridge.fix helper feeds a GPS reading to the LocationManager that the client was
 * built with. It then checks both the page callback and that the client removed its listener
 * afterwards.
 */
package com.talvirex.smart.ui.web.command

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity.RESULT_CANCELED
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.res.R
import app.res.WidgetIds
import com.amap.api.location.AMapLocation
import com.talvirex.smart.utils.MmkvUtils
import com.talvirex.smart.web.Bridge
import com.talvirex.smart.web.command.CommandManager
import location.LocationClient
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationCommandTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the callback the page receives for the simulated reading: both coordinates are sent
     * as strings, and longitude uses the key lon.
     */
    private val answer = "javascript:StWeb.callback('c1','{\"lat\":\"39.908\",\"lon\":\"116.397\"}')"

    /**
     * Reads a private field by reflection. getDeclaredField looks only at the receiver's own
     * class, not its superclasses.
     */
    private fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** CommandManager keeps one command per JVM: its LocationClient keeps the Application it was made with. */
    private fun client() = (CommandManager.field("mCommands") as Map<*, *>)["getNativeLocation"]!!.field("locationClient")
    private fun Bridge.locate(type: Int) = invoke("""{"name":"getNativeLocation","param":{"callbackId":"c1","type":$type}}""")
    private fun Bridge.fix(): String? {
        // The manager comes from the client's stored context, which may be an Application from an
        // earlier test. It is not taken from this test's app, so the simulated reading reaches the
        // listener the client registered.
        val lm = (client().field("context") as Context).getSystemService(LocationManager::class.java)
        shadowOf(lm).simulateLocation(Location(GPS_PROVIDER).apply { latitude = 39.908; longitude = 116.397 })
        idle()
        // An empty listener list shows the client stopped updates after delivering one reading.
        assertTrue(shadowOf(lm).locationUpdateListeners.isEmpty())
        return lastJs
    }

    @Test
    fun grantedLocationReachesPageThenClientStops() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val b = Bridge()
        b.locate(0)
        assertEquals(answer, b.fix())
    }

    @Test
    fun promptShowsTipsAndRequestsPermissionGrantLocates() {
        val b = Bridge()
        b.locate(1)
        val tips = shadowOf(app).latestPopupWindow
        assertTrue(tips.isShowing)
        val req = shadowOf(b.activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*req.requestedPermissions)
        // IntArray(2) holds two zeros, which is PERMISSION_GRANTED for both results. The
        // permission result is delivered by hand to the activity.
        b.activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(2))
        b.idle()
        assertFalse(tips.isShowing)
        assertEquals(answer, b.fix())
    }

    @Test
    fun refusalIsStoredThenDialogOpensSettingsAndReturnLocates() {
        val b = Bridge()
        b.locate(1)
        val req = shadowOf(b.activity).lastRequestedPermission
        // -1 is PERMISSION_DENIED. The command stores the refusal in MMKV, which is why the next
        // type-1 call shows the explanation dialog.
        b.activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(-1, -1))
        assertTrue(MmkvUtils.instance.getBoolean("permission_location_refuse_flag", false))
        b.locate(1)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.tips_location_desc), dialog.findViewById<TextView>(WidgetIds.tv_dialog_message_message).text)
        dialog.findViewById<TextView>(WidgetIds.tv_dialog_message_confirm).performClick()
        b.idle()
        val settings = shadowOf(b.activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.data!!.schemeSpecificPart)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // Coming back from settings, even with RESULT_CANCELED, makes the command locate, because
        // the permission was granted in the meantime.
        shadowOf(b.activity).receiveResult(settings, RESULT_CANCELED, null)
        assertEquals(answer, b.fix())
    }

    @Test
    fun gpsOffOffersSettingsSilentTypeAsksNothing() {
        val b = Bridge()
        b.locate(0)
        // A type-0 call without permission asks for nothing.
        assertNull(shadowOf(b.activity).lastRequestedPermission)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val lm = shadowOf(b.activity.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(GPS_PROVIDER, false)
        b.locate(1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        b.idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(b.activity).nextStartedActivity.action)
        lm.setProviderEnabled(GPS_PROVIDER, true) // this manager may be the one the JVM-wide client keeps
    }

    @Test
    fun failureWithPromptShowsToast() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val b = Bridge()
        b.locate(1)
        // the location SDK reports a failure (non-zero error code)
        (client().field("listener") as LocationClient.Listener).onLocationChanged(AMapLocation(GPS_PROVIDER, 4))
        b.idle()
        // The extra 100 ms lets the posted failure toast appear.
        shadowOf(b.activity.mainLooper).idleFor(Duration.ofMillis(100))
        assertEquals(app.getString(R.string.location_fail),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(WidgetIds.tip_toast_txt).text)
    }
}
