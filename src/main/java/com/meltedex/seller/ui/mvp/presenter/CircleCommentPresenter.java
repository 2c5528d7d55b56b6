/*
 * Drives a circle's comment screen. It posts a comment, and on success bumps the visible comment
 * counter and reloads the first page of replies into the adapter. submitComment stores the
 * adapter, list and counter in fields that onPostSuccess later reads, so it must run before a post
 * result arrives. loadDetail hands the fetched circle to the view, and getData supplies paged
 * theme lists for the circle the view reports.
 */
package com.meltedex.seller.ui.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.welralia.API;
import com.meltedex.seller.ui.adapter.CommentAdapterAdapter;
import com.meltedex.seller.ui.mvp.model.CircleDetail;
import com.meltedex.seller.ui.mvp.view.CircleDetailView;
import com.utils.NetEngine;
import com.utils.RES;
import com.torverio.app.callback.DataAcceptor;
import com.torverio.app.callback.ResultCallbacks;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.utils.SBUtils;
import com.torverio.widget.DialogHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleCommentPresenter extends ListPresenter<CircleDetailView> implements ResultCallbacks.ResultCallback {
    private CommentAdapterAdapter adapter;
    private TextView countView;
    private String circleId;
    private IRecyclerView recyclerView;

    /**
     * Casts the accepted data to CircleDetail, so the detail request must yield that type.
     */
    private boolean showDetail(Object t, String id) {
        view.showCircleDetail((CircleDetail) t);
        return false;
    }

    public CircleCommentPresenter() {
    }

    public void submitComment(Context context, String id, String content, CommentAdapterAdapter adapter, IRecyclerView recyclerView, TextView countView) {
        circleId = id;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.countView = countView;
        // The view is told to load more comments before the post is sent, and the post runs with
        // this presenter as its result callback.
        view.loadMoreComments();
        // The progress dialog is dismissed in both onPostSuccess and onPostError.
        DialogHelper.showProgressDialog(view.getContext(), "正在评论...");
        API.evaluateCircle(context, this, id, content, "comment");
    }

    @Override
    public void onPostSuccess(String result, String type) {
        DialogHelper.dismissProgressDialog();
        try {
            JSONObject json = new JSONObject(result);
            int status = json.optInt("status");
            String info = json.optString("info");
            SBUtils.show(recyclerView, info);
            if (status == RES.STATUS_OK) {
                // The counter must hold a decimal integer or be blank; "7" becomes "8", and a
                // blank counter is left as is.
                String count = countView.getText().toString().trim();
                if (!TextUtils.isEmpty(count)) {
                    Integer i = Integer.valueOf(count);
                    countView.setText("" + (++i));
                }
                // Reloads with the stored circle id and views so the new comment appears.
                refresh(circleId, adapter, recyclerView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostError(Exception e, String id) {
        // Only the dialog is dismissed; the error is not shown, and the counter and list stay
        // unchanged.
        DialogHelper.dismissProgressDialog();
    }

    public void refresh(String circleId, CommentAdapterAdapter adapter, IRecyclerView recyclerView) {
        // Always fetches page 1 and replaces the adapter's data with the result, whatever page the
        // list is on.
        requestNormalData(NetEngine.getService().getThemeReplies(circleId, 1), new DataAcceptor() {
            @Override
            public boolean onAcceptData(Object t, String id) {
                adapter.setData((ArrayList) t);
                return false;
            }
        });
    }

    public void loadDetail(String circleId) {
        requestNormalData(NetEngine.getService().getCircleDetail(circleId), new DataAcceptor() {
            @Override
            public boolean onAcceptData(Object t, String id) {
                return showDetail(t, id);
            }
        });
    }

    @Override
    public void getData() {
        String circleId = (String) view.getCircleId();
        requestPageListData(NetEngine.getService().getThemesByCircle(circleId, page), true);
    }
}
