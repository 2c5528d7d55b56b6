/*
 * Base activity for a list screen that offers both pull-to-refresh and paged load-more. initThings
 * builds the views the subclass supplies, wraps its DataAdapter in a scale-in animation adapter
 * and sends refresh, load-more and item-click callbacks back to this class. The presenter fetches
 * pages and answers through showData, showError and showRefreshing, and presenter.page decides
 * whether results replace or extend the list. For an empty list, an adapter observer that is
 * created once and then reused swaps a generated empty view in for the recycler view.
 */
package com.torverio.refresh;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.torverio.R;
import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.ListDataView;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.utils.EmptyViewUtils;
import com.torverio.widget.empty.EmptyView;
import com.torverio.widget.footer.LoadMoreFooterView;

import java.util.ArrayList;

public abstract class BaseRefreshActivity<P extends ListPresenter> extends BaseActivity<P> implements OnRefreshListener, OnLoadMoreListener,
        ListDataView, OnItemClickListener {

    @Nullable
    public IRecyclerView recyclerView;
    protected LoadMoreFooterView footerView;
    protected DataAdapter adapter;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created by the first showEmptyView call and kept, so later calls only re-run its visibility
     * check instead of registering another observer.
     */
    private RecyclerView.AdapterDataObserver emptyViewObserver;

    protected void onBeforeInit() {
    }

    protected void onAfterInit() {
    }

    protected abstract IRecyclerView createRecyclerView();

    protected abstract SwipeRefreshLayout createSwipeRefreshLayout();

    protected abstract DataAdapter createAdapter();


    /**
     * Runs from the empty view's action: shows the list again, hides the empty view, turns on both
     * refresh indicators and asks the presenter for fresh data.
     */
    private void retryLoad(EmptyView emptyView, View view) {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        showRefreshing(true);
        presenter.requestDataRefresh();
    }

    private void showLoading(boolean isShow) {
        swipeRefreshLayout.setRefreshing(isShow);
    }

    private void refreshData() {
        presenter.requestDataRefresh();
    }

    public void setLoadingFooter(boolean isShow) {
        if (footerView != null) {
            footerView.setStatus(isShow ? LoadMoreFooterView.Status
                    .LOADING : LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Order matters here. The recycler view must exist before its footer is read, and both hooks
     * run before createAdapter, so adapter is still null inside them. The footer is cast to
     * LoadMoreFooterView, so the recycler view's footer must be of that type. The swipe layout is
     * optional and is only colored and wired when present.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        recyclerView = createRecyclerView();
        swipeRefreshLayout = createSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color
                    .colorAccent, R.color.colorPrimaryDark);
            // The swipe gesture only asks for new data; unlike onRefresh, it leaves the footer
            // status as it is.
            swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        }
        onBeforeInit();
        onAfterInit();
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        adapter = createAdapter();
        jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter wrapperAdapter = new jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter(adapter
                .getAdapter());
        recyclerView.setIAdapter(wrapperAdapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        adapter.setmOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        presenter.requestDataRefresh();
        // Clears an earlier THE_END or LOADING state so the reloaded first page starts with a
        // hidden footer.
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore() {
        // Skips the request when the footer reports no more pages or the list has no items, so an
        // empty screen never asks for a next page.
        if (footerView.canLoadMore() && adapter.getItemCount() > 0) {
            setLoadingFooter(true);
            presenter.loadMore();
        }

    }

    final void setRecyclerRefreshing(boolean isShow) {
        recyclerView.setRefreshing(isShow);
    }

    public void setDefaultItemAnimator() {
        recyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInUpAnimator());
    }

    /**
     * Page 1 replaces the list and any other page appends to it: a first page of 10 items gives 10
     * rows, and a second page of 10 then gives 20. The footer is then set from canLoadMore.
     */
    @Override
    public void showData(Object data, boolean canLoadMore) {
        if (presenter.page == 1) {
            adapter.setData((ArrayList) data);
        } else {
            adapter.addData((ArrayList) data);
        }
        updateFooter(canLoadMore);
    }

    public void showEmptyView() {
        if (emptyViewObserver != null) {
            emptyViewObserver.onChanged();
            return;
        }
        EmptyView emptyView = com.torverio.utils.EmptyViewUtils.genSimpleEmptyView(recyclerView);
        emptyView.setShowButton(false);
        emptyView.setAction(view -> retryLoad(emptyView, view));
        if (adapter == null) {
            throw new RuntimeException("This RecyclerView has no adapter, you must call" +
                    " setAdapter first!");
        }
        final RecyclerView.AdapterDataObserver observer = new RecyclerView
                .AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (adapter.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        };
        // Registered on the inner adapter returned by getAdapter, not on the animation wrapper,
        // then run once so the current state shows without waiting for a data change.
        adapter.getAdapter().registerAdapterDataObserver(observer);
        emptyViewObserver = observer;
        observer.onChanged();
    }

    @Override
    public void showError(String errorMsg) {
        // Emptying the adapter first makes the observer in showEmptyView pick the empty view.
        adapter.clear();
        showEmptyView();
    }

    /**
     * Each change is posted to its view, so it runs later on the UI thread; an indicator is
     * skipped when its view is absent.
     */
    @Override
    public void showRefreshing(boolean isShow) {
        if (recyclerView != null) {
            recyclerView.post(() -> setRecyclerRefreshing(isShow));
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(() -> showLoading(isShow));
        }
    }

    @Override
    public void updateFooter(boolean canLoadMore) {
        // A true canLoadMore hides the footer; false shows the THE_END state.
        if (footerView != null) {
            footerView.setStatus(canLoadMore ? LoadMoreFooterView.Status.GONE :
                    LoadMoreFooterView.Status.THE_END);
        }
    }
}
