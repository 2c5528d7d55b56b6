/*
 * Hands a click to CollectAdapter.confirmDelete with the position and Collect fixed at creation
 * and the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Collect;

/**
 * Holds the same data as CollectItemClickListener; only the adapter method it calls differs.
 */
final class CollectClickListener implements View.OnClickListener {
    private final CollectAdapter adapter;
    /**
     * Fixed at creation, so the listener must be rebuilt if the row's position changes.
     */
    private final int position;
    private final Collect collect;
    private CollectClickListener(CollectAdapter adapter, int position, Collect collect) {
        this.adapter = adapter;
        this.position = position;
        this.collect = collect;
    }

    public static View.OnClickListener create(CollectAdapter adapter, int position, Collect collect) {
        return new CollectClickListener(adapter, position, collect);
    }

    @Override
    public void onClick(View view) {
        this.adapter.confirmDelete(position, collect, view);
    }
}
