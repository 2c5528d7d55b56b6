/*
 * Requests album images for the view's current search text and hands each HttpResult the checker
 * receives unchanged to showResult, passing false and the R.string.reading text on to
 * requestNormalData.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.view.SearchView;
import com.utils.NetEngine;
import com.torverio.app.callback.HttpResult;
import com.torverio.app.callback.ResultChecker;
import com.torverio.app.mvp.BasePresenter;

public class ReadingPresenter extends BasePresenter<SearchView> {

    public void loadContent() {
        String sword = view.getSearchText();
        requestNormalData(NetEngine.getService().getAlbumImg(sword), new ResultChecker() {
            @Override
            public boolean check(HttpResult result) {
                view.showResult(result);
                return false;
            }
        }, false, R.string.reading);
    }

}
