/*
 * Loads store information and shows it as an Agent. loadStoreInfo keeps the SendMsgDialog and
 * starts the API request. onSuccess reads status, info and datas from the JSON envelope and shows
 * the parsed Agent, offers to complete the store profile when datas is empty, or shows info and
 * opens login on any non-OK status. The kept dialog is dismissed on every outcome except a
 * displayed Agent or a parse error.
 */
package com.meltedex.seller.ui.mvp.presenter.account;

import android.text.TextUtils;
import android.view.View;

import com.welralia.API;
import com.google.gson.Gson;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.activity.StoreInfoActivity;
import com.meltedex.seller.ui.mvp.model.Agent;
import com.meltedex.seller.ui.widget.dialog.SendMsgDialog;
import com.utils.RES;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.Callbacks;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreInfoPresenter2 extends BasePresenter<AgentView> implements Callbacks.RequestCallback {
    // 供网络回调触发事件关闭弹窗
    private SendMsgDialog listener;

    final void openStoreInfo(final View v, BaseDialog dialog) {
        // 跳转至店铺信息页面
        UiSwitch.single(view.getContext(), StoreInfoActivity.class);
    }
    public void loadStoreInfo(SendMsgDialog listener) {
        this.listener = listener;
        API.getStoreInfo(view.getContext(), this, "getStoreInfo");
    }

    @Override
    public void onFail(Exception errorCode) {
        if (listener != null)
            listener.dismiss();
        view.show("获取店铺信息失败");
    }

    @Override
    public void onSuccess(String dataJson, String t) {

        try {
            // There is no emptiness check here, unlike FactoryInfoPresenter2, so an empty body
            // fails to parse and lands in the catch below.
            JSONObject jsonObject = new JSONObject(dataJson);

            int status = jsonObject.optInt("status");
            String info = jsonObject.optString("info");
            String datas = jsonObject.optString("datas");
            if (status == RES.STATUS_OK) {
                // An OK status with empty datas means no store profile exists yet, so a dialog
                // offers the store info screen.
                if (!TextUtils.isEmpty(datas)) {
                    Agent agent = new Gson().fromJson(datas, Agent.class);
                    view.showAgent(agent);
                } else {
                    new ConfirmDialog(
                            view.getContext(),
                            "请先完善店铺资料",
                            "去完善",
                            StoreInfoClickCallback.create(this),
                            true);
                    if (listener != null)
                        listener.dismiss();
                }
            } else {
                // A non-OK status shows the server info, closes the dialog and sends the user to
                // the login screen.
                view.show(info);
                if (listener != null)
                    listener.dismiss();
                UiSwitch.single(view.getContext(), LoginActivity.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
