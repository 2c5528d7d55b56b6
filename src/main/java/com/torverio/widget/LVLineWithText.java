/*
 * Draws a gray track and a colored progress line along the bottom, with the percentage text
 * centered above the progress end. setValue clamps the value and triggers a redraw. onMeasure
 * reserves room for two text heights and two stroke widths plus padding.
 */
package com.torverio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress line with the percentage written above its end.
 */
public class LVLineWithText extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value;

    public LVLineWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF3F51B5);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Progress in percent, 0 to 100.
     */
    public void setValue(int value) {
        // A value of 150 is stored as 100 and -5 as 0, so the line end stays on the track.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with 12sp text at scaledDensity 2, this gives 24 × 2 + 6 × 2 = 60px plus
        // padding, unless the parent's spec limits it.
        int h = (int) (textPaint.getTextSize() * 2 + linePaint.getStrokeWidth() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = value + "%";
        // Both line ends are inset by half the width of the widest label, "100%", so the text
        // centered over the end is never clipped at 0% or 100%.
        float half = textPaint.measureText("100%") / 2;
        float left = getPaddingLeft() + half;
        float right = getWidth() - getPaddingRight() - half;
        // Sets the line one stroke width above the bottom padding, leaving room for the round cap.
        float lineY = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        // With left 20, right 220 and value 25: x = 20 + 200 × 25 / 100 = 70.
        float x = left + (right - left) * value / 100f;
        linePaint.setColor(0xFFDDDDDD);
        canvas.drawLine(left, lineY, right, lineY, linePaint);
        linePaint.setColor(0xFF3F51B5);
        canvas.drawLine(left, lineY, x, lineY, linePaint);
        // The text baseline sits two stroke widths above the line, centered on x.
        canvas.drawText(text, x, lineY - linePaint.getStrokeWidth() * 2, textPaint);
    }
}
