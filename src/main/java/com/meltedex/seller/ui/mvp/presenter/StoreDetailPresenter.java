/*
 * Loads one store's details and then sends two follow-up requests, one for the store's goods and
 * one for its visit records; the view shows each result as it arrives. The follow-ups start from
 * onStoreLoaded using the id that the callback carries, so they are sent only after the store
 * request succeeds. It can also post a favorite for a store.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.welralia.ApiService;
import com.meltedex.seller.ui.mvp.model.Store;
import com.meltedex.seller.ui.mvp.view.StoreView;
import com.utils.NetEngine;
import com.utils.RES;
import com.torverio.app.callback.HttpResult;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.ParamsUtils;

public class StoreDetailPresenter extends BasePresenter<StoreView> {

    private String storeId;
    /**
     * Page number sent as "p" in the goods query and passed to showResAt; nothing in this class
     * changes it from 1.
     */
    private int pageIndex = 1;

    boolean onVisitsLoaded(HttpResult result) {
        RES res = (RES) result;
        view.showRes(res);

        return false;
    }

    boolean onStoreLoaded(String id, Object object, String error) {
        view.showStore((Store) object);
        ApiService service = NetEngine.getService();
        // init is called before the puts, and ok() hands the collected parameters to the goods
        // query.
        ParamsUtils.init();
        ParamsUtils.put("sid", id);
        ParamsUtils.put("p", pageIndex);
        requestNormalData(service.searchGoodsByQuery(ParamsUtils.ok()), StoreProductsCallback.create(this), false, -1);
        // The visits request is sent right after the goods request without waiting, so either may
        // finish first.
        requestNormalData(NetEngine.getService().getVisits(id), StoreVisitsCallback.create(this), false, -1);

        return false;
    }

    final boolean onStoreProductsLoaded(HttpResult result) {
        RES res = (RES) result;
        view.showResAt(res, pageIndex);
        return false;
    }

    public void loadStoreDetail(String storeId) {
        this.storeId = storeId;
        // getStore is always asked for page 1.
        requestPageNormalData(NetEngine.getService().getStore(storeId, 1), StoreDetailCallback.create(this, storeId));
    }

    public void postStoreFavorite(String storeId, int cancel, String targetName) {
        requestNormalData(NetEngine.getService().postFavorite(2, storeId, cancel, targetName));
    }
}
