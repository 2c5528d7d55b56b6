/*
 * On success with a view attached, logs the raw response under the tag "StoreListPresenter" and
 * deserializes it with Gson as a JSON array of Store objects; onFail does nothing beyond its view
 * check.
 */
package com.meltedex.seller.ui.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltedex.seller.ui.mvp.model.Store;
import com.torverio.app.callback.Callbacks.RequestCallback;
import com.torverio.app.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class StoreListPresenter extends BasePresenter<Object> implements RequestCallback {


    @Override
    public void onSuccess(String result, String tag) {
        if (view == null) return;
        android.util.Log.d("StoreListPresenter", result);

        // The anonymous TypeToken subclass keeps the generic List<Store> type that a plain class
        // literal cannot carry. A response that is not a JSON array makes Gson throw.
        ArrayList<Store> stores = new Gson().fromJson(result, new TypeToken<List<Store>>() {
        }.getType());
    }


    @Override
    public void onFail(Exception e) {
        if (view == null) return;
    }

}
