/*
 * List view that supplies a shop id object and receives an int position.
 */
package com.meltedex.seller.ui.mvp.view;

import com.torverio.app.mvp.ListDataView;

public interface PositionView extends ListDataView {
    Object getShopId();

    void showPosition(int position);
}
