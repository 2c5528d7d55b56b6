/*
 * Supplies a ReqSendMsg; FactoryPageView inherits this request getter.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.req.ReqSendMsg;
import com.torverio.app.mvp.BaseView;

public interface SendMsgView extends BaseView{
    ReqSendMsg getSendMsgRequest();
}
