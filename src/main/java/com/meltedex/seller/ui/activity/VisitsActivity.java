/*
 * A list screen titled "最近访客" that builds on BaseListActivity with a VisitsAdapter and an
 * OrderListPresenter. During initThings it calls onError(3, null) and then asks the presenter for
 * a data refresh. Item clicks are ignored, and the data key is always an empty string.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.VisitsAdapter;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.presenter.OrderListPresenter;
import com.meltedex.seller.ui.mvp.view.ToolbarView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.callback.DataAdapter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.widget.ScrollToTopView;

public class VisitsActivity extends BaseListActivity implements
        ToolbarView {
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.fab)
    ScrollToTopView _Fab;
    /**
     * Returned by getDataKey and never reassigned here, so the list is always requested with an
     * empty key.
     */
    private String key = new String();

    @Override
    public com.torverio.app.mvp.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View v) {
    }

    @Override
    public void initListeners() {


    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base list setup runs first. The presenter cast below holds only while newPresenter
        // returns an OrderListPresenter.
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        _TitleBar.setTitle("最近访客");
        onError(3, null);
        ((OrderListPresenter) presenter).requestDataRefresh();
    }

    public OrderListPresenter newPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_rv;
    }

    @Override
    protected DataAdapter createAdapter() {
        return newAdapter();
    }

    /**
     * Protected so that a subclass can supply a different BaseItemAdapter while createAdapter
     * stays unchanged.
     */
    protected BaseItemAdapter newAdapter() {
        return new VisitsAdapter(getContext());
    }

    @Override
    public Object getDataKey() {
        return key;
    }

}
