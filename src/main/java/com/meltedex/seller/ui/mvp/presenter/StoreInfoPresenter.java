/*
 * Loads the store info through a callback-style API and shows it, and also writes a "getArea"
 * response to area.json on a background thread. onSuccess routes each response by its tag. A
 * "getArea" response goes to SaveAreaTask, which calls saveAreaFile; that method records the save
 * time and posts DismissLoadingTask back to the UI thread. Every other tag is parsed as store
 * info. Failures and non-OK statuses report state 4 to the view, with a listener that calls
 * loadStoreInfo again.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.welralia.API;
import com.google.gson.Gson;
import com.meltedex.seller.ui.mvp.model.StoreInfo;
import com.meltedex.seller.ui.mvp.view.StoreInfoView;
import com.utils.RES;
import com.torverio.app.callback.Callbacks;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.FileUtils;
import com.torverio.utils.SPUtil;
import com.torverio.widget.DialogHelper;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreInfoPresenter extends BasePresenter<StoreInfoView> implements Callbacks.RequestCallback {

    void onRetryClicked(View v) {
        loadStoreInfo();
    }

    /**
     * Runs on the worker thread. The context must be an Activity, because the last step is posted
     * with runOnUiThread.
     */
    void saveAreaFile(String response) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(FileUtils.getAppFile(view.getContext(), "area.json"));
            try {
                fileOutputStream.write(response.getBytes());
            } finally {
                // The stream is closed even when the write throws; the exception then skips the
                // timestamp and the UI callback.
                fileOutputStream.close();
            }
            // The save time in milliseconds goes under "saveArea" in the "file" preferences, only
            // after a successful write and close.
            new SPUtil(view.getContext()).open("file").putLong("saveArea", System.currentTimeMillis());
            ((Activity) view.getContext()).runOnUiThread(DismissLoadingTask.create(this));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final void onAreaSaved() {
        view.onSaved();
    }

    final void onRetryButtonClicked(View v) {
        loadStoreInfo();
    }

    public void loadStoreInfo() {
        // Reports state 3 with no listener before the request starts; a successful response later
        // reports 0.
        view.onError(3, null);
        API.getStoreInfo(view.getContext(),this,"getStoreInfo");
    }

    @Override
    public void onFail(Exception exception) {
        view.onError(4, RetryTapListener.create(this));
    }

    @Override
    public void onSuccess(String response, String tag) {
        // Returns when the view is gone, so a late response never touches it.
        if (view == null)
            return;

        // The area list is written to a file off the UI thread
        if (tag.equals("getArea")) {
            // The progress dialog is dismissed at once, before the file is written; the view's
            // onSaved comes later through DismissLoadingTask.
            DialogHelper.dismissProgressDialog();
            Thread thread = new Thread(SaveAreaTask.create(this, response));
            thread.start();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only a status equal to RES.STATUS_OK is treated as data; any other status gets the
            // retry listener.
            if (jsonObject.getInt("status") == RES.STATUS_OK) {
                String obj = jsonObject.getString("datas");
                StoreInfo storeInfo;
                // An empty "datas" string produces a blank StoreInfo instead of an error.
                if (!TextUtils.isEmpty(obj)) {
                    Gson gson = new Gson();
                    storeInfo = gson.fromJson(obj, StoreInfo.class);
                } else {
                    storeInfo = new StoreInfo();
                }
                view.onError(0, null);
                view.showStoreInfo(storeInfo);
            } else {
                view.onError(4, RetryTapListener.create(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON parse failure uses ParseRetryClickListener, which also reloads, through
            // onRetryButtonClicked.
            view.onError(4, ParseRetryClickListener.create(this));
        }
    }
}
