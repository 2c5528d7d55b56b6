/*
 * Forwards a finished request's data and message to AddressPresenter.onItemsLoaded and returns
 * that method's boolean. The private constructor leaves create as the only way to build one.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class AddressAcceptor implements DataAcceptor {
    private final AddressPresenter presenter;

    private AddressAcceptor(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataAcceptor create(AddressPresenter presenter) {
        return new AddressAcceptor(presenter);
    }

    @Override
    public boolean onAcceptData(Object data, String msg) {
		return presenter.onItemsLoaded(data, msg);
	}
}
