/*
 * Runs a paged goods search for the view's keyword through the list presenter, and separately
 * fetches autocomplete suggestions and passes the raw result to the view.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.UploadResultView;
import com.utils.NetEngine;
import com.torverio.app.callback.HttpResult;
import com.torverio.app.mvp.ListPresenter;

public class AgentListPresenter extends ListPresenter<UploadResultView> {

    /**
     * Reached through SuggestionsCallback; the whole HttpResult goes to the view without being
     * unpacked.
     */
    boolean onSuggestionsLoaded(HttpResult res) {
        view.showResult(res);
        return false;
    }

    public void loadSuggestions(String keyword) {
        requestNormalData(NetEngine.getService().autoComplete(keyword), SuggestionsCallback.create(this), false, -1);
    }

    @Override
    public void getData() {
        // The keyword is cast to String, so the view must return a String or null. page is kept by
        // ListPresenter.
        String id = (String) view.getKeyword();
        requestNormalListData(NetEngine.getService().searchGoods(id, page));
    }
}
