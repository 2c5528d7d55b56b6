package com.torverio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meltedex.seller.ui.widget.CheckBoxLayoutFour;

/**
 * A labelled check box row (R.styleable.CheckBoxLayout): the app's CheckBoxLayoutFour under the
 * library's name.
 */
public class CheckBoxLayout extends CheckBoxLayoutFour {

    public CheckBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
