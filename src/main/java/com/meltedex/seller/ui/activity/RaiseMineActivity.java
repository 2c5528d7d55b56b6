/*
 * Shows a paged list of raise entries through RaiseMineAdapter, with a title bar and no per-item
 * click action. BaseListActivity uses createPresenter and createAdapter, and initThings starts the
 * first load with getData after the base setup.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.RaiseMineAdapter;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.presenter.PagedListPresenter;
import com.meltedex.seller.ui.mvp.view.RaiseAdapterView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.refresh.BaseItemAdapter;

/**
 * 标题：我的众筹
 */

public class RaiseMineActivity extends BaseListActivity implements RaiseAdapterView{
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    private String emptyMessage = new String();
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_raise_mine;
    }

    public PagedListPresenter newPresenter() {
        return new PagedListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createAdapter delegates here, so this is the one place that chooses the row adapter.
     */
    protected BaseItemAdapter newAdapter() {
        return new RaiseMineAdapter(getContext());
    }

    @Override
    protected DataAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ((PagedListPresenter) presenter).getData();
        _TitleBar.setView(this);
    }



    @Override
    public Object getEmptyMessage() {
        return emptyMessage;
    }

    @Override
    public void onItemClick(int position, Object entity, View view) {

    }
}
