package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.older.personcenter.product.AreaData;

/**
 * Forwards the position and AreaData fixed at creation to the adapter's
 * dispatchItemClick, so a rebind is needed to change them.
 */
final class AreaSelectClickListener implements View.OnClickListener {
    private final AreaSelectAdapter adapter;
    private final int position;
    private final AreaData data;

    private AreaSelectClickListener(AreaSelectAdapter adapter, int position, AreaData data) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    public static View.OnClickListener create(AreaSelectAdapter adapter, int position, AreaData data) {
        return new AreaSelectClickListener(adapter, position, data);
    }

    @Override
    public void onClick(View view) {
        this.adapter.dispatchItemClick(position, data, view);
    }
}
