/*
 * Sends one-off API requests where the caller supplies its own DataAcceptor; removeRaiseOrder is
 * the only request here.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAcceptor;

/**
 * 便捷发送api请求控制器
 */

public class SimpleRequestPresenter extends BasePresenter{

    public void removeRaiseOrder(String orderId, DataAcceptor dataAcceptor){

        requestNormalData(NetEngine.getService().removeRaiseOrder(orderId), dataAcceptor, true);
    }
}
