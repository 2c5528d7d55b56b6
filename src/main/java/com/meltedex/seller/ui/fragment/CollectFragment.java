/*
 * Lists the user's collected items of one kind, goods, stores or agents, chosen by the "type"
 * argument. Items load through an OrderDetailPresenter, which is also given to the adapter. The
 * type serves as the request parameter and decides which detail screen a tapped item opens.
 */
package com.meltedex.seller.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meltedex.seller.R;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.activity.AgentDetailActivity;
import com.meltedex.seller.ui.activity.GoodsDetailActivity;
import com.meltedex.seller.ui.adapter.CollectAdapter;
import com.meltedex.seller.ui.base.BaseListFragment;
import com.meltedex.seller.ui.mvp.model.Collect;
import com.meltedex.seller.ui.mvp.presenter.OrderDetailPresenter;
import com.meltedex.seller.ui.mvp.view.CommentView;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAdapter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

public class CollectFragment extends BaseListFragment implements CommentView{

    private static CollectFragment instance = null;

    // 1: goods, 2: stores, 3: agents
    private int type = 0;

     /**
      * Makes a new fragment on each call and overwrites the static instance with it.
      */
     public static CollectFragment newInstance() {
        instance = new CollectFragment();
        return instance;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        Bundle bd = getArguments();
        // Without arguments type stays 0, and a bundle lacking "type" also yields 0, so taps then
        // open nothing.
        if (bd != null) {
            type = bd.getInt("type");
        }

        ((OrderDetailPresenter) presenter).getData();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public Object getRequestParams() {
        // Returned boxed as an Integer, for example 2 when showing stores.
        return type;
    }

    @Override
    public int provideContentViewId() {
            return R.layout.fragment_collect;
    }

    @Override
    protected DataAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    protected BaseItemAdapter newAdapter() {
        // Casts the presenter field, so it must already hold the OrderDetailPresenter from
        // newPresenter when the adapter is built.
        return new CollectAdapter(getContext(), (OrderDetailPresenter) presenter);
    }

    public OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        Collect collect = (Collect)data;
        // Example: type 2 with target_id "42" starts StoreDetailActivity with extra "id" set to
        // "42". Goods use key "g_id" and agents "agent_id", both passed in a bundle via UiSwitch.
        switch (type) {
            case 1:
                UiSwitch.bundle(getContext(),
                        GoodsDetailActivity.class, new BUN().putString("g_id", collect.target_id).ok());
                break;
            case 2:
                startActivity(new Intent(getContext(), StoreDetailActivity.class).putExtra("id", collect.target_id));
                break;
            case 3:
                UiSwitch.bundle(getContext(),
                        AgentDetailActivity.class, new BUN().putString("agent_id", collect.target_id).ok());
                break;
            default:
                break;
        }
    }

}
