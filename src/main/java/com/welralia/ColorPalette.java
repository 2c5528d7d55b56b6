/*
 * Holds a shared dark gray color value, parsed once when the class loads.
 */
package com.welralia;

import android.graphics.Color;

// 颜色定义
public class ColorPalette {

    public static final int darkGray=Color.parseColor("#343536");
}
