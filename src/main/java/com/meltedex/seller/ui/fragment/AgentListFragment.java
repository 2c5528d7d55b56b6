/*
 * Shows a list of agents fetched through an AgentSearchPresenter, using a ReqStoreList as the
 * query. The query comes from the "params" argument at setup. It is replaced each time a screen
 * started with request code 1005 returns OK, and every change is followed by a refresh. Tapping a
 * row opens AgentDetailActivity for that agent.
 */
package com.meltedex.seller.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.AgentDetailActivity;
import com.meltedex.seller.ui.adapter.AgentsNewAdapter;
import com.meltedex.seller.ui.base.BaseListFragment;
import com.meltedex.seller.ui.mvp.model.Agent;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.presenter.AgentSearchPresenter;
import com.meltedex.seller.ui.mvp.view.FooterView;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.app.callback.DataAdapter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.LinearItemDecoration;
import com.torverio.utils.UiUtils;

public class AgentListFragment extends BaseListFragment implements FooterView {
    private static AgentListFragment instance = null;

    /**
     * Query handed out by getRequestParams. It starts as an empty ReqStoreList and is overwritten
     * from the arguments and from activity results, where a missing "params" entry makes
     * getParcelable return null.
     */
    public ReqStoreList storeListParams = new ReqStoreList();
    private View rootView;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        rootView = view;
        super.initViews(view, savedInstanceState);
        Bundle bd = getArguments();
        if (bd != null) {
            storeListParams = bd.getParcelable("params");
        }
        onError(3, null);
        // Spaces rows by 3 dp, converted to pixels for this device's density, before the first
        // refresh is requested.
        recyclerView.addItemDecoration(new LinearItemDecoration(UiUtils.dp2Px(getContext(), 3)));
        ((AgentSearchPresenter) presenter).requestDataRefresh();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public Object getRequestParams() {
        return storeListParams;
    }

    protected BaseItemAdapter newAdapter() {
        return new AgentsNewAdapter(getContext());
    }

    public  AgentSearchPresenter newPresenter() {
        return new AgentSearchPresenter();
    }


    @Override
    public int provideContentViewId() {
        return R.layout.fragment_tab_store_two;
    }

    @Override
    protected DataAdapter createAdapter() {
        return newAdapter();
    }

    /**
     * Supplies the presenter that initViews and onActivityResult cast to AgentSearchPresenter;
     * newPresenter always returns one, so those casts hold.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filter screen returned new parameters: reload the list with them
        if (resultCode == Activity.RESULT_OK &&
                1005 == requestCode) {
            // Shows the refresh indicator before the new query is swapped in and reloaded.
            showRefreshing(true);
            storeListParams = data.getExtras().getParcelable("params");
            ((AgentSearchPresenter) presenter).requestDataRefresh();
        }

    }


    @Override
    public void onItemClick(int position, Object data, View view) {
        Intent intent = new Intent(getActivity(), AgentDetailActivity.class);
        // The agent's id is passed as a string under "agent_id", the same key CollectFragment uses
        // when opening AgentDetailActivity.
        intent.putExtra("agent_id", ((Agent) data).agent_id.toString());
        startActivity(intent);
    }
}
