/*
 * Binds one AgentsAdapter row holder to a click handler that hands the holder and the clicked view
 * back to the adapter's dispatchItemClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

final class AgentsClickListener implements View.OnClickListener {
    private final AgentsAdapter adapter;
    private final AgentsAdapter.VHolder holder;
    private AgentsClickListener(AgentsAdapter adapter, AgentsAdapter.VHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Static factory; the constructor is private, so listeners are only made here.
     */
    public static View.OnClickListener create(AgentsAdapter adapter, AgentsAdapter.VHolder holder) {
        return new AgentsClickListener(adapter, holder);
    }

    @Override
    public void onClick(View view) {
        this.adapter.dispatchItemClick(holder, view);
    }
}
