/*
 * Sends a crash log's message, model and app version to the reportError service and lets the base
 * presenter's requestNormalData deliver the response to the given acceptor.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import com.meltedex.seller.ui.mvp.model.common.CrashLog;
import com.utils.NetEngine;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.mvp.BaseView;
import com.torverio.app.callback.DataAcceptor;

/**
 * 上传错误日志
 */
public class CrashLogUploader extends BasePresenter<BaseView> {

    public void uploadCrashLog(CrashLog crashLog, DataAcceptor dataAcceptor) {
        // crashLog must be non-null, because its three fields are read while the request is built.
        requestNormalData(
                NetEngine.getService().reportError(
                        crashLog.message,
                        crashLog.model,
                        crashLog.app_version
                ), dataAcceptor
        );
    }
}
