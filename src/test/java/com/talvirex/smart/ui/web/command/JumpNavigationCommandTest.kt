/*
 * Drives the page's jumpNavigation command through the Bridge harness and checks the map chooser
 * it opens. The chooser has three rows in a fixed order, and each row either shows an install
 * prompt or starts a view intent for that map app. pick sends the command, checks the row labels
 * and clicks one row, so every call opens the chooser again. The second test pins
 * CoordinateConverter.convert to fixed outputs, and the expected map URIs reuse that converter.
 */
package com.talvirex.smart.ui.web.command

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.StringIds
import app.res.WidgetIds
import com.talvirex.smart.utils.CoordinateConverter
import com.talvirex.smart.web.Bridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JumpNavigationCommandTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the activity the click started, or null if none started. The 100 ms idle lets work
     * posted by the click run before the result is read.
     */
    private fun pick(b: Bridge, i: Int): Intent? {
        b.invoke("""{"name":"jumpNavigation","param":{"callbackId":"c1","lng":116.397,"lat":39.908}}""")
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(WidgetIds.recyclerView)
        assertEquals(listOf(StringIds.google_map, StringIds.gaode_map, StringIds.baidu_map).map { app.getString(it) },
            (0..2).map { list.getChildAt(it).findViewById<TextView>(WidgetIds.tv_content).text.toString() })
        list.getChildAt(i).performClick()
        shadowOf(b.activity.mainLooper).idleFor(Duration.ofMillis(100))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun chooserStartsTheInstalledMapOrAsksToInstallIt() {
        val b = Bridge()
        // With checkActivities on, Robolectric starts an intent only when some activity resolves
        // it. So before a map app is registered, the click starts nothing and the toast appears
        // instead.
        shadowOf(app).checkActivities(true)
        val c = CoordinateConverter.convert(116.397, 39.908)
        val maps = listOf(
            "com.google.android.apps.maps" to "google.navigation:q=39.908,116.397",
            "com.autonavi.minimap" to "amapuri://route/plan/?dlat=${c["lat"]}&dlon=${c["lng"]}&dname=目的地&dev=0&t=0",
            "com.baidu.BaiduMap" to "baidumap://map/direction?destination=${c["lat"]},${c["lng"]}&title=目的地&coord_type=gcj02")
        maps.forEachIndexed { i, (pkg, uri) ->
            ShadowToast.reset()
            assertEquals(null, pick(b, i))
            assertEquals(app.getString(StringIds.please_install_the_relevant_map),
                ShadowToast.getLatestToast().view!!.findViewById<TextView>(WidgetIds.tip_toast_txt).text)
            val map = ComponentName(pkg, "$pkg.Nav")
            // Registering an activity for the URI's scheme, the text before its first colon, makes
            // the second click on the same row resolve to that app.
            shadowOf(app.packageManager).addActivityIfNotPresent(map)
            shadowOf(app.packageManager).addIntentFilterForActivity(map, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(uri.substringBefore(':')) })
            assertEquals(uri, pick(b, i)!!.data.toString())
        }
    }

    @Test
    fun convertsWgs84ToGcj02() {
        val c = CoordinateConverter.convert(116.404, 39.915)
        // The converted point lies about 0.0062 east and 0.0014 north of the input (116.404 gives
        // 116.41024…, 39.915 gives 39.91640…).
        assertEquals(116.41024449916938, c["lng"]!!, 1e-9)
        assertEquals(39.91640428150164, c["lat"]!!, 1e-9)
    }
}
