/**
 * Stand-in for the AMap location client (AMap location SDK and service, not available here):
 * works over android.location.LocationManager. start() delivers the last known fix (if any) and
 * then updates from the enabled GPS/network providers, as AMapLocation copies on the main
 * thread; with no context, no location permission, no enabled provider or a SecurityException
 * it delivers one AMapLocation with a non-zero error code. stop() removes the updates.
 */
package location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** Receives each location result (success or failure). */
    public interface Listener {
        void onLocationChanged(AMapLocation location);
    }

    /** Error code: no location service or no enabled GPS/network provider. */
    private static final int ERROR_NO_PROVIDER = 1;
    /** Error code: location permission missing or refused (SecurityException). */
    private static final int ERROR_NO_PERMISSION = 2;

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER
    };

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClient.Listener listener;
    /** The updates listener registered by the running start(), or null when stopped. */
    private android.location.LocationListener updates;

    public LocationClient(Context context) {
        this.context = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void setLocationListener(LocationClient.Listener listener) {
        this.listener = listener;
    }

    /** Starts locating; a running start is restarted. */
    public void start() {
        stop();
        final android.location.LocationListener session = new Updates();
        updates = session;
        LocationManager manager = context == null ? null
                : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            fail(session, LocationManager.GPS_PROVIDER, ERROR_NO_PROVIDER);
            return;
        }
        if (!hasPermission()) {
            fail(session, LocationManager.GPS_PROVIDER, ERROR_NO_PERMISSION);
            return;
        }
        try {
            List<String> enabled = new ArrayList<>();
            for (String provider : PROVIDERS) {
                if (manager.getAllProviders().contains(provider)
                        && manager.isProviderEnabled(provider)) {
                    enabled.add(provider);
                }
            }
            if (enabled.isEmpty()) {
                fail(session, LocationManager.GPS_PROVIDER, ERROR_NO_PROVIDER);
                return;
            }
            Location last = null;
            for (String provider : enabled) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                    last = fix;
                }
            }
            for (String provider : enabled) {
                manager.requestLocationUpdates(provider, 0L, 0f, session, Looper.getMainLooper());
            }
            if (last != null) {
                final AMapLocation result = new AMapLocation(last);
                mainHandler.post(() -> deliver(session, result));
            }
        } catch (SecurityException e) {
            manager.removeUpdates(session);
            fail(session, LocationManager.GPS_PROVIDER, ERROR_NO_PERMISSION);
        }
    }

    /** Stops locating; results not yet delivered are dropped. */
    public void stop() {
        android.location.LocationListener running = updates;
        updates = null;
        if (running == null || context == null) {
            return;
        }
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(running);
        }
    }

    private boolean hasPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void fail(android.location.LocationListener session, String provider, int code) {
        final AMapLocation result = new AMapLocation(provider, code);
        mainHandler.post(() -> deliver(session, result));
    }

    /** Delivers on the main thread, only while the given start() is still the running one. */
    private void deliver(android.location.LocationListener session, AMapLocation result) {
        LocationClient.Listener target = listener;
        if (updates == session && target != null) {
            target.onLocationChanged(result);
        }
    }

    /** Updates from LocationManager (on the main looper) for one start(). */
    private final class Updates implements android.location.LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            deliver(this, new AMapLocation(location));
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
