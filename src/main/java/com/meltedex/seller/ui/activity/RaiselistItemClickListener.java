/*
 * Adapter item-click listener that hands the tapped row's position, its data object and its root
 * view to RaiselistActivity.onRaiseClick, leaving any casting or lookup to the activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

final class RaiselistItemClickListener implements OnItemClickListener {
    private final RaiselistActivity activity;

    private RaiselistItemClickListener(RaiselistActivity activity) {
        this.activity = activity;
    }

    public static OnItemClickListener create(RaiselistActivity activity) {
        return new RaiselistItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position, Object data, View root) {
        this.activity.onRaiseClick(position, data, root);
    }
}
