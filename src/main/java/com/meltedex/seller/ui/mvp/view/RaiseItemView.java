/*
 * List view that returns a title string, shows one RaiseItem and supplies an empty-message object.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.RaiseItem;
import com.torverio.app.mvp.ListDataView;

public interface RaiseItemView extends ListDataView {
    String getRaiseTitle();
    void showRaiseItem(RaiseItem raiseItem);
    Object getEmptyMessage();
}
