package com.torverio.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The thumbnail row of a circle post in the circle list.
 */
public class CircleImgsHorizontalView extends CircleImgsView {

    public CircleImgsHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
