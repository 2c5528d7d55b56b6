/*
 * Sends goods requests for a GoodsView2: one goods by id, a store's goods through a query map, and
 * a favorite request. Replies to the first two come back through GoodsDetailAcceptor and
 * GoodsListAcceptor to the onGoods*Loaded methods, which cast the data for the view. The favorite
 * request is given no acceptor.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.welralia.ApiService;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.meltedex.seller.ui.mvp.view.GoodsView2;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.ParamsUtils;

import java.util.ArrayList;

public class GoodsPresenter extends BasePresenter<GoodsView2> {
    
	/**
	 * Fetches one goods by its id through the paging request helper.
	 */
	public void loadGoods(String goodsId) {
		ApiService service = NetEngine.getService();
        requestPageNormalData(service.getGoods(goodsId), GoodsDetailAcceptor.create(this));
	}
	
	public void postGoodsFavorite(String goodsId, int cancel, String targetName) {
		ApiService service = NetEngine.getService();
		requestNormalData(service.postFavorite(1, goodsId, cancel, targetName));
    }
    public void loadStoreGoods(String storeId) {
		ApiService service = NetEngine.getService();
		// The params are built through static ParamsUtils calls in the order init, put, ok, and
		// the search receives whatever ok returns.
		ParamsUtils.init();
		ParamsUtils.put("sid", storeId);
        requestNormalData(service.searchGoodsByQuery(ParamsUtils.ok()), GoodsListAcceptor.create(this));
    }
	final boolean onGoodsListLoaded(Object data, String msg) {
        view.showGoodsList((ArrayList) data);
        return false;
    }
    final boolean onGoodsDetailLoaded(Object data, String msg) {
        view.showGoods((Goods) data);
        return false;
    }
}
