package com.mipush.helper;

import android.content.Context;

/**
 * Stand-in for the app's private push module (not published): there is no push service to
 * register with, so init only keeps the application context.
 */
public class MipushHelper {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
