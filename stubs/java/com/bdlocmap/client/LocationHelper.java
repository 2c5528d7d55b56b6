package com.bdlocmap.client;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.bdlocmap.location.BdLocMapHelper;

/**
 * Stand-in for the app's private location module (not published): see
 * com.bdlocmap.location.BdLocMapHelper.
 */
public class LocationHelper {

    public static void start(Context context, BDLocationListener listener) {
        BdLocMapHelper.startLocation(context, listener);
    }

    public static void stop(BDLocationListener listener) {
        BdLocMapHelper.stopLocation(listener);
    }
}
