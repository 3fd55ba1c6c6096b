/**
 * Stand-in for the AMap location client options (AMap location SDK, not available here): the app
 * sets one flag, which nothing here reads; J(boolean) only returns this option.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption() {
    }

    /** Takes the option flag the app sets before locating; returns this option. */
    public AMapLocationClientOption J(boolean value) {
        return this;
    }
}
