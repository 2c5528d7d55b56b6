/*
 * Serves a RaiseItemView in two ways. getData pages through a raise's order details, keyed by the
 * title the view supplies. loadRaiseItem fetches one raise, and RaiseItemAcceptor routes the reply
 * to onRaiseItemLoaded.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.model.RaiseItem;
import com.meltedex.seller.ui.mvp.view.RaiseItemView;
import com.utils.NetEngine;
import com.torverio.app.mvp.ListPresenter;

public class RaiseItemPresenter extends ListPresenter<RaiseItemView> {

	@Override
	public void getData() {
		requestPageListData(NetEngine.getService().getRaiseOrderDetails(view.getRaiseTitle(), page), true);
    }
	
	public void loadRaiseItem(String query) {
        requestNormalData(NetEngine.getService().getRaise(query), RaiseItemAcceptor.create(this));
    }
    final boolean onRaiseItemLoaded(Object data, String msg) {
        view.showRaiseItem((RaiseItem) data);
        return false;
    }
}
