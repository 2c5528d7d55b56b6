/*
 * Shows a FactoryInfo and gets a callback once a submission has completed.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.FactoryInfo;
import com.torverio.app.mvp.BaseView;

public interface FactoryInfoView extends BaseView {
    void showFactory(FactoryInfo factoryInfo);
    void onSubmitted();
}
