/*
 * Fragment counterpart of the refreshing list screen. initViews builds the views from the inflated
 * root, wraps the DataAdapter for scale-in animation and wires pull-to-refresh, load-more and item
 * clicks to the presenter. Results come back through showData, which replaces or appends by
 * presenter.page, and through showError, which empties the list and shows an empty view whose
 * retry button appears only when there is an error message. Refresh indicators change through
 * calls posted to either view.
 */
package com.torverio.refresh;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

/**
 * 支持下拉刷新的同时又支持上拉加载更多
 */

public abstract class BaseRefreshFragment<P extends ListPresenter> extends BaseFragment<P> implements OnRefreshListener, OnLoadMoreListener,
        ListDataView, OnItemClickListener {

    @Nullable
    public IRecyclerView recyclerView;
    public LoadMoreFooterView footerView;
    public DataAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView.AdapterDataObserver emptyObserver;
    /**
     * The empty view that was built together with emptyObserver, kept so later calls can toggle
     * its retry button.
     */
    private EmptyView listEmptyView;

    /**
     * 重新加载
     */
    private void retryLoad(EmptyView emptyView,View view) {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        showRefreshing(true);
        presenter.requestDataRefresh();
    }

    private void setSwipeRefreshing(boolean isShow) {
        swipeRefreshLayout.setRefreshing(isShow);
    }

    private void setRecyclerRefreshing(boolean isShow) {
        recyclerView.setRefreshing(isShow);
    }

    private void refreshData() {
        presenter.requestDataRefresh();
    }

    /**
     * Runs each time views are built from rootView. The footer is read and cast to
     * LoadMoreFooterView, so createRecyclerView must return a recycler view with such a footer.
     * Both hooks run before createAdapter.
     */
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        recyclerView = createRecyclerView(rootView);
        swipeRefreshLayout = createSwipeRefreshLayout(rootView);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color
                    .colorAccent, R.color.colorPrimaryDark);
            // The swipe gesture only requests data; onRefresh also hides the footer.
            swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        }
        onBeforeInit();
        onAfterInit();
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        adapter = createAdapter();
        // Reset so the next showEmptyView builds an empty view for the new recycler view rather
        // than reusing one tied to an earlier view.
        emptyObserver = null;
        jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter wrapperAdapter = new jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter(adapter
                .getAdapter());
        recyclerView.setIAdapter(wrapperAdapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        adapter.setmOnItemClickListener(this);
    }

    /**
     * Page 1 replaces the list and later pages append, so with pages of 10, page 1 shows 10 rows
     * and page 2 brings the count to 20.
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

    /**
     * Text that is neither null nor empty shows the retry button, and null or empty text hides it.
     * For example, showError("timeout") shows the button, and a later showEmptyView(null) hides it
     * again. After the first call, only the button and the observer's visibility check are re-run.
     */
    public void showEmptyView(String errString) {
        if (emptyObserver != null) {
            listEmptyView.setShowButton(!TextUtils.isEmpty(errString));
            emptyObserver.onChanged();
            return;
        }
        EmptyView emptyView = com.torverio.utils.EmptyViewUtils.genSimpleEmptyView(recyclerView);
        listEmptyView = emptyView;
        emptyView.setShowButton(!TextUtils.isEmpty(errString));
        emptyView.setAction(view -> retryLoad(emptyView,view));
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
        emptyObserver = observer;
        // Registered on the inner adapter, then run once so the current state applies at once.
        adapter.getAdapter().registerAdapterDataObserver(observer);
        observer.onChanged();
    }

    @Override
    public void showError(String errString) {
        // Clearing first makes the observer choose the empty view.
        adapter.clear();
        showEmptyView(errString);
    }

    @Override
    public void showRefreshing(boolean isShow) {
        // Both updates are posted, so they run later on the UI thread; each is skipped when its
        // view is absent.
        if (recyclerView != null) {
            recyclerView.post(() -> setRecyclerRefreshing(isShow));
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(() -> setSwipeRefreshing(isShow));
        }
    }

    protected abstract IRecyclerView createRecyclerView(View view);

    @Override
    public void updateFooter(boolean canLoadMore) {
        // A true canLoadMore hides the footer; false shows the THE_END state.
        if (footerView != null) {
            footerView.setStatus(canLoadMore ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
        }
    }

    protected abstract SwipeRefreshLayout createSwipeRefreshLayout(View view);

    protected void onBeforeInit() {
    }

    protected abstract DataAdapter createAdapter();

    @Override
    public void onRefresh() {
        presenter.requestDataRefresh();
        // Resets a THE_END or LOADING footer before the new first load.
        if (footerView != null) {
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        if (footerView != null) {
            // Requests only when the footer reports more pages and the list has at least one item;
            // the footer switches to LOADING before the request so it shows while the page loads.
            if (footerView.canLoadMore() && adapter.getItemCount() > 0) {
                footerView.setStatus(LoadMoreFooterView.Status.LOADING);
                presenter.loadMore();
            }
        }
    }

    public void onAfterInit() {
    }
}
