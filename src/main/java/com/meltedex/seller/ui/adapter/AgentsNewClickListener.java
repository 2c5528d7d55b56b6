/*
 * Routes clicks on an AgentsNewAdapter row back to that adapter by passing the row's holder and
 * the clicked view to dispatchItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

final class AgentsNewClickListener implements View.OnClickListener {
    private final AgentsNewAdapter adapter;
    /**
     * A holder is kept rather than a position, so the adapter receives the holder object itself on
     * each click.
     */
    private final AgentsNewAdapter.VHolder holder;

    private AgentsNewClickListener(AgentsNewAdapter adapter, AgentsNewAdapter.VHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(AgentsNewAdapter adapter, AgentsNewAdapter.VHolder holder) {
        return new AgentsNewClickListener(adapter, holder);
    }

    @Override
    public void onClick(View view) {
        this.adapter.dispatchItemClick(holder, view);
    }
}
