package telemetry;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public abstract class WifiInfoReader {

    public static String getBssid(WifiInfo wifiInfo) {
        return wifiInfo.getBSSID();
    }

    /**
     * The SSID, or null when the system reports it as unknown.
     */
    public static String getSsid(WifiInfo wifiInfo) {
        // A readable SSID comes wrapped in double quotes, and they are kept.
        String ssid = wifiInfo.getSSID();
        return WifiManager.UNKNOWN_SSID.equals(ssid) ? null : ssid;
    }

    public static int getRssi(WifiInfo wifiInfo) {
        // Signal strength in dBm.
        return wifiInfo.getRssi();
    }
}
