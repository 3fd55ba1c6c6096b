package telemetry;

public abstract class StringValidator {

    /**
     * A BSSID is six two-digit hex bytes separated by colons, e.g. 0a:1b:2c:3d:4e:5f.
     */
    public static boolean isValidBssid(String bssid) {
        // matches needs the whole string; null or any other separator gives false.
        return bssid != null && bssid.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
    }
}
