package com.common.debug;

/**
 * Stand-in for the app's private debug module (not published): the debug switch changes nothing.
 */
public class DebugConfig {

    public static void setDebug(boolean debug) {
    }
}
