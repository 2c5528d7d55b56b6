package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.HttpResult;
import com.torverio.app.callback.ResultChecker;

final class StoreInfoCallback implements ResultChecker {
    private final StoreDetailPresenter presenter;

    private StoreInfoCallback(StoreDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultChecker create(StoreDetailPresenter presenter) {
        return new StoreInfoCallback(presenter);
    }

    @Override
    public boolean check(HttpResult result) {
        return presenter.onStoreInfoLoaded(result);
    }
}
