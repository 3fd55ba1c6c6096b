/*
 * Checks DeviceInfoProvider. collectDeviceInfo encodes device facts as zero-ended UTF-8 strings,
 * and process puts that block in front of the data it receives. When collection fails, the block
 * is empty, the failure is logged under tag StSmart, and process returns the data unchanged.
 */
package telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceInfoProviderTest.LibraryApplication.class)
public class DeviceInfoProviderTest {
    /** The library needs no app start: a plain Application instead of the manifest's. */
    public static class LibraryApplication extends Application {
    }

    @Test
    public void deviceInfoBlockGoesBeforeTheData() {
        Context context = RuntimeEnvironment.getApplication();
        // offline: Robolectric's default network has no type name, which no system network lacks
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        byte[] info = DeviceInfoProvider.collectDeviceInfo(context);
        String text = new String(info, StandardCharsets.UTF_8);
        // The block opens with a fixed dotted string and then the platform name, each ended by a
        // zero byte.
        assertTrue(text.startsWith("1.2.13.6\0Android\0"));
        // Manufacturer, model and device appear next to each other in that order.
        assertTrue(text.contains("\0" + Build.MANUFACTURER + "\0" + Build.MODEL + "\0" + Build.DEVICE + "\0"));
        // twelve zero-ended strings, then the closing zero byte
        assertEquals(13, text.chars().filter(c -> c == 0).count());
        assertEquals(0, info[info.length - 1]);

        byte[] combined = new DeviceInfoProvider(context, null).process(new byte[] {7, 8});
        // The head of the combined array equals a block collected separately, so two collections
        // on the same context give the same bytes.
        assertArrayEquals(info, Arrays.copyOf(combined, info.length));
        assertArrayEquals(new byte[] {7, 8}, Arrays.copyOfRange(combined, info.length, combined.length));
    }

    @Test
    public void failedCollectionIsReportedAndGivesAnEmptyBlock() {
        // A null context makes collection fail inside the method. The exception is caught and
        // logged as the first StSmart entry, and an empty array is returned instead.
        assertArrayEquals(new byte[0], DeviceInfoProvider.collectDeviceInfo(null));
        assertTrue(ShadowLog.getLogsForTag("StSmart").get(0).msg.startsWith("sm.gh: java.lang.NullPointerException"));
        // With an empty block, process returns only the data.
        assertArrayEquals(new byte[] {7, 8}, new DeviceInfoProvider(null, null).process(new byte[] {7, 8}));
    }
}
