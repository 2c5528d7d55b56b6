/*
 * Drives a paged message list for a DataListView and removes single messages. getData checks the
 * network and then asks API.getMsgs for the current page. The reply returns through onSuccess or
 * onFail, which turn it into showData or an error code with a retry listener. Each retry listener
 * calls one of the four click methods, and all four run getData again for the same page.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import com.welralia.API;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltedex.seller.ui.mvp.model.Msg;
import com.meltedex.seller.ui.mvp.view.DataListView;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.app.callback.Callbacks;
import com.torverio.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListPresenter extends ListPresenter <DataListView> implements Callbacks.RequestCallback {

	/**
     * 删除信息
     */
    public void removeMessage(String msgId) {
        // The server info text is shown whatever the outcome, and stream errors show the
        // network error toast.
        addSubscription(NetEngine
            .getService()
            .removeMessage(msgId)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new SB < RES> (view.getContext()) {

				@Override
				public void onCompleted() {
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
				}

				@Override
				public void next(RES t) {
					handleResult(t);
				}

				public void handleResult(RES result) {
					view.show(result.info);
				}

			}));
    }
    
	@Override
	public void getData() {
		if(! NetUtils.isNetAvailable(view.getContext())) {
			view.onError(1, RefreshClickListener.create(this));
		} else {
			// The getMsg tag goes along with the request, but onSuccess never checks it.
			API.getMsgs(view.getContext(), this, page, "getMsg");
		}
	}

	@Override
	public void onFail(Exception e) {
		// Nothing happens when view is null.
		if(view != null) {
			view.showRefreshing(false);
			view.onError(4, ReloadClickListener.create(this));
		}
	}

	@Override
	public void onSuccess(String response, String tag) {
		if(view != null) {
			view.showRefreshing(false);
			// An empty or null response only stops the refresh indicator and reports no state
			// code.
			if(! TextUtils.isEmpty(response)) {
				try {
					JSONObject json = new JSONObject(response);
					if (json.optInt("status") == RES.STATUS_OK) {
						// optString and optInt read missing fields as an empty string and 0, so a
						// reply without datas reaches code 2.
						String msgs = json.optString("datas");
						int total = json.optInt("total");
						int count = json.optInt("count");
						if (!TextUtils.isEmpty(msgs)) {
							ArrayList<Msg> list = new Gson().fromJson(msgs, new TypeToken<List<Msg>>() {}.getType());
	                        // The second argument is true while count times page stays below
	                        // total. For example, count 10, page 2 and total 25 give 20 < 25,
	                        // which is true; on page 3 the product is 30, which is false.
	                        view.showData(list, (count * page < total));
	                        view.onError(0, null);
						} else {
	                        view.onError(2, null);
						}
					} else {
	                    view.onError(4, MessageStatusRetryClickListener.create(this));
					}
				} catch (JSONException e) {
					// Malformed JSON is logged and gets its own retry listener, separate from the
					// bad-status case.
					e.printStackTrace();
	                view.onError(4, MessageParseRetryClickListener.create(this));
				}
			}
		}
	}
    /**
     * Each of these four methods is the target of one retry listener. The clicked view is ignored.
     */
    final void refreshListOnClick(View view) {
        getData();
    }
    final void retryOnClick(View view) {
        getData();
    }
    final void reloadOnClick(View view) {
        getData();
    }
    final void refreshOnClick(View view) {
        getData();
    }
}
