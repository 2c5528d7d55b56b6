/*
 * Hands the raise order fetched by RaiseDetailPresenter.loadRaiseDetail to onRaiseDetailLoaded,
 * which casts it to Raise for the view. It returns that method's boolean.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class RaiseDetailAcceptor implements DataAcceptor {
    private final RaiseDetailPresenter presenter;

    private RaiseDetailAcceptor(RaiseDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataAcceptor create(RaiseDetailPresenter presenter) {
        return new RaiseDetailAcceptor(presenter);
    }

    @Override
    public boolean onAcceptData(Object data, String msg) {
		return presenter.onRaiseDetailLoaded(data, msg);
	}
}
