/*
 * Rebuilds a horizontal row of at most three square thumbnails each time setData gets a list of
 * picture URLs. Each thumbnail is a SquareImageView sized by its weight and then made as tall as
 * it is wide. The URL and view are handed to GlideUtils.lImg.
 */
package com.torverio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torverio.utils.glide.GlideUtils;

import java.util.List;

/**
 * A row of up to three square thumbnails of a circle post's pictures.
 */
public class CircleImgsView extends LinearLayout {
    private static final int MAX = 3;

    public CircleImgsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<String> urls) {
        // Clears the old thumbnails so that repeated calls do not pile up views.
        removeAllViews();
        // Each thumbnail takes a third of the row, so fewer than three leave the rest empty.
        setWeightSum(MAX);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        // A null list leaves the row empty; a list of 5 URLs shows only the first 3.
        for (int i = 0; i < MAX && urls != null && i < urls.size(); i++) {
            ImageView image = new SquareImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // Every thumbnail, the last one included, gets a 4dp right margin.
            params.rightMargin = gap;
            addView(image, params);
            GlideUtils.lImg(getContext(), urls.get(i), image);
        }
    }

    static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec, then forcing height equal to width,
            // yields a square of the weighted width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }
}
