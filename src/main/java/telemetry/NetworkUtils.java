/*
 * Reads network details from the connectivity and telephony system services of the given context.
 * Each call fetches its service again and returns what that service reports.
 */
package telemetry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public abstract class NetworkUtils {

    /**
     * Type name of the active network (e.g. WIFI, MOBILE), or an empty string when there is none.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that null
        // becomes the empty string.
        return info != null ? info.getTypeName() : "";
    }

    public static String getOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The registered network's operator name, which can differ from the SIM's provider.
        return manager.getNetworkOperatorName();
    }

    public static String getSimCountry(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSimCountryIso();
    }
}
