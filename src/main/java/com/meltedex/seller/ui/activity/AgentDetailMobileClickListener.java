/*
 * Binds one activity and one Agent so that each click calls dialMobile with that Agent and the
 * clicked view; both references are fixed at creation.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Agent;

// Wrapper for AgentDetailActivity's onClickListener (dial mobile)
final class AgentDetailMobileClickListener implements View.OnClickListener {
    private final AgentDetailActivity activity;
    private final Agent agent;

    private AgentDetailMobileClickListener(AgentDetailActivity activity, Agent agent) {
        this.activity = activity;
        this.agent = agent;
    }

    /**
     * Each call builds a new listener, so different agents need separate listeners.
     */
    public static View.OnClickListener create(AgentDetailActivity activity, Agent agent) {
        return new AgentDetailMobileClickListener(activity, agent);
    }

    @Override
    public void onClick(View view) {
        activity.dialMobile(agent, view);
    }
}
