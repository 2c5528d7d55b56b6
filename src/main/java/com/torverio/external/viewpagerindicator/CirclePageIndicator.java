/*
 * Draws one circle per page of the attached pager's adapter, and fills the circle of the current
 * page. The page count is read from the adapter each time the view is measured or drawn. Until
 * setViewPager is called the count is 0, so no dots are drawn and the width is just the padding.
 * The page listener and the adapter observer both update `current` and redraw.
 */
package com.torverio.external.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots below a ViewPager, one per page, the current one filled.
 */
public class CirclePageIndicator extends View {
    /**
     * Opaque white for the current page's dot; pagePaint is half-transparent white for the others.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int current;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels in screen pixels; at density 2 the radius is 6px.
        radius = 3 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(0xFFFFFFFF);
        pagePaint.setColor(0x88FFFFFF);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        // Only an adapter already set on the pager gets the observer, so set the adapter before
        // this call if page-count changes should resize the dots.
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // The current item is read again after a data change, because the count and
                    // the selected position may both have moved; requestLayout is needed because
                    // the width depends on the count.
                    current = viewPager.getCurrentItem();
                    requestLayout();
                    invalidate();
                }
            });
        }
        current = pager.getCurrentItem();
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Width is count diameters plus count-1 gaps of one diameter each; with 3 pages and radius
        // 6 that is 36 + 24 = 60, plus padding.
        int w = (int) (count * 2 * radius + Math.max(0, count - 1) * radius * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom() + 1;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        // With one page or none, no dots are drawn, though the view keeps its measured size.
        if (count <= 1) {
            return;
        }
        float step = radius * 4;
        float total = (count - 1) * step;
        // Centres the row in the space inside the padding: with width 60, no padding, 3 pages and
        // radius 6, total is 48 and startX is 6, so the centres fall at 6, 30 and 54.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, cy, radius, i == current ? fillPaint : pagePaint);
        }
    }
}
