/*
 * Reads the SSID, BSSID and signal strength from one WifiInfo through WifiInfoReader on first use,
 * caches them, and decides whether the connection is usable.
 */
package telemetry;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

/**
 * A basic data structure to hold information about wifi connection.
 */
public final class WifiInfoCache {

    public String ssid;
    public String bssid;
    /**
     * -1 means not yet read. If the reader itself returns -1, the value is read again on every
     * call.
     */
    public int rssi = -1;
    public WifiInfo wifiInfo;

    public WifiInfoCache(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public final String getBssid() {
        // A null result is not cached, so the reader is asked again next time.
        if (this.bssid == null) {
            this.bssid = WifiInfoReader.getBssid(this.wifiInfo);
        }
        return this.bssid;
    }

    public final String getSsid() {
        if (this.ssid == null) {
            this.ssid = WifiInfoReader.getSsid(this.wifiInfo);
        }
        return this.ssid;
    }


    public final int getRssi() {
        if (this.rssi == -1) {
            this.rssi = WifiInfoReader.getRssi(this.wifiInfo);
        }
        return this.rssi;
    }

    /**
     * Usable only with a WifiInfo, a non-empty SSID and a BSSID that StringValidator accepts. The
     * checks run in that order and stop at the first failure.
     */
    public final boolean isUsable() {
        if (this.wifiInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(getSsid())) {
            return false;
        }
        if (!StringValidator.isValidBssid(getBssid())) {
            return false;
        }
        return true;
    }
}
