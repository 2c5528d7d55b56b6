/*
 * Passes the goods-query result from StoreDetailPresenter.onStoreLoaded to onStoreProductsLoaded,
 * which casts it to RES and shows it at the current page. The presenter's return value is passed
 * back as the check result.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.HttpResult;
import com.torverio.app.callback.ResultChecker;

final class StoreProductsCallback implements ResultChecker {
    private final StoreDetailPresenter presenter;

    private StoreProductsCallback(StoreDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static ResultChecker create(StoreDetailPresenter presenter) {
        return new StoreProductsCallback(presenter);
    }

    @Override
    public boolean check(HttpResult result) {
        return presenter.onStoreProductsLoaded(result);
    }
}
