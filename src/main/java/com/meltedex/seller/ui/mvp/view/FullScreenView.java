/*
 * Joins the loading callbacks of BaseLoadView with ListDataView and a request parameter.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;

public interface FullScreenView extends BaseLoadView, ListDataView {
    Object getRequestParams();
}
