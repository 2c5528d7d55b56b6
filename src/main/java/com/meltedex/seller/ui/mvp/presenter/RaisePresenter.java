/*
 * Submits a raise order for a MessageView. The reply comes back through RaiseAcceptor to
 * onRaiseResult, which shows the StringHolder's value as a message.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.welralia.ApiService;
import com.meltedex.seller.StringHolder;
import com.meltedex.seller.ui.mvp.view.MessageView;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;

public class RaisePresenter extends BasePresenter<MessageView> {
    
	
	/**
	 * 提交众筹订单
	 */
	public void submitRaise(String raiseId, String areaId, String mobile, int num) {
        ApiService service = NetEngine.getService();
        // num is sent as its decimal string, so 3 becomes "3".
        requestNormalData(service.submitRaiseOrder(raiseId, areaId, mobile, "" + num), RaiseAcceptor.create(this), true);
    }

    final boolean onRaiseResult(Object data, String msg) {
        StringHolder response = (StringHolder) data;
        view.showMessage(response.value);
        return false;
    }
}
