/*
 * Drives the main screen's bottom navigation. Each tapped item must move the NavController to that
 * item's destination and resume a different primary fragment. Back from a non-start tab must
 * finish the activity.
 */
package com.talvirex.smart.ui

import android.os.Looper.getMainLooper
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import app.res.WidgetIds
import com.sum.main.navigator.SumFragmentNavigator
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun bottomItemsShowTheirDestinationsAndBackLeaves() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = a.supportFragmentManager.findFragmentById(WidgetIds.nav_host_fragment_activity_main) as NavHostFragment
        val nav = host.navController
        // The graph's "fragment" navigator must be the app's SumFragmentNavigator rather than the
        // default one.
        assertTrue(nav.navigatorProvider.getNavigator<Navigator<*>>("fragment") is SumFragmentNavigator)
        // Returns the current primary navigation fragment and asserts that it is resumed, so each
        // call also checks that the visible tab is live.
        val shown = { host.childFragmentManager.primaryNavigationFragment!!.also { assertTrue(it.isResumed) } }
        assertEquals(nav.graph.startDestinationId, nav.currentDestination!!.id)
        var before = shown()
        val menu = a.binding.navView.menu
        // Visits items 1, 2 and 3, then returns to 0, so every switch, including the return to the
        // start tab, must show a different fragment object than the one before.
        for (i in listOf(1, 2, 3, 0)) {
            val id = menu.getItem(i).itemId
            a.binding.navView.selectedItemId = id
            shadowOf(getMainLooper()).idle()
            assertEquals(id, nav.currentDestination!!.id)
            assertNotSame(before, shown().also { before = it })
        }
        a.binding.navView.selectedItemId = menu.getItem(2).itemId
        shadowOf(getMainLooper()).idle()
        // Back from item 2 leaves the activity instead of going back to the start destination.
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
