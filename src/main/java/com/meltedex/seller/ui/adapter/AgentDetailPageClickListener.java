/*
 * Click handler that keeps an adapter and one item. On click it passes that item and the clicked
 * view to the adapter's openDetailPage.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.torverio.ui.cache.KeyValue;

/**
 * Click listener that opens the detail page of an AgentDetailAdapter item.
 */
final class AgentDetailPageClickListener implements View.OnClickListener {

    private final AgentDetailAdapter adapter;
    private final KeyValue item;

    private AgentDetailPageClickListener(AgentDetailAdapter adapter, KeyValue item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(AgentDetailAdapter adapter, KeyValue item) {
        return new AgentDetailPageClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        // The item passed is the one given to create, and no position is involved.
        adapter.openDetailPage(item, v);
    }
}
