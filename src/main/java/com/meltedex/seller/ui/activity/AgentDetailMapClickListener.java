/*
 * Binds one activity and one Agent into a click listener; each click calls openMap on that
 * activity with the stored Agent and the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Agent;

// Wrapper for AgentDetailActivity's onClickListener (open map)
final class AgentDetailMapClickListener implements View.OnClickListener {
    private final AgentDetailActivity activity;
    private final Agent agent;

    private AgentDetailMapClickListener(AgentDetailActivity activity, Agent agent) {
        this.activity = activity;
        this.agent = agent;
    }

    /**
     * The constructor is private, so this factory is the only way to build one; it returns the
     * plain View.OnClickListener type.
     */
    public static View.OnClickListener create(AgentDetailActivity activity, Agent agent) {
        return new AgentDetailMapClickListener(activity, agent);
    }

    @Override
    public void onClick(View view) {
        activity.openMap(agent, view);
    }
}
