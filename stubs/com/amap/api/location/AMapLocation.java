/**
 * Stand-in for the AMap location result (AMap location SDK, not available here): an
 * android.location.Location with an error code, 0 on success.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;

    /** A successful result: a copy of the given fix, error code 0. */
    public AMapLocation(Location fix) {
        super(fix);
        this.errorCode = 0;
    }

    /** A failed result from the given provider with a non-zero error code. */
    public AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    /** The error code: 0 on success, non-zero on failure. */
    public int getErrorCode() {
        return errorCode;
    }
}
