/*
 * Store list driven by a ReqStoreList chosen from the fragment arguments and refreshed through a
 * NearbyStorePresenter. initViews builds the request, registers the sort popup listener, calls
 * onError(3, null) and then requests a refresh. Choosing a sort option writes its key into
 * request.sort and its label onto the second tab button, refreshes, and closes the popup.
 * createPresenter returns a new NearbyStorePresenter on every call. Item clicks do nothing.
 */
package com.meltedex.seller.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.StoreV3Adapter;
import com.meltedex.seller.ui.base.BaseListFragment;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.presenter.NearbyStorePresenter;
import com.meltedex.seller.ui.mvp.view.PullRefreshView;
import com.meltedex.seller.ui.widget.TabSort;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAdapter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.ScrollToTopView;

public class StoreContentFragment extends BaseListFragment implements View.OnClickListener, PullRefreshView {

    @BindView(R.id.tab_sort)
    TabSort _TabSort;
    @BindView(R.id.fab)
    ScrollToTopView _Fab;

    /**
     * Each instance keeps its own request. Each initViews replaces it.
     */
    public ReqStoreList request;

    @Override
    public void initListeners() {

    }

    private static StoreContentFragment instance = null;

    private int sortIndex = 0;

    private boolean pendingLocate = false;

    @Override
    protected void initViews(View mContentView, Bundle savedInstanceState) {
        super.initViews(mContentView, savedInstanceState);

        request = new ReqStoreList();

        Bundle extras = getArguments();
        if (extras != null) {
            // A missing "whitch" reads as 0, which matches no branch and leaves the request empty.
            // Example: which 3 sets is_recommend to "1" and nothing else.
            int which = extras.getInt("whitch");
            if (which == 3) {

                request.is_recommend = "1";

            } else if (which == 4) {
                // Bundle.getString returns null for an absent key, so cid can be null here.
                String cid = extras.getString("cid");
                String tabText = extras.getString("tabText");

                request.cid = cid;
                // Only the first tab button is relabelled; the sort label goes on the second one
                // in onTabSortSelected.
                _TabSort.getBtnTabOne().setText(tabText);
            } else if (which == 5) {
                // Replaces the fresh request entirely with the Parcelable stored under "params".
                request = extras.getParcelable("params");
            }
        }


        initSortListener();

        // The cast below assumes createPresenter produced a NearbyStorePresenter, which
        // newPresenter does.
        onError(3, null);

        ((NearbyStorePresenter) presenter).requestDataRefresh();
    }

    // 排序弹层的选项点击
    private void initSortListener() {
        _TabSort.getPopListView().setItemClickListener(this::onTabSortSelected);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Object getRequest() {
        return request;
    }

    public NearbyStorePresenter newPresenter() {
        return new NearbyStorePresenter();
    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_stores_content;
    }


    void onTabSortSelected(int position, Object item, View clickView) {
        // Assumes every popup item is a KeyValue; any other type throws ClassCastException.
        _TabSort.getBtnTabTwo().setText(((KeyValue) item).value);

        // Appending an empty string turns any key type into text. Example: a key of 2 gives sort
        // "2", and a null key gives "null".
        request.sort = ((KeyValue) item).key + "";

        ((NearbyStorePresenter) presenter).requestDataRefresh();

        // The popup is closed only after the refresh has been requested.
        _TabSort.getPopListView().dismiss();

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

    protected BaseItemAdapter newAdapter() {
        return new StoreV3Adapter(getContext());
    }
}
