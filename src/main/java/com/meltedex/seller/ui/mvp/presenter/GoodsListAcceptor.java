/*
 * Hands the result of GoodsPresenter.loadStoreGoods to onGoodsListLoaded, which shows it as a
 * goods list. It returns that method's boolean.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class GoodsListAcceptor implements DataAcceptor {
    private final GoodsPresenter presenter;

    private GoodsListAcceptor(GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataAcceptor create(GoodsPresenter presenter) {
        return new GoodsListAcceptor(presenter);
    }

    @Override
    public boolean onAcceptData(Object data, String msg) {
		return presenter.onGoodsListLoaded(data, msg);
	}
}
