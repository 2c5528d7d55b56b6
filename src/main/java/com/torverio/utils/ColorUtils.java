package com.torverio.utils;

import android.graphics.Color;

public class ColorUtils {

    /**
     * The color with its alpha replaced by alpha (0 to 1).
     */
    public static int getColorWithAlpha(int color, float alpha) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255)));
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }
}
