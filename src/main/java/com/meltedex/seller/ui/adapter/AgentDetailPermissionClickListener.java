/*
 * Click handler that holds only an adapter. On any click it calls the adapter's
 * showPermissionDenied with the clicked view, and it keeps no item or position.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

/**
 * Click listener that forwards to AgentDetailAdapter.showPermissionDenied.
 */
final class AgentDetailPermissionClickListener implements View.OnClickListener {

    private final AgentDetailAdapter adapter;

    private AgentDetailPermissionClickListener(AgentDetailAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each call builds a new listener object around the given adapter.
     */
    public static View.OnClickListener create(AgentDetailAdapter adapter) {
        return new AgentDetailPermissionClickListener(adapter);
    }

    @Override
    public void onClick(View v) {
        adapter.showPermissionDenied(v);
    }
}
