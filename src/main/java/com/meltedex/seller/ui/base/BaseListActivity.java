/*
 * Base for list screens on BaseRefreshActivity. The library asks this class for its views, and it
 * finds them by id: the IRecyclerView iRecyclerView, the SwipeRefreshLayout refresh_layout and the
 * FrameLayout lay_body. It declares the load-more, refresh, list-view and item-click interfaces,
 * but writes none of their methods, so subclasses or the library base must supply them. Binding,
 * login redirect, error drawables and status bar color follow BaseActivity.
 */
package com.meltedex.seller.ui.base;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.LoginActivity;
import com.torverio.app.mvp.ListDataView;
import com.torverio.app.mvp.ListPresenter;
import com.torverio.refresh.BaseRefreshActivity;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.utils.UiSwitch;

public abstract class BaseListActivity<P extends ListPresenter> extends BaseRefreshActivity<P> implements com.aspsine.irecyclerview.OnLoadMoreListener,
        com.aspsine.irecyclerview.OnRefreshListener, ListDataView, OnItemClickListener {
    /**
     * Holds the ButterKnife bindings from initButterKnife until destroyButterKnife releases them.
     */
    private Unbinder unbinder;

    @Override
    protected void destroyButterKnife() {
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected ViewGroup getBody() {
        // Routes through getBodyLayout, so a subclass can override that one method to change the
        // body container.
        return getBodyLayout();
    }

    @Override
    public boolean getisUseAutoLayout() {
        return false;
    }

    @Override
    public void goToLoginActivity() {
        UiSwitch.single(getContext(), LoginActivity.class);
    }

    @Override
    protected void initButterKnife() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected IRecyclerView createRecyclerView() {
        // The layout must contain an IRecyclerView with id iRecyclerView. A missing id returns
        // null to the library.
        return ((IRecyclerView) findViewById(R.id.iRecyclerView));
    }

    @Override
    protected SwipeRefreshLayout createSwipeRefreshLayout() {
        // Same rule for refresh_layout: it must be a SwipeRefreshLayout, or the cast throws.
        return ((SwipeRefreshLayout) findViewById(R.id.refresh_layout));
    }

    protected FrameLayout getBodyLayout() {
        // Returns the FrameLayout type, so the view with lay_body must be a FrameLayout here, not
        // just any ViewGroup.
        return (FrameLayout) findViewById(R.id.lay_body);
    }

    @Override
    public void onError(int errorType, @Nullable String errorMsg, View.OnClickListener onClickListener) {
        // errorMsg is discarded, and the loading drawable is shown with a null message.
        super.onError(errorType, null, getContext().getResources().getDrawable(R.drawable.ic_load_ing), onClickListener);
    }

    @Override
    public void onErrorFail(int errorType, View.OnClickListener listener) {
        // Shows the error drawable with no message.
        super.onError(errorType, null, getContext().getResources().getDrawable(R.drawable.ic_load_error), listener);
    }

    @Override
    public void onErrorFail(int errorType, String msg, View.OnClickListener listener) {
        // Shows the error drawable and keeps the caller's msg.
        super.onError(errorType, msg, getContext().getResources().getDrawable(R.drawable.ic_load_error), listener);
    }

    @Override
    protected void setStatusBar() {
        // Tints the status bar with colorPrimary through StatusBarUtil, as BaseActivity does.
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 1);
    }
}
