/*
 * Lists circles through a CircleListPresenter, either the followed circles or the user's own. The
 * "whitch" argument sets listType, and listType picks the adapter. Loading is driven by login:
 * showLoading runs an automatic login, onLoginFinished refreshes the list, and showEmpty opens
 * LoginActivity. Tapping a circle opens CirclesActivity with its id, description and name.
 * newInstance builds a fresh fragment with arguments, while getInstance hands out one shared
 * object.
 */
package com.meltedex.seller.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.CirclesActivity;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.meltedex.seller.ui.adapter.FollowedCircleAdapter;
import com.meltedex.seller.ui.adapter.MyCircleAdapter;
import com.meltedex.seller.ui.base.BaseListFragment;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.presenter.CircleListPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.LoginPresenter;
import com.meltedex.seller.ui.mvp.view.ListLoadView;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAdapter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.UiSwitch;

public class CircleListFragment extends BaseListFragment implements ListLoadView {

    private static CircleListFragment instance = null;

    private String content = new String();

    public CircleListFragment() {

    }

    // 1: followed circles, 2: my circles
    private int listType;


    /**
     * A new fragment with the given bundle each call, apart from the shared one that getInstance
     * returns.
     */
    public static CircleListFragment newInstance(Bundle bd) {
        CircleListFragment fragment = new CircleListFragment();
        fragment.setArguments(bd);
        return fragment;
    }

    /**
     * Returns the shared fragment. It is created here without arguments, yet initViews requires
     * them.
     */
    public static CircleListFragment getInstance() {
        if (instance == null) {
            instance = new CircleListFragment();
        }
        return instance;
    }

    private LoginPresenter loginPresenter ;
    @Override
    public void showLoading() {
        // The LoginPresenter is created, attached and registered once; later calls reuse it and
        // only repeat autoLogin.
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter();
            loginPresenter.attachView(this);
            addInteract(loginPresenter);
        }
        loginPresenter.autoLogin();
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Read first, ahead of super.initViews, because newAdapter switches on listType, so any
        // adapter created from here on uses the right value.
        listType = getArguments().getInt("whitch");
        super.initViews(view, savedInstanceState);
        onError(3, null);
        ((CircleListPresenter) presenter).requestDataRefresh();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onLoginFinished() {
        ((CircleListPresenter) presenter).requestDataRefresh();
    }


    @Override
    public Object getRequestParams() {
        // Always the empty string; content is never reassigned here.
        return content;
    }


    @Override
    public int provideContentViewId() {
        return R.layout.fragment_followed_circle;
    }

    @Override
    protected DataAdapter createAdapter() {
        return newAdapter();
    }

    protected BaseItemAdapter newAdapter() {
        BaseItemAdapter adapter = null;
        // Example: listType 1 gives a FollowedCircleAdapter and 2 gives a MyCircleAdapter. Any
        // other value, including the field's default 0, leaves adapter null and returns null.
        switch (listType) {
            case 1:
                adapter = new FollowedCircleAdapter(getContext());
                break;
            case 2:
                adapter = new MyCircleAdapter(getContext());
                break;
            default:
                break;
        }
        return adapter;
    }

    @Override
    public void showEmpty() {
        UiSwitch.single(getContext(), LoginActivity.class);
    }

    public CircleListPresenter newPresenter() {
        return new CircleListPresenter();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // Same hand-off as in AllCirclesFragment: the circle's id, description and name go to
        // CirclesActivity under "circle_id", "desc" and "circle_name".
        Circle circle = (Circle) data;
        Bundle bundle = new Bundle();
        bundle.putString("circle_id", circle.circle_id);
        bundle.putString("desc", circle.circle_desc);
        bundle.putString("circle_name", circle.circle_name);
        UiSwitch.bundle(getContext(), CirclesActivity.class, bundle);

    }

    /**
     * Supplies the presenter that initViews and onLoginFinished cast to CircleListPresenter;
     * newPresenter always returns one.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

}
