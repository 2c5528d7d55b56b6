/*
 * Combines the send-message request of SendMsgView with showing a FactoryInfo.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.FactoryInfo;
import com.torverio.app.mvp.BaseView;

public interface FactoryPageView extends SendMsgView,BaseView {
    void showFactory(FactoryInfo factoryInfo);
}
