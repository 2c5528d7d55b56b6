/*
 * Receives one Msg to show and a callback for when the message has been read.
 */
package com.meltedex.seller.ui.mvp.view;

import com.meltedex.seller.ui.mvp.model.Msg;
import com.torverio.app.mvp.BaseView;

/**
 * Describe: 消息显示
 */
public interface MsgView extends BaseView {
    void showMsg(Msg msg);
    void onMsgRead();
}
