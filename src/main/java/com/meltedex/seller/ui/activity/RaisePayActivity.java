/*
 * Pays for one raise order. Each payment button asks the server for a charge for the order id
 * taken from the launch extras, and a usable charge is handed to the Pingpp SDK. The SDK's outcome
 * returns through onActivityResult. That shows either a success dialog leading to
 * RaiseMineActivity or a failure dialog whose own action is empty.
 */
package com.meltedex.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.welralia.API;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.presenter.StatusPresenter;
import com.meltedex.seller.ui.mvp.view.StatusView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.pingplusplus.android.Pingpp;
import com.torverio.app.callback.Callbacks.RequestCallback;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class RaisePayActivity extends BaseActivity implements StatusView {
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.btn_alipay)
    ImageButton btnAlipay;
    @BindView(R.id.btn_wx)
    ImageButton btnWx;

    /**
     * Read from the id extra, which RaiseOrderActivity.showMessage or RaiseDetailActivity's
     * continue-pay action puts there. It is null if the activity started without extras.
     */
    private String orderId;

    public StatusPresenter newPresenter() {
        return new StatusPresenter();
    }

    /**
     * 通过charge参数启动付款
     * @param charge 付款charge
     */
    public void startPayment(String charge) {
        try {
            JSONObject jsonObject = new JSONObject(charge);
            // Only status 1 proceeds: its datas string is the charge given to Pingpp, and any
            // other status shows the server's info text. Example: status 0 with info text toasts
            // that text and starts no payment.
            int state = jsonObject.optInt("status");
            if (state == 1) {
                Pingpp.createPayment(this, jsonObject.optString("datas"));
            } else {
                toast(jsonObject.optString("info"));
            }

        } catch (JSONException e) {
            toast("参数错误，请稍候再试");
            e.printStackTrace();
        }
    }

    /**
     * Used as the failure dialog's action. Its body is empty, so choosing it does nothing beyond
     * what ConfirmDialog itself does.
     */
    static void onDialogCancel(View view, BaseDialog dialog) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_raise_pay;
    }

    @Override
    public void initListeners() {
        // The channel strings are passed unchanged to API.getCharge: 1 for btnAlipay and 2 for
        // btnWx.
        btnAlipay.setOnClickListener(new PayClickListener("1"));
        btnWx.setOnClickListener(new PayClickListener("2"));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId  = bundle.getString("id");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK results are examined; any other result code shows no dialog.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (result.equals("success")) {
                    new ConfirmDialog(getContext(), "支付成功", "我的众筹",
                            this::onOpenMineClick, true);
                } else {
                    new ConfirmDialog(getContext(), "支付失败", "继续支付",
                            RaisePayActivity::onDialogCancel, true);
                }
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg");
                Log.d("PayWebActivity", result);
                Log.d("PayWebActivity", errorMsg);
                Log.d("PayWebActivity", extraMsg);
            }
        }
    }

    final void onOpenMineClick(View v, BaseDialog dlg) {
        UiSwitch.single(getContext(), RaiseMineActivity.class);
    }

    private class PayClickListener implements View.OnClickListener{

        private String channel;

        public PayClickListener(String channel){
            this.channel = channel;
        }
        @Override
        public void onClick(View v) {
            // Each click sends a new charge request with this listener's channel. A failure is
            // logged and toasted, and a success goes straight to startPayment.
            API.getCharge(getContext(), new RequestCallback() {
                @Override
                public void onSuccess(String json, String tag) {
                    startPayment(json);
                }

                @Override
                public void onFail(Exception e) {
                    Log.d("PayWebActivity", "" + e.getMessage());
                    toast("网络异常，请稍候再试");
                }
            }, channel, orderId,
                    "");
        }
    }
}
