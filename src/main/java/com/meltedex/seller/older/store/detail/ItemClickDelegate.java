/*
 * Adapter item-click listener that passes position, item and view unchanged to
 * StoreDetailActivity.openGoodsDetail.
 */
package com.meltedex.seller.older.store.detail;

import android.view.View;

final class ItemClickDelegate implements com.torverio.ui.adapter.OnItemClickListener {
    private final StoreDetailActivity activity;

    private ItemClickDelegate(StoreDetailActivity activity) {
        this.activity = activity;
    }

    public static com.torverio.ui.adapter.OnItemClickListener create(StoreDetailActivity activity) {
        return new ItemClickDelegate(activity);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // The item arrives as Object. openGoodsDetail decides how to interpret it for the given
        // position.
        activity.openGoodsDetail(position, item, view);
    }
}
