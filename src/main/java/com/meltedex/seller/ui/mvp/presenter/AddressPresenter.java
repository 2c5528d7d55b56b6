/*
 * Loads the raises list through the paging request helper and passes the result, by way of an
 * AddressAcceptor, to the view.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.welralia.ApiService;
import com.meltedex.seller.ui.mvp.view.RaiseListView;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;

import java.util.ArrayList;

public class AddressPresenter extends BasePresenter<RaiseListView> {
    
	
	public void loadItems() {
        ApiService service = NetEngine.getService();
        requestPageNormalData(service.getRaises(), AddressAcceptor.create(this));
    }
    /**
     * Only AddressAcceptor calls this, so it is package-private. It hands the data to showRaises
     * as a raw ArrayList.
     */
    final boolean onItemsLoaded(Object data, String msg) {
        view.showRaises((ArrayList) data);
        return false;
    }
}
