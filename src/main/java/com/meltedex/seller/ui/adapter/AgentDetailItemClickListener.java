package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.torverio.ui.cache.KeyValue;

/**
 * Click listener that hands a position and item to AgentDetailAdapter.
 */
final class AgentDetailItemClickListener implements View.OnClickListener {

    private final AgentDetailAdapter adapter;
    private final int position;
    private final KeyValue item;

    private AgentDetailItemClickListener(AgentDetailAdapter adapter, int position, KeyValue item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * Position and item are fixed at creation; unlike AgentDetailPageClickListener, this one
     * keeps the position.
     */
    public static View.OnClickListener create(AgentDetailAdapter adapter, int position, KeyValue item) {
        return new AgentDetailItemClickListener(adapter, position, item);
    }

    @Override
    public void onClick(View v) {
        // Passes both with the clicked view to dispatchItemClick.
        adapter.dispatchItemClick(position, item, v);
    }
}
