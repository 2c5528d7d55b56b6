/*
 * Shows a goods list for a ReqStoreList built from the fragment arguments and asks a
 * StoreListPresenter2 to refresh it. initViews hides the search bar, adds grid spacing, chooses
 * the request, then calls onError(3, null) just before requesting the refresh; the base list
 * fragment reads the request back through getRequest. The presenter is created lazily by
 * getPresenter and returned again by createPresenter, so both hand out one instance. Tapping an
 * item opens the goods detail screen with the item's goods id, passing the item's img view
 * together with the name "img".
 */
package com.meltedex.seller.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.GoodsDetailActivity;
import com.meltedex.seller.ui.adapter.GoodsNewAdapter;
import com.meltedex.seller.ui.base.BaseListFragment;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.presenter.StoreListPresenter2;
import com.meltedex.seller.ui.mvp.view.SimpleListView;
import com.meltedex.seller.ui.widget.common.SearchTitleBar;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAdapter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.GridItemDecoration;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;

public class GoodsContentFragment extends BaseListFragment implements SimpleListView {
    @BindView(R.id.search_title)
    SearchTitleBar searchTitleBar;

    private static GoodsContentFragment instance = null;

    /**
     * Null until initViews runs; when which is 6 or 8 it becomes whatever Parcelable the arguments
     * hold under "params".
     */
    private ReqStoreList request;

    @Override
    protected void initViews(View mContentView, Bundle savedInstanceState) {
        super.initViews(mContentView, savedInstanceState);

        searchTitleBar.setVisibility(View.GONE);

        // The spacing is 3dp converted to pixels for the current display, so it looks the same on
        // every screen density.
        recyclerView.addItemDecoration(new GridItemDecoration(UiUtils.dp2Px(getContext(), 3), 2));

        request = new ReqStoreList();


        Bundle extras = getArguments();
        if (extras != null) {
            // Bundle.getInt returns 0 for a missing key, so no branch matches and the new empty
            // request is kept. Example: which 2 gives sort "all" with special "1".
            int which = extras.getInt("whitch");
            if (which == 1) {
                request.sort = "new";
            } else if (which == 2) {
                request.sort = "all";
                request.special = "1";
            } else if (which == 6) {
                // The Parcelable replaces the fresh request outright, so none of its defaults
                // remain; cases 6 and 8 behave the same.
                request = extras.getParcelable("params");
            } else if (which == 8) {
                request = extras.getParcelable("params");
            }
        }


        // The cast below assumes createPresenter produced a StoreListPresenter2, which
        // getPresenter guarantees.
        onError(3, null);

        ((StoreListPresenter2) presenter).requestDataRefresh();

    }


    @Override
    public void initListeners() {

    }

    @Override
    public Object getRequest() {
        return request;
    }

    public StoreListPresenter2 getPresenter() {
        // Creating on first use lets createPresenter and later callers share one presenter.
        if (presenter == null)
            presenter = new StoreListPresenter2();

        return (StoreListPresenter2) presenter;
    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_goods;
    }


    @Override
    protected DataAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    protected BaseItemAdapter newAdapter() {
        return new GoodsNewAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object item, View clickView) {
        // Assumes every item in the GoodsNewAdapter is a Goods; any other type throws
        // ClassCastException.
        Goods goods = (Goods) item;
        // When the context is not an Activity, the tap does nothing.
        if (getContext() instanceof Activity) {
            UiSwitch.bundle((Activity) getContext(), GoodsDetailActivity.class,
                    new BUN().putString("g_id", goods.goods_id).ok(), clickView.findViewById(R.id.img), "img");
        }
    }
}
