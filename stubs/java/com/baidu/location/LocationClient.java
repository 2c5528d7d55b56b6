package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Baidu location SDK's LocationClient (a device service, not served): takes
 * the position from Android's LocationManager (GPS and network providers, starting with the
 * freshest last known fix), looks the address up with Android's Geocoder on a worker thread,
 * and hands each BDLocation to the registered listeners on the main thread. Without the
 * location permission or any provider, no fix is delivered.
 */
public class LocationClient {
    private static final String TAG = "LocationClient";
    private static final long MIN_TIME_MS = 2000;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }

    public void start() {
        if (started || locationManager == null) {
            return;
        }
        started = true;
        try {
            Location best = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!locationManager.getAllProviders().contains(provider)) {
                    continue;
                }
                // Updates keep arriving, at most every 2 s, until stop() is called. The Baidu SDK
                // instead follows a LocationClientOption, whose default scan span of 0 gives a
                // single fix.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, systemListener, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                deliver(best);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "location not available", e);
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        try {
            locationManager.removeUpdates(systemListener);
        } catch (SecurityException e) {
            Log.w(TAG, "removeUpdates", e);
        }
    }

    private void deliver(final Location location) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                final BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude(), lookUp(location));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) {
                            return;
                        }
                        for (BDLocationListener l : listeners) {
                            l.onReceiveLocation(fix);
                        }
                    }
                });
            }
        });
    }

    private Address lookUp(Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<android.location.Address> found = new Geocoder(context)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            android.location.Address a = found.get(0);
            String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
            // The city code is always empty in this stub, while the Baidu SDK reports the code of
            // the fix's city.
            return new Address(line, a.getAdminArea(), a.getLocality(), a.getSubLocality(), null);
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "address lookup failed", e);
            return null;
        }
    }
}
