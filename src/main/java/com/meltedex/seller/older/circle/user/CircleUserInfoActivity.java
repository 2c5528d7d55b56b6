/*
 * List screen for one user's circle entries, built on BaseListActivity with a
 * CircleMemberPresenter and a CircleUserAdapter. initThings reads the user id from the intent,
 * calls API.getCircleUserInfo and asks the presenter to refresh. getRequestId exposes that same id
 * through the CircleUserView interface. onBeforeInit adds a HeaderIndex header, which shifts item
 * positions. onItemClick opens CirclesActivity with the tapped entry's circle id and name, taken
 * from showUser.
 */
package com.meltedex.seller.older.circle.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.welralia.API;
import com.meltedex.seller.R;
import com.meltedex.seller.older.circle.user.circleref.CircleRef;
import com.meltedex.seller.ui.activity.CirclesActivity;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.model.CircleUser;
import com.meltedex.seller.ui.mvp.presenter.CircleMemberPresenter;
import com.meltedex.seller.ui.mvp.view.CircleUserView;
import com.meltedex.seller.ui.widget.header.HeaderIndex;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAdapter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.UiSwitch;

import java.util.ArrayList;

public class CircleUserInfoActivity extends BaseListActivity implements CircleUserView {

    private ArrayList<CircleRef> showUser;

    private String userId;

    public CircleMemberPresenter newPresenter() {
        return new CircleMemberPresenter();
    }

    protected BaseItemAdapter newAdapter() {
        // The adapter receives whatever list object showUser refers to when this runs.
        return new CircleUserAdapter(getContext(), showUser);
    }


    /**
     * Left empty, so a CircleUser delivered through the view interface is not shown on this
     * screen.
     */
    @Override
    public void showCircleUser(CircleUser circleUser) {
    }


    @Override
    public Object getRequestId() {
        return userId;
    }

    /**
     * Each call builds a new CircleMemberPresenter through newPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_circle_userinfo;
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // The header container is given as parent only for layout params; attachToRoot is false,
        // so addHeaderView does the attaching.
        HeaderIndex headerIndex = (HeaderIndex) LayoutInflater.from(getContext()).inflate(R.layout.wrapper_header_index, recyclerView.getHeaderContainer(), false);
        recyclerView.addHeaderView(headerIndex);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        showUser = new ArrayList<>();
        // userId stays null when the intent has no "id" extra, and getRequestId then returns null.
        userId = getIntent().getStringExtra("id");
        API.getCircleUserInfo(getContext(), null, userId, "userinfo");
        ((CircleMemberPresenter) this.presenter).requestDataRefresh();
    }

    @Override
    public void onItemClick(int position, Object datas, View v) {
        // position 1 is the header view; list items start at position 2
        if (position == 1) {
            return;
        }
        Bundle bundle = new Bundle();
        // Example: tapping position 3 reads showUser index 1. The id and name travel to
        // CirclesActivity under circle_id and circle_name, with desc set to an empty string.
        bundle.putString("circle_id", showUser.get(position - 2).getCircleId());
        bundle.putString("desc", "");
        bundle.putString("circle_name", showUser.get(position - 2).getCircleName());

        UiSwitch.bundle(getContext(), CirclesActivity.class, bundle);
    }

    @Override
    protected DataAdapter createAdapter() {
        return this.newAdapter();
    }

    @Override
    public void initListeners() {

    }
}
