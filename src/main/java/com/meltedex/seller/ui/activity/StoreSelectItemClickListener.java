/*
 * Sends adapter item clicks to onHistoryItemClick on one StoreSelectActivity, keeping the order
 * index, item, view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

// Wrapper for StoreSelectActivity's onItemClickListener lambda (history items)
final class StoreSelectItemClickListener implements OnItemClickListener {
    private final StoreSelectActivity activity;

    private StoreSelectItemClickListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    public static OnItemClickListener create(StoreSelectActivity activity) {
        return new StoreSelectItemClickListener(activity);
    }

    /**
     * The item arrives as a plain Object and is forwarded without a cast, so no type check happens
     * here.
     */
    @Override
    public void onItemClick(int index, Object item, View view) {
        activity.onHistoryItemClick(index, item, view);
    }
}
