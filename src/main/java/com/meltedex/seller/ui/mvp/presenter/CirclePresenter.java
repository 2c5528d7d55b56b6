package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;
import android.widget.TextView;

import com.welralia.API;
import com.google.gson.Gson;
import com.meltedex.seller.ui.mvp.view.ListStateView;
import com.utils.RES;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.app.callback.Callbacks;
import com.torverio.utils.NetUtils;

public class CirclePresenter extends ListPresenter <ListStateView> implements Callbacks.RequestCallback {
	private TextView circleView;

	/**
	 * Sends the add request tagged "add"; its reply is handled in onSuccess.
	 */
	public void addCircle(String query, TextView button) {
		this.circleView = button;
		API.addCircle(view.getContext(), this, query, "add");
    }
	
	@Override
	public void getData() {
		// Only the first page reports code 3. With no network, code 1 follows with a retry
		// listener.
		if(page == 1) {
			view.onError(3, null);
		}
		if(! NetUtils.isNetAvailable(view.getContext())) {
			view.onError(1, CircleRetryClickListener.create(this));
		}
	}

	@Override
	public void onFail(Exception e) {
	}

	@Override
	public void onSuccess(String response, String tag) {
		Gson gson = new Gson();
		// Every reply is parsed as RES and its info shown, whatever the tag. Failures are ignored.
		RES res = gson.fromJson(response, RES.class);
		view.show(res.info);
	}
	final void retryOnClick(View view) {
        getData();
    }
}
