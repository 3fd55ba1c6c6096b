/**
 * Stand-in for the AMap location client options (AMap location SDK, not available here): holds
 * the one flag the app sets; location.LocationClient does not read it.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    private boolean flag;

    public AMapLocationClientOption() {
    }

    /** Sets the option flag the app sets before locating; returns this option. */
    public AMapLocationClientOption J(boolean value) {
        flag = value;
        return this;
    }
}
