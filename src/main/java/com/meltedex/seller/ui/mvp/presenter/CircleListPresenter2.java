/*
 * Loads the full circle list and handles joining a circle, both through API callbacks that land in
 * onSuccess keyed by the type string "all" or "add". getData checks the network first and shows a
 * retryable error when it is down. addCircle keeps the tapped icon in a field so the "add"
 * response can mark it as applied. Either response with a non-OK status clears the shared
 * MApp.loggedIn flag and switches the view to its loading state.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.view.View;
import android.widget.ImageView;

import com.welralia.API;
import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.view.FullScreenView;
import com.utils.RES;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.app.callback.Callbacks;
import com.torverio.utils.NetUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleListPresenter2 extends ListPresenter<FullScreenView> implements Callbacks.RequestCallback {
    /**
     * Set by addCircle and read only when an "add" response succeeds.
     */
    private ImageView applyIcon;

    final void onReloadClick(View view) {
        getData();
    }

    public CircleListPresenter2() {
    }

    public void addCircle(String id, ImageView applyIcon) {
        this.applyIcon = applyIcon;
        API.addCircle(view.getContext(), this, id, "add");
    }

    @Override
    public void getData() {
        if (!NetUtils.isNetAvailable(view.getContext())) {
            // no network: show the error state with a retry listener
            view.onError(1, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onReloadClick(view);
                }
            });
        } else
            API.getAllCircle(view.getContext(), this, "all");
    }

    @Override
    public void onFail(Exception e) {
        // Error code 4 replaces the list only on the first page; later pages just stop the refresh
        // indicator.
        if (page == 1)
            view.onError(4, null);
        view.showRefreshing(false);
    }

    @Override
    public void onSuccess(String result, String type) {
        // A callback arriving with no view attached is ignored.
        if (view == null) return;
        // On the first page, code 0 is reported to the view before parsing, even if the status
        // later turns out non-OK.
        if (page == 1)
            view.onError(0, null);
        view.showRefreshing(false);
        try {
            JSONObject json = new JSONObject(result);
            int status = json.optInt("status");
            String info = json.optString("info");
            int total = json.optInt("total");
            int count = json.optInt("count");
            switch (type) {
                case "all":
                    if (status == RES.STATUS_OK) {
                        JSONArray datas = json.optJSONArray("datas");
                        ArrayList<Circle> entities = new ArrayList<>();
                        // A missing "datas" array yields an empty list rather than an error.
                        for (int j = 0; datas != null && j < datas.length(); j++) {
                            JSONObject data = datas.optJSONObject(j);
                            Circle u = new Circle();
                            u.circle_id = data.optString("circle_id");
                            u.circle_name = data.optString("circle_name");
                            u.circle_desc = data.optString("circle_desc");
                            u.circle_img = data.optString("circle_img");
                            u.circle_bgimg = data.optString("circle_bgimg");
                            u.circle_bgcolor = data.optString("circle_bgcolor");
                            u.circle_mcount = data.optString("circle_mcount");
                            u.apply = data.optString("apply");
                            entities.add(u);
                        }
                        // More pages exist while page times count is below total; page 2 with
                        // count 10 and total 25 gives 20 < 25, so more is true.
                        view.showData(entities, page * count < total);
                    } else {
                        // Any status other than 1 clears MApp.loggedIn. After that,
                        // ShopInfoPresenter.loadUnreadCount skips its request.
                        MApp.loggedIn = false;
                        view.showLoading();
                    }
                    break;
                case "add":
                    view.show(info);
                    if (status == RES.STATUS_OK) {
                        // The icon switches to its applied image and is disabled, so the same
                        // circle cannot be added again from it.
                        applyIcon.setImageResource(R.mipmap.icon_apply_focus);
                        applyIcon.setEnabled(false);
                    } else {
                        MApp.loggedIn = false;
                        view.showLoading();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
