/*
 * Adapts the framework's ResultChecker to UpdatePresenter: it keeps the manual flag given at
 * creation, hands each HttpResult to handleUpdateResult, and returns that method's boolean
 * unchanged.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import com.torverio.app.callback.HttpResult;
import com.torverio.app.callback.ResultChecker;


final class CheckUpdateCallback implements ResultChecker {

    private final UpdatePresenter presenter;
    private final boolean force;

    private CheckUpdateCallback(final UpdatePresenter presenter, final boolean force) {
        this.presenter = presenter;
        this.force = force;
    }

    public static ResultChecker create(final UpdatePresenter presenter, final boolean force) {
        return new CheckUpdateCallback(presenter, force);
    }

    @Override
    public boolean check(final HttpResult result) {
        return presenter.handleUpdateResult(force, result);
    }
}
