/*
 * Reports a click on a CirclePicAdapter item to the adapter's dispatchItemClick with the item's
 * position, its text string and the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

final class CirclePicClickListener implements View.OnClickListener {
    private final CirclePicAdapter adapter;
    private final int position;
    /**
     * Passed through unchanged; this class never reads or checks it, so a null here reaches the
     * adapter as null.
     */
    private final String text;

    private CirclePicClickListener(CirclePicAdapter adapter, int position, String text) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }

    public static View.OnClickListener create(CirclePicAdapter adapter, int position, String text) {
        return new CirclePicClickListener(adapter, position, text);
    }

    @Override
    public void onClick(View view) {
        this.adapter.dispatchItemClick(position, text, view);
    }
}
