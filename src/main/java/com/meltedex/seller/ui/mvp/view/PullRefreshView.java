/*
 * A ListDataView that also returns its request object via getRequest.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;

/**
 * Describe: 列表Pull Refresh
 */
public interface PullRefreshView extends ListDataView {
    Object getRequest();


}
