/*
 * View contract for screens that show an Agent and can also send messages.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import com.meltedex.seller.ui.mvp.model.Agent;
import com.meltedex.seller.ui.mvp.view.SendMsgView;
import com.torverio.app.mvp.BaseView;

public interface AgentView extends SendMsgView, BaseView {

    void showAgent(Agent agent);

}
