/*
 * Shows a StoreInfo and is called back after a save completes.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.StoreInfo;
import com.torverio.app.mvp.BaseView;

public interface StoreInfoView extends BaseView {

    void showStoreInfo(StoreInfo storeInfo);

    void onSaved();
}
