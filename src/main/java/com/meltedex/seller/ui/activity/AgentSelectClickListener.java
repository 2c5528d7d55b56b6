/*
 * Sends each click to onClearHistory on the AgentSelectActivity passed to create, with the clicked
 * view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for AgentSelectActivity's onClickListener lambda (clear history)
final class AgentSelectClickListener implements View.OnClickListener {
    private final AgentSelectActivity activity;

    private AgentSelectClickListener(AgentSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this factory as the sole way to build one.
     */
    public static View.OnClickListener create(AgentSelectActivity activity) {
        return new AgentSelectClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onClearHistory(view);
    }
}
