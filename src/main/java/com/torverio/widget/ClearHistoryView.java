/*
 * Text row with a default label, style, centering and padding set in code.
 */
package com.torverio.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * The "clear search history" row under a history list; the screen sets its click listener.
 */
public class ClearHistoryView extends AppCompatTextView {

    public ClearHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default text, size and color apply only when the layout gave no text; centering and
        // the 12dp padding always apply, replacing any padding from the layout.
        if (TextUtils.isEmpty(getText())) {
            setText("清除历史记录");
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTextColor(0xFF999999);
        }
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
