package com.bdlocmap.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;

/**
 * Stand-in for the app's private location module (not published): see BdLocMapHelper.
 */
public class LocationHelper {

    public static void requestLocation(Context context, BDLocationListener listener) {
        BdLocMapHelper.startLocation(context, listener);
    }

    public static void removeListener(BDLocationListener listener) {
        BdLocMapHelper.stopLocation(listener);
    }
}
