/*
 * Wraps AgentListPresenter.onSuggestionsLoaded as a ResultChecker; returning true tells the
 * calling request it has taken the result over, so the default success, login and error handling
 * is skipped.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.HttpResult;
import com.torverio.app.callback.ResultChecker;

final class SuggestionsCallback implements ResultChecker {
    private final AgentListPresenter presenter;

    private SuggestionsCallback(AgentListPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultChecker create(AgentListPresenter presenter) {
        return new SuggestionsCallback(presenter);
    }

    @Override
    public boolean check(HttpResult result) {
        return presenter.onSuggestionsLoaded(result);
    }
}
