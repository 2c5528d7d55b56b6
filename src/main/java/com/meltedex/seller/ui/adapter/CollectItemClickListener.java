/*
 * Passes a click to CollectAdapter.callItemClick with the position and Collect stored at creation
 * and the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Collect;

final class CollectItemClickListener implements View.OnClickListener {
    private final CollectAdapter adapter;
    /**
     * Stored once; a row moved without a rebind still reports this position, which matters if the
     * adapter uses it to index its list.
     */
    private final int position;
    private final Collect collect;
    private CollectItemClickListener(CollectAdapter adapter, int position, Collect collect) {
        this.adapter = adapter;
        this.position = position;
        this.collect = collect;
    }

    public static View.OnClickListener create(CollectAdapter adapter, int position, Collect collect) {
        return new CollectItemClickListener(adapter, position, collect);
    }

    @Override
    public void onClick(View view) {
        this.adapter.callItemClick(position, collect, view);
    }
}
