/*
 * Pages through the user's visits, requesting the page number ListPresenter currently holds.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.ToolbarView;
import com.utils.NetEngine;
import com.torverio.app.mvp.ListPresenter;

public class OrderListPresenter extends ListPresenter<ToolbarView> {

    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getUserVisits(page));
    }

}
