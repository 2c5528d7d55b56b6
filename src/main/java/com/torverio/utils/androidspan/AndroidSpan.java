/*
 * Collects text pieces in one spannable builder, each in its own foreground color, to use as a
 * styled CharSequence.
 */
package com.torverio.utils.androidspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece.
 */
public class AndroidSpan {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * Appends text drawn in color.
     */
    public AndroidSpan drawForegroundColor(String text, int color) {
        int start = builder.length();
        // String.valueOf turns a null text into "null" rather than failing.
        builder.append(String.valueOf(text));
        // Exclusive bounds keep the color from spreading to text appended later.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder getSpanText() {
        return builder;
    }
}
