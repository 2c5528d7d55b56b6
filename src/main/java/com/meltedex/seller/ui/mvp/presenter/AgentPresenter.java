/*
 * Loads one agent by the id the view has selected and spreads its fields across the view's pair,
 * list, text and detail slots. It can also post a favorite for an agent.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.model.Agent;
import com.meltedex.seller.ui.mvp.view.AgentView;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;

public class AgentPresenter extends BasePresenter<AgentView> {

    /**
     * Reached via ForwardingAcceptor. The object is cast to Agent, so the request must deliver
     * that type.
     */
    final boolean onAgentLoaded(Object object, String error) {
        Agent agent = (Agent) object;
        view.showPair(agent.agent_name, agent.agent_logo, agent.agent_score);
        view.showList(agent.agent_image_url, false);
        view.showText(agent.member_id);
        view.showAgentDetail(agent);
        return false;
    }

    public void loadAgent() {
        // Returns quietly when no view is attached, before the selection is read.
        if (view == null)
            return;
        String agentId = (String) view.getSelected();
        requestPageNormalData(NetEngine.getService().getAgent(agentId), ForwardingAcceptor.create(this));
    }

    public void postAgentFavorite(String agentId, int cancel, String targetName) {
        // Passes 3 as the first argument of postFavorite; StoreDetailPresenter passes 2 for
        // stores.
        requestNormalData(NetEngine.getService().postFavorite(3, agentId, cancel, targetName));
    }
}
