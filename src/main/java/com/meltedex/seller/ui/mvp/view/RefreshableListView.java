/*
 * List view that can be asked to refresh its list and supplies a tag object.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;

public interface RefreshableListView extends ListDataView {

    void refreshList();

    Object getTag();
}
