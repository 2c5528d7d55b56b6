/*
 * Puts a bottom gap of space pixels under each list item whose adapter position is above position,
 * which is 0 by default.
 */
package com.torverio.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    public int space;
    private int position = 0;

    public LinearItemDecoration(int space) {
        this.space = space;
    }

    public LinearItemDecoration(int space, int position) {
        this.space = space;
        this.position = position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // With position 1, items 0 and 1 get no gap and items 2 onward do.
        if (parent.getChildAdapterPosition(view) > position) {

            outRect.bottom = space;

        }
    }
}
