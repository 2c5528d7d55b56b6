/*
 * Image view that clips its own drawing to a circle for TYPE_CIRCLE and to a rounded rectangle for
 * any other type. The clip path is rebuilt from the current size on every draw.
 */
package com.torverio.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The sidebar's floating preview image, drawn as a circle (type 2601) or with rounded corners
 * (type 2602).
 */
public class EasyFloatingImageView extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 2601;
    private final Path clip = new Path();
    private int imageType = TYPE_CIRCLE;

    public EasyFloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        float w = getWidth();
        float h = getHeight();
        if (imageType == TYPE_CIRCLE) {
            // The radius is half the shorter side, so a non-square view shows a centered circle.
            clip.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        } else {
            // The corner radius is an eighth of the shorter side, e.g. 10 px for an 80 px view.
            float r = Math.min(w, h) / 8;
            clip.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
