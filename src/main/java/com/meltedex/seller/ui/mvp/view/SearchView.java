/*
 * Supplies the search text and receives the raw HttpResult of the search.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.BaseView;
import com.torverio.app.callback.HttpResult;

/**
 * Describe: 搜索
 */
public interface SearchView extends BaseView {
    String getSearchText();

    void showResult(HttpResult httpResult);
}
