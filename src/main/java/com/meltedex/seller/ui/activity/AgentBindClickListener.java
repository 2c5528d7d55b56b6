/*
 * Forwards each click to the static AgentDetailActivity.showContentDialog, passing the Agent
 * captured at creation and the clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.meltedex.seller.ui.mvp.model.Agent;

// Wrapper for AgentDetailActivity's onClickListener (content dialog)
final class AgentBindClickListener implements View.OnClickListener {
    /**
     * Set once by create, so every click of this listener reports the same Agent.
     */
    private final Agent agent;

    private AgentBindClickListener(Agent agent) {
        this.agent = agent;
    }

    public static View.OnClickListener create(Agent agent) {
        return new AgentBindClickListener(agent);
    }

    @Override
    public void onClick(View view) {
        AgentDetailActivity.showContentDialog(agent, view);
    }
}
