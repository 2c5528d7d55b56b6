/*
 * Adapts StoreDetailPresenter.onVisitsLoaded to ResultChecker; its boolean goes back unchanged,
 * and true stops the calling request from handling that result itself.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.HttpResult;
import com.torverio.app.callback.ResultChecker;

final class StoreVisitsCallback implements ResultChecker {
    private final StoreDetailPresenter presenter;

    private StoreVisitsCallback(StoreDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultChecker create(StoreDetailPresenter presenter) {
        return new StoreVisitsCallback(presenter);
    }

    @Override
    public boolean check(HttpResult result) {
        return presenter.onVisitsLoaded(result);
    }
}
