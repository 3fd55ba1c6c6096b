package telemetry;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public abstract class DeviceUtils {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getKernelVersion() {
        // Kernel release from the JVM property; null if the property is unset.
        return System.getProperty("os.version");
    }

    /**
     * Screen size in pixels as width*height, e.g. 1080*1920.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels in the current orientation, so width and height swap when the screen turns.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * The default locale's language, or its country when it has no language.
     */
    public static String getLanguageOrCountry() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().isEmpty() ? locale.getCountry() : locale.getLanguage();
    }
}
