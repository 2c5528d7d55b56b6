/*
 * Hands the result of GoodsPresenter.loadGoods to onGoodsDetailLoaded, which casts it to Goods and
 * shows it. It returns that method's boolean.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.torverio.app.callback.DataAcceptor;

final class GoodsDetailAcceptor implements DataAcceptor {
    private final GoodsPresenter presenter;

    private GoodsDetailAcceptor(GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    public static DataAcceptor create(GoodsPresenter presenter) {
        return new GoodsDetailAcceptor(presenter);
    }

    @Override
    public boolean onAcceptData(Object data, String msg) {
		return presenter.onGoodsDetailLoaded(data, msg);
	}
}
