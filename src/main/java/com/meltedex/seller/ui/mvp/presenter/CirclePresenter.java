package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;
import android.widget.TextView;

import com.welralia.API;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.view.ListStateView;
import com.utils.RES;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.app.callback.Callbacks;
import com.torverio.utils.NetUtils;

import java.util.ArrayList;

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
		// listener; otherwise the recommended circles are asked for (always their first page).
		if(page == 1) {
			view.onError(3, null);
		}
		if(! NetUtils.isNetAvailable(view.getContext())) {
			view.onError(1, CircleRetryClickListener.create(this));
		} else
			API.getCircleEmpty(view.getContext(), this, "list");
	}

	@Override
	public void onFail(Exception e) {
	}

	@Override
	public void onSuccess(String response, String tag) {
		Gson gson = new Gson();
		// A good "list" reply fills the list; any other reply has its info shown. Failures are
		// ignored.
		RES<ArrayList<Circle>> res = gson.fromJson(response, new TypeToken<RES<ArrayList<Circle>>>() {}.getType());
		if ("add".equals(tag) && res.status == RES.STATUS_OK) {
			circleView.setEnabled(false);
		}
		if ("list".equals(tag) && res.status == RES.STATUS_OK) {
			view.onError(0, null);
			view.showRefreshing(false);
			view.showData(res.datas, false);
		} else
			view.show(res.info);
	}
	final void retryOnClick(View view) {
        getData();
    }
}
