/*
 * Pages goods search results for a store list. getData builds a query map from the view's
 * ReqStoreList and the inherited page counter, then passes it to searchGoodsByQuery through
 * requestPageListData.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.welralia.ApiService;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.view.SimpleListView;
import com.utils.NetEngine;
import com.torverio.app.callback.ValueHolder;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.utils.ParamsUtils;

import java.util.ArrayList;

public class StoreListPresenter2 extends ListPresenter<SimpleListView> {
    @Override
    public void getData() {
        ReqStoreList req = (ReqStoreList) view.getRequest();
        ApiService service = NetEngine.getService();
        // ParamsUtils is used through static calls, so init must come before the puts and ok after
        // them, and this sequence must not interleave with another use of the same builder.
        ParamsUtils.init();
        ParamsUtils.put("sid", req.sid);
        ParamsUtils.put("p", page);
        ParamsUtils.put("cid", req.cid);
        ParamsUtils.put("k", req.key);
        ParamsUtils.put("sort", req.sort);
        ParamsUtils.put("special", req.special);
        // The result checker is null and the ValueHolder keeps nothing, so the page data is
        // handled only by whatever requestPageListData does with its own arguments.
        requestPageListData(service.searchGoodsByQuery(ParamsUtils.ok()), null, new ValueHolder() {
            @Override
            public ArrayList getValue() {
                return null;
            }

            @Override
            public void setValue(Object arrayList) {

            }
        }, null, false);
    }
}
