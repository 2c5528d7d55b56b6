package com.common.debug;

/**
 * Stand-in for the app's private debug module (not published): holds the debug switch.
 */
public class DebugConfig {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        DebugConfig.debug = debug;
    }
}
