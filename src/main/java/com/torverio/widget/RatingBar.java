/*
 * Draws five stars from one reusable path. Each star is painted whole in a base color, then
 * clipped to its filled fraction and painted again in the fill color. starSize and gap, in pixels,
 * drive measuring, drawing and hit-testing alike.
 */
package com.torverio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars drawn filled up to the rating (halves included). While clickable, a tap sets
 * the rating.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starSize;
    private float gap;
    private float rating;
    private boolean clickable = true;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 16 * density;
        gap = 4 * density;
    }

    public void setStar(float rating) {
        this.rating = Math.max(0, Math.min(COUNT, rating));
        invalidate();
    }

    /**
     * Star size in dp.
     */
    public void setStarImageSize(float sizeDp) {
        starSize = sizeDp * getResources().getDisplayMetrics().density;
        // Keeps the same quarter-size gap the constructor uses (4dp for 16dp). requestLayout is
        // needed because the measured width and height both change.
        gap = starSize / 4;
        requestLayout();
        invalidate();
    }

    public void setmClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps. At density 2 this is 5*32 + 4*8 = 192 px plus horizontal
        // padding, before resolveSize applies the parent's limit.
        int w = (int) (COUNT * starSize + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX() - getPaddingLeft();
            // Rounds up against the star pitch: with 32 px stars and 8 px gaps, x = 50 gives 1.25
            // and so 2 stars. Touches left of the padding give zero or less, which setStar clamps
            // to 0.
            setStar((float) Math.ceil(x / (starSize + gap)));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + gap);
            buildStar(left, top);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // Fraction of star i to fill. Rating 3.5 gives 1 for i = 0..2, 0.5 for i = 3 and -0.5
            // for i = 4, which is skipped.
            float fill = Math.min(1f, rating - i);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        star.reset();
        float r = starSize / 2;
        float cx = left + r;
        float cy = top + r;
        float inner = r * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points every 36 degrees, starting straight up, alternate between the outer
            // radius and 0.4 r to form the five tips and the notches between them.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }
}
