package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;

/**
 * A ListDataView that also hands over its request parameter.
 */
public interface ListStateView extends ListDataView {
    Object getRequestParams();

}
