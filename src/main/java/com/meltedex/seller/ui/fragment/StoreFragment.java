/*
 * Store list whose loading waits for a recent location fix. initViews titles the search bar, wires
 * the select text to the store search screen, and resets the shared static request to sort "all".
 * If the "location" preference's cityupdate is at least 30 × AppConfig.TIME_UNIT_MILLIS old, it
 * marks pendingLocate and calls onError(3, null); otherwise it asks the NearbyStorePresenter for a
 * first refresh. An Integer RxBus event 3003 triggers the deferred refresh once. onResume repeats
 * the age check when the static needReload flag is set. getRequest stamps the stored latitude and
 * longitude onto the request on every read.
 */
package com.meltedex.seller.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.StoreSelectActivity;
import com.meltedex.seller.ui.activity.locationactivity.DotLocsActivity;
import com.meltedex.seller.ui.adapter.StoreV3Adapter;
import com.meltedex.seller.ui.base.BaseListFragment;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.presenter.NearbyStorePresenter;
import com.meltedex.seller.ui.mvp.view.PullRefreshView;
import com.meltedex.seller.ui.widget.common.SearchTitleBar;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAdapter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.config.AppConfig;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;

/**
 * 商家列表
 */
public class StoreFragment extends BaseListFragment implements View.OnClickListener, PullRefreshView {

    @BindView(R.id.search_bar)
    SearchTitleBar searchTitleBar;

    /**
     * Static, so every StoreFragment instance shares one request, and each initViews replaces it.
     */
    public static ReqStoreList request;

    @Override
    public void initListeners() {
        // The search bar image opens the location screen.
        searchTitleBar.getImg().setOnClickListener(this::onLocationClick);
    }

    private static StoreFragment instance = null;

    /**
     * onResume consumes this flag: when it is true it is reset to false and the location check
     * runs once.
     */
    public static boolean needReload = false;

    /**
     * True while a load is deferred until a location event arrives; cleared before that deferred
     * refresh starts, so it fires only once.
     */
    private boolean pendingLocate = false;

    @Override
    protected void initViews(View mContentView, Bundle savedInstanceState) {
        super.initViews(mContentView, savedInstanceState);


        searchTitleBar.getTvTitle().setText("\u5bb6\u5177\u5382");
        searchTitleBar.getTv_select().setOnClickListener(this::onSelectClick);

        request = new ReqStoreList();
        request.sort = "all";

        // Example: with a cityupdate timestamp 31 units old, the difference passes the 30-unit
        // threshold and the load waits for event 3003.
        if (System.currentTimeMillis() - SPUtil.open(getContext(), "location").getLong("cityupdate") >= AppConfig.TIME_UNIT_MILLIS * 30L) {
            Log.d("StoreFragment", "等待定位成功后读取");
            pendingLocate = true;
            onError(3, null);
        } else {
            Log.d("StoreFragment", "直接读取");
            ((NearbyStorePresenter) presenter).requestFirstRefresh();

        }

        // Every Integer posted on the default bus reaches onRxBusEvent; the subscription is handed
        // to addRxBus.
        addRxBus(RxBus.getDefault().toObserverable(Integer.class).subscribe(this::onRxBusEvent));

    }


    void onRxBusEvent(Integer integer) {

        // The comparison unboxes the Integer and compares by value. Events other than 3003, and
        // any event that arrives while nothing is pending, are ignored.
        if (integer == 3003 && pendingLocate) {
            pendingLocate = false;
            Log.d("addRxBus", "addRxBus");
            ((NearbyStorePresenter) presenter).requestFirstRefresh();
        }
    }

    /**
     * 进入搜索界面
     */
    final void onSelectClick(View view) {
        UiSwitch.single(getContext(), StoreSelectActivity.class);
    }

    /**
     * 进入定位界面
     */
    final void onLocationClick(View view) {
        UiSwitch.single(getContext(), DotLocsActivity.class);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Object getRequest() {
        // Read fresh on each call, so a location saved after the first load is used by the next
        // fetch.
        request.lat = SPUtil.open(getContext(), "location").getString("lat");
        request.lng = SPUtil.open(getContext(), "location").getString("lng");

        return request;
    }

    public NearbyStorePresenter newPresenter() {
        return new NearbyStorePresenter();
    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_stores;
    }


    @Override
    protected DataAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View clickView) {
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needReload) {
            needReload = false;

            // Same freshness test as in initViews, but a deferred load here does not call onError;
            // it just waits for event 3003.
            if (System.currentTimeMillis() - SPUtil.open(getContext(), "location").getLong("cityupdate") >= AppConfig.TIME_UNIT_MILLIS * 30L) {
                Log.d("StoreFragment", "等待定位成功后读取");
                pendingLocate = true;
            } else {
                Log.d("StoreFragment", "直接读取");
                ((NearbyStorePresenter) presenter).requestFirstRefresh();

            }
        }
    }

    protected BaseItemAdapter newAdapter() {
        return new StoreV3Adapter(getContext());
    }
}
