/*
 * Click handler that captures a StoreCatV3Adapter, a position and a NewStore.ScNameEntity. On
 * click it passes them, with the clicked view, to the adapter's dispatchItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.NewStore;

/**
 * Click listener that hands a position and category entity to StoreCatV3Adapter.
 */
final class StoreCatClickListener implements View.OnClickListener {

    private final StoreCatV3Adapter adapter;
    private final int position;
    /**
     * The category entity bound at creation; it is final and never refreshed.
     */
    private final NewStore.ScNameEntity entity;

    private StoreCatClickListener(StoreCatV3Adapter adapter, int position, NewStore.ScNameEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    public static View.OnClickListener create(StoreCatV3Adapter adapter, int position, NewStore.ScNameEntity entity) {
        return new StoreCatClickListener(adapter, position, entity);
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchItemClick(position, entity, v);
    }
}
