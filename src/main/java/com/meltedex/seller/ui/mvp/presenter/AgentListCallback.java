package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.HttpResult;
import com.torverio.app.callback.ResultChecker;

final class AgentListCallback implements ResultChecker {
    private final AgentListPresenter presenter;

    private AgentListCallback(AgentListPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultChecker create(AgentListPresenter presenter) {
        return new AgentListCallback(presenter);
    }

    @Override
    public boolean check(HttpResult result) {
        return presenter.onAgentListLoaded(result);
    }
}
