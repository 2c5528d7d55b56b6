/*
 * Loads factory info and sends messages for a factory page. loadFactoryInfo stores the
 * SendMsgDialog and fires an API request with this presenter as its callback. onSuccess parses the
 * JSON envelope and either shows the factory, asks the user to complete the profile, or shows the
 * server info and opens login. The stored dialog is dismissed on every outcome except a displayed
 * factory, an empty body or a JSON parse error. sendMessage is independent: it posts the view's
 * message request on the io scheduler and reports the result on the main thread.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.text.TextUtils;
import android.view.View;

import com.welralia.API;
import com.google.gson.Gson;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.FactoryInfoActivity;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.mvp.model.FactoryInfo;
import com.meltedex.seller.ui.mvp.model.req.ReqSendMsg;
import com.meltedex.seller.ui.mvp.view.FactoryPageView;
import com.meltedex.seller.ui.widget.dialog.SendMsgDialog;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.Callbacks;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class FactoryInfoPresenter2 extends BasePresenter<FactoryPageView> implements Callbacks.RequestCallback {
    // 供网络回调触发事件关闭弹窗
    private SendMsgDialog listener;
    final void openFactoryInfo(final View v, BaseDialog dialog) {
        // 跳转至厂商信息页面
        UiSwitch.single(view.getContext(), FactoryInfoActivity.class);
    }

    /**
     * Keeps the dialog so the network callbacks can dismiss it; null is allowed because each
     * dismiss checks for it first.
     */
    public void loadFactoryInfo(SendMsgDialog listener) {
        this.listener = listener;
        // 获取厂商信息
        API.getFactoryInfo(view.getContext(), this, "getfactoryinfo");
    }

    public void sendMessage(String content) {
        final ReqSendMsg reqSendMsg = view.getSendMsgRequest();
        // A null or zero-length content is replaced by the hint_msg string resource before the
        // request is sent.
        reqSendMsg.msg_content = TextUtils.isEmpty(content) ? view.getContext().getString(R.string.hint_msg) : content;
        addSubscription(
                NetEngine.getService().sendMessage(
                        reqSendMsg.to_member_id, reqSendMsg.msg_type,
                        reqSendMsg.msg_title, reqSendMsg.msg_content).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new SB(view.getContext()){
                    public void onSendResult(RES res) {
                        Toasts.show(FactoryInfoPresenter2.this.view.getContext(), null, res.info);
                        if (res.status == RES.STATUS_OK) {}
                    }

                    @Override
                    public void next(Object o) {
                        // SB delivers results through next, and the cast expects the sendMessage
                        // response to be a RES.
                        onSendResult((RES) o);
                    }

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        FactoryInfoPresenter2.this.view.show("发送失败");
                    }
                })
        );
    }

    @Override
    public void onFail(Exception errorCode) {
        view.show("获取厂商信息失败");
        if (listener != null)
            listener.dismiss();
    }

    @Override
    public void onSuccess(String dataJson, String t) {
        // A null or empty body is ignored without touching the view or the dialog.
        if (!TextUtils.isEmpty(dataJson)) {
            try {
                JSONObject jsonObject = new JSONObject(dataJson);
                // optInt gives 0 for a missing status, and optString gives an empty string for
                // missing info or datas, so a partial body does not throw here.
                int status = jsonObject.optInt("status");
                String info = jsonObject.optString("info");
                String datas = jsonObject.optString("datas");
                if (status == RES.STATUS_OK) {
                    // An OK status with no datas means the profile is missing, so the user is
                    // offered a jump to the factory info screen instead.
                    if (!TextUtils.isEmpty(datas)) {
                        FactoryInfo factoryInfo = new Gson().fromJson(datas, FactoryInfo.class);
                        view.showFactory(factoryInfo);
                    } else {
                        new ConfirmDialog(
                                view.getContext(),
                                "请先完善厂商资料",
                                "去完善",
                                FactoryInfoClickCallback.create(this),
                                true);
                        if (listener != null)
                            listener.dismiss();
                    }
                } else {
                    view.show(info);
                    if (listener != null)
                        listener.dismiss();
                    // Any non-OK status is answered by showing the server info, closing the dialog
                    // and opening the login screen.
                    UiSwitch.single(view.getContext(), LoginActivity.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }
}
