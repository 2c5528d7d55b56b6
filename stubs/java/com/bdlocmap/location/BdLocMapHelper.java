package com.bdlocmap.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;

/**
 * Stand-in for the app's private location/map module (not published): init() readies the map
 * SDK stand-in; the location calls of every helper of the module (LocationHelper, LocationUtil,
 * MapUtils, LocMapUtils...) end here, on one shared LocationClient. The client runs while
 * listeners are registered and stops when the last one is removed.
 */
public class BdLocMapHelper {
    private static Context appContext;
    private static LocationClient client;
    private static Context clientContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        SDKInitializer.initialize(appContext);
    }

    /** The client of the running application (a new one when the application changed). */
    private static synchronized LocationClient client(Context context) {
        if (client == null || clientContext != context.getApplicationContext()) {
            if (client != null) {
                client.stop();
            }
            init(context);
            clientContext = appContext;
            client = new LocationClient(appContext);
        }
        return client;
    }

    /** Registers the listener and starts (or keeps) taking fixes. */
    public static void startLocation(Context context, BDLocationListener listener) {
        LocationClient c = client(context);
        c.registerLocationListener(listener);
        c.start();
    }

    /** Removes the listener; the client stops when no listener is left. */
    public static void stopLocation(BDLocationListener listener) {
        if (client == null) return;
        client.unRegisterLocationListener(listener);
        if (!client.hasListeners()) {
            client.stop();
        }
    }

    /** Stops taking fixes; registered listeners stay and are served again on the next start. */
    public static void stopLocation() {
        if (client != null) {
            client.stop();
        }
    }
}
