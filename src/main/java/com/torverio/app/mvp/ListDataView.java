package com.torverio.app.mvp;

/**
 * A screen with a paged list: the presenter hands it each page and the refresh and footer states.
 */
public interface ListDataView extends BaseView {
    void showData(Object data, boolean canLoadMore);

    void showError(String errorMsg);

    void showRefreshing(boolean isShow);

    void updateFooter(boolean canLoadMore);
}
