package com.torverio.config;

import android.graphics.Color;

/**
 * App-wide settings and shared colors.
 */
public class AppConfig {
    /** Client code sent in the User-Agent of the app's requests and web pages. */
    public static final int code = 1;
    public static final int CODE = code;

    /** Member id of the signed-in user (or the device id for a visitor). */
    public static String memberId = "";
    /** Push alias of the current user. */
    public static String userAlias = "";

    /** Unit of the location freshness checks (a stored city is refreshed after 30 units). */
    public static final long TIME_UNIT_MILLIS = 60 * 1000L;
    public static final long EXPIRE_UNIT = TIME_UNIT_MILLIS;

    public static final int textColorNormal = Color.parseColor("#666666");
    public static final int textColorSelected = Color.parseColor("#3F51B5");
    public static final int COLOR_TEXT = Color.parseColor("#333333");
    public static final int COLOR_ACCENT = Color.parseColor("#FF4081");
    public static final int nameColor = Color.parseColor("#576B95");
    public static final int contentColor = Color.parseColor("#333333");
}
