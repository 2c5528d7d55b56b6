/*
 * Hands the raise fetched by RaiseItemPresenter.loadRaiseItem to onRaiseItemLoaded, which casts it
 * to RaiseItem for the view. It returns that method's boolean.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class RaiseItemAcceptor implements DataAcceptor {
    private final RaiseItemPresenter presenter;

    private RaiseItemAcceptor(RaiseItemPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataAcceptor create(RaiseItemPresenter presenter) {
        return new RaiseItemAcceptor(presenter);
    }

    @Override
    public boolean onAcceptData(Object data, String msg) {
		return presenter.onRaiseItemLoaded(data, msg);
	}
}
