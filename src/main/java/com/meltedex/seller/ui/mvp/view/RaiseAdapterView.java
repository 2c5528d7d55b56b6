package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;

/**
 * ListDataView plus the screen's getEmptyMessage, which PagedListPresenter does not read.
 */
public interface RaiseAdapterView extends ListDataView {
    Object getEmptyMessage();
}
