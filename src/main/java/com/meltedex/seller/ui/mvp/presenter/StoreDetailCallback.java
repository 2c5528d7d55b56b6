/*
 * Keeps the store id from loadStoreDetail and passes it, with the response, to onStoreLoaded,
 * which needs the id to request that store's goods and visits. The presenter's result is returned
 * unchanged.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class StoreDetailCallback implements DataAcceptor {
    private final StoreDetailPresenter presenter;
    private final String storeId;

    private StoreDetailCallback(StoreDetailPresenter presenter, String storeId) {
        this.presenter = presenter;
        this.storeId = storeId;
    }

    public static DataAcceptor create(StoreDetailPresenter presenter, String storeId) {
        return new StoreDetailCallback(presenter, storeId);
    }

    @Override
    public boolean onAcceptData(Object object, String error) {
        return presenter.onStoreLoaded(storeId, object, error);
    }
}
