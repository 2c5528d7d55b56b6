/*
 * Ties one RaiseItem to a click listener, so a tap calls RaiseDetailActivity.onContinuePayClick
 * with that item first and the clicked view second.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.RaiseItem;

final class RaiseDetailItemClickListener implements View.OnClickListener {
    private final RaiseDetailActivity activity;
    /**
     * Fixed at create time, so a listener always reports the item it was built with.
     */
    private final RaiseItem item;

    private RaiseDetailItemClickListener(RaiseDetailActivity activity, RaiseItem item) {
        this.activity = activity;
        this.item = item;
    }

    public static View.OnClickListener create(RaiseDetailActivity activity, RaiseItem item) {
        return new RaiseDetailItemClickListener(activity, item);
    }

    @Override
    public void onClick(View v) {
        this.activity.onContinuePayClick(this.item, v);
    }
}
