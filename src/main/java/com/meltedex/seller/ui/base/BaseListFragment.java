/*
 * Fragment version of BaseListActivity. Every view lookup runs on the fragment's inflated view:
 * iRecyclerView, refresh_layout and the lay_body FrameLayout. It declares the same list, refresh,
 * load-more and item-click interfaces without writing their methods. Error hooks use the library's
 * showError with the loading or error drawable.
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
import com.torverio.refresh.BaseRefreshFragment;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.utils.UiSwitch;

public abstract class BaseListFragment<P extends ListPresenter> extends BaseRefreshFragment<P> implements com.aspsine.irecyclerview.OnLoadMoreListener,
        com.aspsine.irecyclerview.OnRefreshListener, ListDataView, OnItemClickListener {
    /**
     * Bound in initButterKnife(view) and released in destroyButterKnife, which tolerates a null
     * value.
     */
    private Unbinder unbinder;

    @Override
    protected ViewGroup getBody(View view) {
        // Delegates to getBodyLayout(view), so subclasses can override that method alone to swap
        // the container.
        return getBodyLayout(view);
    }

    @Override
    public void showError(int errorType, @Nullable String errorMsg, View.OnClickListener onClickListener) {
        // errorMsg is ignored, and the loading drawable goes out with a null message.
        super.showError(errorType, null, getContext().getResources().getDrawable(R.drawable.ic_load_ing), onClickListener);
    }

    @Override
    protected void initButterKnife(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected IRecyclerView createRecyclerView(View view) {
        // Looked up in the inflated view passed by the library, so the id must be in the fragment
        // layout.
        return ((IRecyclerView) view.findViewById(R.id.iRecyclerView));
    }

    @Override
    protected SwipeRefreshLayout createSwipeRefreshLayout(View view) {
        // The view with refresh_layout must be a SwipeRefreshLayout, or the cast throws.
        return ((SwipeRefreshLayout) view.findViewById(R.id.refresh_layout));
    }

    @Override
    protected void destroyButterKnife() {
        if (unbinder != null)
            unbinder.unbind();
    }

    protected FrameLayout getBodyLayout(View view) {
        // The view with lay_body must be a FrameLayout for this cast to succeed.
        return (FrameLayout) view.findViewById(R.id.lay_body);
    }

    @Override
    public void goToLoginActivity() {
        // Unlike BaseFragment, this starts login via UiSwitch.single with a context and no request
        // code.
        UiSwitch.single(getContext(), LoginActivity.class);
    }

    @Override
    public void onErrorFail(int errorType, View.OnClickListener listener) {
        // Shows the error drawable with a null message.
        super.showError(errorType, null, getContext().getResources().getDrawable(R.drawable.ic_load_error), listener);

    }

    @Override
    public void onErrorFail(int errorType, String msg, View.OnClickListener listener) {
        // Passes the caller's msg through with the error drawable.
        super.showError(errorType, msg, getContext().getResources().getDrawable(R.drawable.ic_load_error), listener);
    }
}
