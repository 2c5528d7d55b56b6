/*
 * Goods list screen whose title bar shows a fixed title, hides its image and opens a goods filter
 * screen from its select text. initViews sets up the title bar, creates an empty ReqStoreList that
 * the base list fragment reads through getRequest, and asks the StoreListPresenter2 for a first
 * refresh. The presenter is created lazily and shared between getPresenter and createPresenter.
 * Tapping an item opens the goods detail screen with its goods id and its img view.
 */
package com.meltedex.seller.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.GoodsDetailActivity;
import com.meltedex.seller.ui.activity.GoodsSelectActivity;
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
import com.torverio.utils.UiSwitch;
import com.torverio.widget.ScrollToTopView;

/**
 * 商品列表
 */
public class GoodsFragment extends BaseListFragment implements SimpleListView {

    @BindView(R.id.fab)
    ScrollToTopView _Fab;
    @BindView(R.id.search_title)
    SearchTitleBar searchTitleBar;

    /**
     * Always a new, empty ReqStoreList after initViews; this fragment reads no arguments.
     */
    private ReqStoreList request;

    @Override
    protected void initViews(View mContentView, Bundle savedInstanceState) {
        super.initViews(mContentView, savedInstanceState);

        // Must run after super.initViews, because it dereferences searchTitleBar, which would
        // still be null otherwise.
        initTitleBar();

        // The cast below relies on createPresenter having returned a StoreListPresenter2.
        request = new ReqStoreList();

        ((StoreListPresenter2) presenter).requestFirstRefresh();
    }

    private static GoodsFragment instance = null;

    /**
     * Returns a new instance on each call.
     */
    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    private void initTitleBar() {
        searchTitleBar.getImg().setVisibility(View.GONE);

        searchTitleBar.getTvTitle().setText("\u5546\u54c1\u5217\u8868");

        searchTitleBar.getTv_select().setOnClickListener(this::onSelectClick);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public Object getRequest() {
        return request;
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

    public StoreListPresenter2 getPresenter() {
        // Creating on first use means every caller gets the same presenter instance.
        if (presenter == null)
            presenter = new StoreListPresenter2();

        return (StoreListPresenter2) presenter;
    }

    @Override
    public void onItemClick(int position, Object item, View clickView) {
        // Assumes the adapter's items are Goods; any other type throws ClassCastException.
        Goods goods = (Goods) item;
        // With a non-Activity context the tap is ignored.
        if (getContext() instanceof Activity) {
            UiSwitch.bundle((Activity) getContext(), GoodsDetailActivity.class,
                    new BUN().putString("g_id", goods.goods_id).ok(), clickView.findViewById(R.id.img), "img");
        }
    }


    /**
     * 商品筛选
     */
    final void onSelectClick(View view) {
        // Opens the goods filter screen without passing any extras.
        UiSwitch.single(getContext(), GoodsSelectActivity.class);
    }

}
