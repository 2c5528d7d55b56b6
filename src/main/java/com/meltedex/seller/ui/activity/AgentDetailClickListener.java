/*
 * Routes each click to onCollectClick on one AgentDetailActivity, passing the clicked view through
 * unchanged.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for AgentDetailActivity's onClickListener
final class AgentDetailClickListener implements View.OnClickListener {
    /**
     * Held strongly and never reassigned, so the activity stays reachable while a view keeps this
     * listener.
     */
    private final AgentDetailActivity activity;

    private AgentDetailClickListener(AgentDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AgentDetailActivity activity) {
        return new AgentDetailClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCollectClick(view);
    }
}
