/*
 * Forwards the store-class response to StoreClassPresenter.onStoreClassesLoaded and returns
 * whatever that method returns. loadStoreClasses creates a new one for each request.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class StoreClassCallback implements DataAcceptor {
    private final StoreClassPresenter presenter;

    private StoreClassCallback(StoreClassPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataAcceptor create(StoreClassPresenter presenter) {
        return new StoreClassCallback(presenter);
    }

    @Override
    public boolean onAcceptData(Object object, String error) {
        return presenter.onStoreClassesLoaded(object, error);
    }
}
