/*
 * Checks WifiInfoCache against Robolectric WifiInfo objects in two ways: whether a snapshot counts
 * as usable, and that its getters keep the values first read. Each usability case builds a new
 * cache, because the same WifiInfo is changed between checks.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.wifi.WifiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = WifiInfoCacheTest.LibraryApplication.class)
public class WifiInfoCacheTest {
    /** The library needs no app start: a plain Application instead of the manifest's. */
    public static class LibraryApplication extends Application {
    }

    @Test
    public void usableOnlyWithInfoSsidAndValidBssid() {
        // A null WifiInfo is accepted and is not usable.
        assertFalse(new WifiInfoCache(null).isUsable());
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("0a:1b:2c:3d:4e:5f");
        // A BSSID alone is not enough: without an SSID the cache is unusable.
        assertFalse(new WifiInfoCache(info).isUsable());
        shadowOf(info).setSSID("home");
        assertTrue(new WifiInfoCache(info).isUsable());
        // Five colon-separated groups instead of six make the BSSID invalid, so the cache is
        // unusable again even though the SSID is set.
        shadowOf(info).setBSSID("0a:1b:2c:3d:4e");
        assertFalse(new WifiInfoCache(info).isUsable());
    }

    @Test
    public void valuesAreReadOnce() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(info).setBSSID("0a:1b:2c:3d:4e:5f");
        shadowOf(info).setRssi(-50);
        WifiInfoCache cache = new WifiInfoCache(info);
        // Every getter is called before the WifiInfo changes, so the later asserts test what was
        // read first.
        String ssid = cache.getSsid();
        cache.getBssid();
        cache.getRssi();
        shadowOf(info).setSSID("other");
        shadowOf(info).setBSSID("ff:ff:ff:ff:ff:ff");
        shadowOf(info).setRssi(-70);
        // The SSID is compared with the first value read, not with the raw input, since only the
        // caching is under test here.
        assertEquals(ssid, cache.getSsid());
        assertEquals("0a:1b:2c:3d:4e:5f", cache.getBssid());
        assertEquals(-50, cache.getRssi());
    }
}
