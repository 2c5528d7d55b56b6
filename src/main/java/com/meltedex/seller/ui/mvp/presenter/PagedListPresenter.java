/*
 * List presenter for a RaiseAdapterView that requests the user's raise orders for the current page
 * through the list paging helper.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.RaiseAdapterView;
import com.utils.NetEngine;
import com.torverio.app.mvp.ListPresenter;

public class PagedListPresenter extends ListPresenter<RaiseAdapterView> {

	/**
	 * 加载数据
	 */
	@Override
	public void getData() {
		requestPageListData(NetEngine.getService().getUserRaiseOrders(page));
	}
}
