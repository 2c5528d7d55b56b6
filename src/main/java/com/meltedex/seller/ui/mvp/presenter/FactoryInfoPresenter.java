/*
 * One RequestCallback handles both factory details and area responses, branching on the request
 * tag. loadFactoryInfo puts the view into state code 3 and requests with tag "getFactoryInfo". A
 * parsed response goes to showFactory, while a failure or bad JSON reports code 4 with a retry
 * listener that calls loadFactoryInfo again. A "getArea" response is written to area.json on a new
 * thread through AreaWriteTask. A successful write stores a timestamp and calls view.onSubmitted
 * on the UI thread.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.welralia.API;
import com.google.gson.Gson;
import com.meltedex.seller.ui.mvp.model.FactoryInfo;
import com.meltedex.seller.ui.mvp.view.FactoryInfoView;
import com.torverio.app.callback.Callbacks.RequestCallback;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.FileUtils;
import com.torverio.utils.SPUtil;
import com.torverio.widget.DialogHelper;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 厂房管理
 */
public class FactoryInfoPresenter extends BasePresenter<FactoryInfoView> implements RequestCallback {
    @Override
    public void onSuccess(String result, String tag) {
        if (view != null) {
            // Any tag other than "getArea" is treated as a factory info response.
            if (tag.equals("getArea")) {
                DialogHelper.dismissProgressDialog();
                new Thread(AreaWriteTask.create(this, result)).start();
            } else {
                try {
                    JSONObject object = new JSONObject(result);
                    String factory = object.optString("datas");
                    FactoryInfo factoryInfo;
                    // optString returns "" for a missing key, so an absent or empty "datas" gives
                    // showFactory a blank FactoryInfo instead of going through Gson.
                    if (!TextUtils.isEmpty(factory))
                        factoryInfo = new Gson().fromJson(factory, FactoryInfo.class);
                    else
                        factoryInfo = new FactoryInfo();
                    view.showFactory(factoryInfo);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    view.onError(4, RetryClickListener.create(this));
                }
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        if (view != null)
            view.onError(4, RetryClickListener.create(this));
    }

    final void onAreaSaved() {
        view.onSubmitted();
    }

    void onRetryClick(View v) {
        loadFactoryInfo();
    }

    public void loadFactoryInfo() {
        view.onError(3, null);
        API.getFactoryInfo(view.getContext(), this, "getFactoryInfo");
    }

    /**
     * Writes the string in the platform default charset, and the finally block closes the stream
     * even if the write fails. Only a completed write records the "saveArea" timestamp and posts
     * onAreaSaved. An IOException only prints its trace, so the view gets no callback.
     */
    final void saveAreaFile(String result) {
        try {
            FileOutputStream out = new FileOutputStream(FileUtils.getAppFile(view.getContext(), "area.json"));
            try {
                out.write(result.getBytes());
            } finally {
                out.close();
            }
            new SPUtil(view.getContext()).open("file").putLong("saveArea", System.currentTimeMillis());
            ((Activity) view.getContext()).runOnUiThread(AreaSavedRunnable.create(this));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
