/*
 * Binds a SearchResultView to the base presenter; loadEmpty has an empty body.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.meltedex.seller.ui.mvp.view.SearchResultView;
import com.torverio.app.mvp.BasePresenter;

public class SearchResultPresenter extends BasePresenter<SearchResultView> {
    public void loadEmpty() {
    }
}
