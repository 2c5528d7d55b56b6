/*
 * Lists all circles through a CircleListPresenter2 and opens CirclesActivity for a tapped circle.
 * Loading is tied to login: showLoading runs an automatic login and onLoginFinished then refreshes
 * the list. showEmpty sends the user to LoginActivity. getInstance hands out one shared instance.
 */
package com.meltedex.seller.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.CirclesActivity;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.adapter.AllCircleAdapter;
import com.meltedex.seller.ui.base.BaseListFragment;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.presenter.CircleListPresenter2;
import com.meltedex.seller.ui.mvp.presenter.account.LoginPresenter;
import com.meltedex.seller.ui.mvp.view.FullScreenView;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAdapter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.UiSwitch;

/**
 * 全部圈子
 */

public class AllCirclesFragment extends BaseListFragment  implements FullScreenView {

    private static AllCirclesFragment instance = null;

    private String content = new String();

    public AllCirclesFragment() {

    }

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static AllCirclesFragment getInstance() {
        if (instance == null) {
            instance = new AllCirclesFragment();
        }
        return instance;
    }

    private LoginPresenter loginPresenter ;
    /**
     * The null check means the LoginPresenter is created, attached and registered only once, but
     * autoLogin runs again on each call.
     */
    @Override
    public void showLoading() {
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter();
            loginPresenter.attachView(this);
            addInteract(loginPresenter);
        }
        loginPresenter.autoLogin();
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        onError(3, null);
        ((CircleListPresenter2) presenter).requestDataRefresh();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onLoginFinished() {
        ((CircleListPresenter2) presenter).requestDataRefresh();
    }


    @Override
    public Object getRequestParams() {
        // Always the empty string, since content is never reassigned in this class.
        return content;
    }


    @Override
    public int provideContentViewId() {
        return R.layout.fragment_all_circle;
    }

    public CircleListPresenter2 newPresenter() {
        return new CircleListPresenter2();
    }

    @Override
    protected DataAdapter createAdapter() {
        return newAdapter();
    }

    protected BaseItemAdapter newAdapter() {
        // Hands the adapter the presenter field as it stands at the moment the adapter is built.
        return new AllCircleAdapter(getContext(), presenter);
    }

    @Override
    public void showEmpty() {
        UiSwitch.single(getContext(), LoginActivity.class);
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        Circle circle = (Circle) data;
        Bundle bundle = new Bundle();
        // The circle's id, description and name travel to CirclesActivity under "circle_id",
        // "desc" and "circle_name".
        bundle.putString("circle_id", circle.circle_id);
        bundle.putString("desc", circle.circle_desc);
        bundle.putString("circle_name", circle.circle_name);
        UiSwitch.bundle(getContext(), CirclesActivity.class, bundle);

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

}
