/*
 * Pages through a shop's albums for the shop id the view supplies, and reports each result's total
 * to the view.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.PositionView;
import com.utils.NetEngine;
import com.utils.RES;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.app.callback.HttpResult;
import com.torverio.app.callback.ResultChecker;

public class ShopListPresenter extends ListPresenter<PositionView> {

    public ShopListPresenter() {
    }

    @Override
    public void getData() {
        requestPageListData(NetEngine.getService().getAlbums((String) view.getShopId(), page), new ResultChecker() {
            @Override
            public boolean check(HttpResult result) {
                // Every result must be a RES; its total is passed to showPosition before the
                // checker returns false.
                RES res = (RES) result;
                view.showPosition(res.total);
                return false;
            }
        });
    }
}
