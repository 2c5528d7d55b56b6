/*
 * Animates a rotating arc by sweeping the angle field from 0 to 360 with a linear, endlessly
 * repeating ValueAnimator. Each update invalidates the view, and onDraw paints two white circles
 * plus a colored 90° arc starting at that angle. All sizes scale from the smaller side of the
 * view.
 */
package com.torverio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading spinner drawn as a spinning disc: a ring with a small center hole and a marker arc.
 */
public class LVCircularCD extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float angle;

    public LVCircularCD(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void startAnim() {
        // Cancels any running animator first, so calling start twice does not leave two animators
        // driving the same angle.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // One full turn takes 1500 ms, so at each frame angle is elapsed time / 1500 × 360,
        // wrapping at each repeat.
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator when the view leaves the window, so it does not keep
        // invalidating a detached view.
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 120px view: stroke 10, outer ring radius 50 (so it stays inside the bounds), hole
        // radius 15, and the arc runs on a radius of 40 between them.
        float stroke = size / 12;
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, size / 2 - stroke, paint);
        canvas.drawCircle(cx, cy, size / 8, paint);
        oval.set(cx - size / 3, cy - size / 3, cx + size / 3, cy + size / 3);
        paint.setColor(0xFF3F51B5);
        canvas.drawArc(oval, angle, 90, false, paint);
    }
}
