/*
 * Fetches one raise order for the given query through the paging request helper.
 * RaiseDetailAcceptor routes the reply to onRaiseDetailLoaded, which casts it to Raise and shows
 * it.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.welralia.ApiService;
import com.meltedex.seller.ui.mvp.model.Raise;
import com.meltedex.seller.ui.mvp.view.RaiseView;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;

public class RaiseDetailPresenter extends BasePresenter<RaiseView> {
    
	
	/**
	 * 请求众筹订单详情
	 */
	public void loadRaiseDetail(String query) {
        ApiService service = NetEngine.getService();
        requestPageNormalData(service.getRaiseOrder(query), RaiseDetailAcceptor.create(this));
    }
    final boolean onRaiseDetailLoaded(Object data, String msg) {
        view.showRaise((Raise) data);
        return false;
    }
}
