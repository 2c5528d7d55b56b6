/*
 * Adapter item-click listener that forwards the position, the item data and the row's root view to
 * RaiseAreaSelectActivity.onLevelTwoClick.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

final class RaiseAreaSelectItemClickListener implements OnItemClickListener {
    private final RaiseAreaSelectActivity activity;

    private RaiseAreaSelectItemClickListener(RaiseAreaSelectActivity activity) {
        this.activity = activity;
    }

    public static OnItemClickListener create(RaiseAreaSelectActivity activity) {
        return new RaiseAreaSelectItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position, Object data, View root) {
        // data arrives as Object, so any cast to the item type happens in onLevelTwoClick, not
        // here.
        this.activity.onLevelTwoClick(position, data, root);
    }
}
