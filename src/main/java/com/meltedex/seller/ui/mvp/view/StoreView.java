/*
 * Shows a Store and receives raw RES results, with or without an int position.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.Store;
import com.utils.RES;
import com.torverio.app.mvp.BaseView;

public interface StoreView extends BaseView {

    void showRes(RES res);
    void showResAt(RES res, int position);

    void showStore(Store store);
}
