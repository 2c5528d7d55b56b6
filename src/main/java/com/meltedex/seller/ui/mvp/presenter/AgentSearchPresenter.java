/*
 * Fetches paged agent search results using request parameters from the view, with is_recommend
 * forced to "0". It gives the list presenter a holder that caches the results locally under key 1.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.model.Agent;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.view.FooterView;
import com.utils.NetEngine;
import com.torverio.app.callback.ValueHolder;
import com.torverio.app.mvp.ListPresenter;

import java.util.ArrayList;

public class AgentSearchPresenter extends ListPresenter<FooterView> {

    @Override
    public void getData() {
        if (view == null)
            return;

        // The request object from the view is changed in place, so is_recommend stays "0" on that
        // object after this call.
        final ReqStoreList req = (ReqStoreList) view.getRequestParams();
        req.is_recommend = "0";

        // setValue replaces the agents stored under key 1 by deleting them and then saving the new
        // list; getValue reads back from the same key.
        ValueHolder valueHolder = new ValueHolder() {

            public ArrayList cachedAgents() {
                return Agent.getList(1);
            }

            @Override
            public void setValue(Object data) {
                Agent.del(1);
                Agent.saveList((ArrayList) data, 1);
            }

            @Override
            public Object getValue() {
                return cachedAgents();
            }
        };
        // page is kept by ListPresenter; every filter on req is sent as a separate argument.
        requestPageListData(NetEngine.getService().searchAgents(req.key, req.cid, req.is_recommend, req.sort, req.area, req.yeare, req.sale, req.is_friend, page), null, valueHolder, null, false);
    }
}
