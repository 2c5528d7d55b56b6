/*
 * Stateless click handler whose single shared instance sends every click to the static
 * AgentDetailAdapter.ignoreClick.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

/**
 * Shared click listener that forwards to the static AgentDetailAdapter.ignoreClick.
 *
 * @see AgentDetailAdapter#ignoreClick(View)
 */
final class AgentDetailStaticClickListener implements View.OnClickListener {

    /**
     * Created once when the class loads. Because the listener has no fields, the same object can
     * be set on any number of views.
     */
    private static final AgentDetailStaticClickListener INSTANCE = new AgentDetailStaticClickListener();

    private AgentDetailStaticClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
        AgentDetailAdapter.ignoreClick(v);
    }
}
