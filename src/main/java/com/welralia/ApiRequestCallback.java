package com.welralia;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.meltedex.seller.R;
import com.torverio.app.callback.ResultCallbacks;
import com.torverio.utils.NetUtils;
import com.torverio.utils.Toasts;
import com.torverio.widget.common.BaseDialog;
import com.torverio.widget.common.ConfirmDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Shared callback for form posts. Before forwarding to onPostError it can ask the user to open
 * network settings and can show a timeout toast.
 */
final class ApiRequestCallback extends StringCallback {
    final Context context;
    final ResultCallbacks.ResultCallback callback;
    final String tag;

    ApiRequestCallback(Context context, ResultCallbacks.ResultCallback callback, String tag) {
        this.context = context;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        //显示网络错误信息
        API.onNetError(context, e);

        // The dialog is shown in addition to the error callback. onPostError still runs afterwards.
        if (!NetUtils.isNetAvailable(context)) {
            //网络不可用时用dialog提示去设置
            new ConfirmDialog(context, "监测到您的网络不可用,是否去设置打开?", "去设置",
                    (view, dialog) -> openWifiSettings(context, view, dialog), true);

        }
        // This tests a different message than onNetError's exact "timeout", so at most one of the
        // two timeout toasts appears.
        if (e.getMessage() != null && e.getMessage().startsWith("java.net.SocketTimeoutException"))
            Toasts.toast(context, R.string.time_out);//用toast提示：网络连接超时

        callback.onPostError(e, tag);
    }

    @Override
    public void onResponse(String response, int id) {
        //请求数据成功走相应回调之后返回
        callback.onPostSuccess(response, tag);
    }


    static void openWifiSettings(Context context, View view, BaseDialog dialogContains) {
        // Opens the system Wi-Fi settings screen. The view and dialog arguments are not read.
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }


}
