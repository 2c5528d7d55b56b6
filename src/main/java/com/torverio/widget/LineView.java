/*
 * Paints a one-color divider whose stroke width comes from screen density, and measures itself to
 * that height by default.
 */
package com.torverio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin divider line along the bottom of its bounds.
 */
public class LineView extends View {
    private final Paint paint = new Paint();

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFE5E5E5);
        // Half a density unit, but never under 1px: density 3 gives 1.5px and density 1 gives 1px.
        paint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density / 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is the stroke rounded up, e.g. 1.5px becomes 2px, unless the parent's
        // spec sets another.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(paint.getStrokeWidth()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centering the stroke half its width above the bottom edge keeps the whole line inside
        // the view.
        float y = getHeight() - paint.getStrokeWidth() / 2;
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
    }
}
