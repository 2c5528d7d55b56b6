/*
 * Shows the store list tab: a list fragment with a search title bar and a header view, whose rows
 * an AgentSearchPresenter loads from the request object in params. Loading depends on the age of
 * the city timestamp kept in the location preferences. When it is too old, the fragment sets
 * needRefresh and waits, and a later RxBus Integer event 3003 triggers the first refresh. onResume
 * repeats the same check when StoreFragment.needReload is set, and a 1005 result from another
 * screen replaces params and reloads.
 */
package com.meltedex.seller.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.AgentDetailActivity;
import com.meltedex.seller.ui.activity.AgentSelectActivity;
import com.meltedex.seller.ui.activity.locationactivity.ShopDotLocsActivity;
import com.meltedex.seller.ui.adapter.AgentsNewAdapter;
import com.meltedex.seller.ui.base.BaseListFragment;
import com.meltedex.seller.ui.mvp.model.Agent;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.presenter.AgentSearchPresenter;
import com.meltedex.seller.ui.mvp.view.FooterView;
import com.meltedex.seller.ui.widget.common.SearchTitleBar;
import com.meltedex.seller.ui.widget.header.StoreHeaderView;
import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.config.AppConfig;
import com.torverio.utils.BUN;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;

public class TabStoreFragment extends BaseListFragment implements FooterView {
    @BindView(R.id.title_bar)
    SearchTitleBar _TitleBar;
    @BindView(R.id.coordinateorlayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * The single shared instance is created on the first call and returned on every later one;
     * nothing in this class resets it.
     */
    private static TabStoreFragment instance = null;
    public static TabStoreFragment getInstance() {
        if (instance == null){
            instance = new TabStoreFragment();
        }
        return instance;
    }

    private View rootView;
    private StoreHeaderView header;
    /**
     * Set when a load was deferred for a stale city, and cleared by onRxEvent, so each deferral
     * produces at most one refresh.
     */
    public boolean needRefresh = false;
    /**
     * getRequestParams returns this object as it is, and a 1005 result replaces it wholesale with
     * the Parcelable under key params.
     */
    public ReqStoreList params = new ReqStoreList();

    @Override protected void initViews(View view, Bundle savedInstanceState) {
        rootView = view;
        super.initViews(view, savedInstanceState);
        _TitleBar.setView(this);
        // the stored city is outdated: wait for a new location before loading
        long swap = System.currentTimeMillis() - SPUtil.open(getContext(), "location").getLong("cityupdate");
        // swap is the milliseconds since key cityupdate was stored, and the comparison is
        // inclusive. At exactly 30 EXPIRE_UNITs the load is deferred and the list base receives
        // onError(3, null) instead of a request.
        if(swap >= (AppConfig.EXPIRE_UNIT*30L)){
            needRefresh = true;
            onError(3 ,null);
        }else{
            ((AgentSearchPresenter)presenter).requestFirstRefresh();
        }
        // Every Integer posted on the default RxBus reaches onRxEvent, and the subscription is
        // handed to addRxBus.
        addRxBus(RxBus.getDefault().toObserverable(Integer.class).subscribe(this::onRxEvent));
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollDy accumulates signed vertical movement: scrolling down 40 and then up 15
                // leaves it 25 higher than before.
                scrollDy = scrollDy+dy;
                Log.d("TabStoreFragment","dy:"+dy);
            }
        });



    }

    private int scrollDy;

    void onRxEvent(Integer code){
        // Both conditions are required, so a 3003 that arrives when no load was deferred is
        // ignored and causes no extra refresh.
        if(code == 3003 && needRefresh ){
            needRefresh = false;
            ((AgentSearchPresenter)presenter).requestFirstRefresh();
        }
    }

    @Override public void initListeners(){
        _TitleBar.getTv_select().setOnClickListener(this::onAgentSelectClick);
        _TitleBar.getImg().setOnClickListener(this::onShopLocClick);

    }

    final void onShopLocClick(View view){
        UiSwitch.single(getContext(), ShopDotLocsActivity.class);
    }

    final void onAgentSelectClick(View view){
        UiSwitch.single(getContext(), AgentSelectActivity.class);
    }

    @Override public Object getRequestParams() {
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return early. For 1005 the refresh indicator is shown first, then the
        // returned params replace the old ones and the first page is requested with them.
        if(resultCode != Activity.RESULT_OK)return;
        if(requestCode == 1005){
            showRefreshing(true);
            params = data.getExtras().getParcelable("params");
            ((AgentSearchPresenter)presenter).requestFirstRefresh();
        }
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // The row item is cast to Agent, and its agent_id is passed as a string under key agent_id
        // to the detail screen.
        UiSwitch.bundle(getContext(), AgentDetailActivity.class, new BUN().putString("agent_id", ((Agent) item).agent_id.toString()).ok());
    }

    @Override public int provideContentViewId() {
        return R.layout.fragment_tab_store;
    }

    @Override protected void onBeforeInit() {
        super.onBeforeInit();
        header = new StoreHeaderView(getContext());
        recyclerView.addHeaderView(header);
    }

    @Override public void onResume() {
        super.onResume();
        Log.d("TabStoreFragment","onResume");
        // StoreFragment.needReload is a static flag consumed here and cleared first, so the reload
        // runs once. With a stale city this path only sets needRefresh and, unlike initViews, does
        // not call onError.
        if(StoreFragment.needReload){
            StoreFragment.needReload = false;
            long swap = System.currentTimeMillis() - SPUtil.open(getContext(), "location").getLong("cityupdate");
            if(swap >= (AppConfig.EXPIRE_UNIT*30L)){
                needRefresh = true;
            }else{
                ((AgentSearchPresenter)presenter).requestFirstRefresh();
            }
        }
    }

    public AgentSearchPresenter newPresenter(){
        return new AgentSearchPresenter();
    }

    protected BaseItemAdapter newAdapter() {
        return new AgentsNewAdapter(getContext());
    }

    /**
     * Both factories delegate to newAdapter and newPresenter, so a subclass can substitute the
     * adapter or presenter by overriding those.
     */
    @Override protected DataAdapter createAdapter() {
        return newAdapter();
    }

    @Override public BasePresenter createPresenter() {
        return newPresenter();
    }
}
