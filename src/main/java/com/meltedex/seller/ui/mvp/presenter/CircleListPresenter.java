/*
 * Loads one page of circles, each with its child themes, into a ListLoadView. getData checks the
 * network and then calls API.getCircleList with the inherited page counter; the reply comes back
 * through this class's RequestCallback methods. onSuccess hands the raw JSON to parseCircles,
 * which builds Circle objects by hand with org.json and tells the view whether more pages exist.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import com.welralia.API;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.view.ListLoadView;
import com.utils.RES;
import com.torverio.app.callback.Callbacks;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.utils.NetUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleListPresenter extends ListPresenter<ListLoadView> implements Callbacks.RequestCallback {

    @Override
    public void getData() {
        // With no network the view gets code 1 and a click listener that simply reruns getData, so
        // a retry uses the same page number.
        if (!NetUtils.isNetAvailable(view.getContext()))
            view.onError(1, this::onRetry);
        else
            API.getCircleList(view.getContext(), this, page + "", "list");
    }


    private void onRetry(View view) {
        getData();
    }


    @Override
    public void onFail(Exception ex) {
        // Error code 4 is reported only for the first page, so a failed later page leaves the rows
        // already shown in place; the refresh indicator is stopped in every case.
        if (page == 1)
            view.onError(4, null);
        view.showRefreshing(false);
    }

    @Override
    public void onSuccess(String data, String tag) {
        // Skips all handling when no view is attached, including the refresh and error updates.
        if (view != null) {
            if (page == 1)
                view.onError(0, null);
            view.showRefreshing(false);
            parseCircles(data);
        }
    }


    private void parseCircles(String json) {
        try {
            if (TextUtils.isEmpty(json)) {

            }

            JSONObject obj = new JSONObject(json);
            // A status other than RES.STATUS_OK ends parsing without any view call, so the view
            // gets neither data nor an error.
            if (RES.STATUS_OK == obj.optInt("status")) {
                int total = obj.optInt("total");
                int count = obj.optInt("count");

                // optString returns an empty string for a missing or null key, so a reply without
                // datas shows the error text; the following null check also catches datas present
                // but not a JSON array.
                if (TextUtils.isEmpty(obj.optString("datas"))) {
                    view.showError("重新加载");
                    return;
                }

                JSONArray array = obj.optJSONArray("datas");
                if (array == null) {
                    view.showError("重新加载");
                    return;
                }

                ArrayList<Circle> circles = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject cObj = array.optJSONObject(i);

                    Circle circle = new Circle();
                    circle.circle_id = cObj.optString("circle_id");
                    circle.circle_name = cObj.optString("circle_name");
                    circle.circle_desc = cObj.optString("circle_desc");
                    circle.circle_img = cObj.optString("circle_img");
                    circle.circle_bgcolor = cObj.optString("circle_bgcolor");
                    circle.circle_mcount = cObj.optString("circle_mcount");
                    circle.circle_thcount = cObj.optString("circle_thcount");

                    JSONArray subArray = cObj.optJSONArray("child");
                    if (subArray != null) {
                        for (int j = 0; j < subArray.length(); j++) {
                            JSONObject subObj = subArray.optJSONObject(j);
                            Circle.ChildEntity ce = new Circle.ChildEntity();
                            ce.theme_id = subObj.optString("theme_id");
                            ce.theme_name = subObj.optString("theme_name");
                            ce.circle_id = subObj.optString("circle_id");
                            ce.member_id = subObj.optString("member_id");
                            ce.member_name = subObj.optString("member_name");
                            ce.theme_addtime = subObj.optString("theme_addtime");
                            ce.theme_browsecount = subObj.optString("theme_browsecount");
                            ce.theme_commentcount = subObj.optString("theme_commentcount");

                            // optString yields an empty string when theme_type is absent, so the
                            // equals call never sees null and such a child takes the content-array
                            // branch.
                            ce.theme_type = subObj.optString("theme_type");

                            // A url theme takes its image, title and link from the nested
                            // theme_url object instead of the content list.
                            if (ce.theme_type.equals("url")) {
                                JSONObject uObj = subObj.optJSONObject("theme_url");
                                Circle.ThemeUrl tu = new Circle.ThemeUrl();

                                tu.img = uObj.optString("img");
                                tu.title = uObj.optString("title");
                                tu.url = uObj.optString("url");

                                ce.theme_url = tu;
                            } else {
                                JSONArray conArray = subObj.optJSONArray("theme_content");
                                // When a non-url child has no theme_content array, continue jumps
                                // to the next child, so that child is never added to circle.child.
                                if (conArray == null)
                                    continue;
                                for (int k = 0; k < conArray.length(); k++) {
                                    String conStr = conArray.optString(k);
                                    ce.getTheme_content().add(conStr);
                                }
                            }
                            circle.child.add(ce);
                        }
                    }

                    circles.add(circle);
                }

                // count is used as the page size to decide whether more pages exist. For example,
                // with total 25 and count 10, page 2 gives 20 < 25, so more are loaded, while page
                // 3 gives 30 < 25, which is false, so the list ends.
                view.showData(circles, page * count < total);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            view.showError("重新加载");
        }
    }
}
