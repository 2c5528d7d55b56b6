/*
 * Has the same adapter OnItemClickListener shape as the level-two listener, but routes the
 * position, data and root view to RaiseAreaSelectActivity.onLevelOneClick instead.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

final class RaiseAreaSelectItemSelectListener implements OnItemClickListener {
    private final RaiseAreaSelectActivity activity;

    private RaiseAreaSelectItemSelectListener(RaiseAreaSelectActivity activity) {
        this.activity = activity;
    }

    public static OnItemClickListener create(RaiseAreaSelectActivity activity) {
        return new RaiseAreaSelectItemSelectListener(activity);
    }

    @Override
    public void onItemClick(int position, Object data, View root) {
        // Arguments pass through unchanged and in the order the adapter supplies them.
        this.activity.onLevelOneClick(position, data, root);
    }
}
