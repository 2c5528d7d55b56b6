/*
 * Shows search results for the keyword passed in the "key" extra, using a list of GoodsAdapter2
 * rows and an AgentListPresenter. initThings stores the keyword and asks the presenter to refresh,
 * and getKeyword returns that keyword. Tapping a row opens GoodsDetailActivity for that goods
 * item.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.GoodsAdapter2;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.meltedex.seller.ui.mvp.presenter.AgentListPresenter;
import com.meltedex.seller.ui.mvp.view.UploadResultView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.app.callback.HttpResult;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

public class SearchResultActivity extends BaseListActivity implements UploadResultView {

    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    private String keyword = new String();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Bundle.getString returns null when "key" is absent, so keyword can become null here.
            // With no extras at all it stays the empty string.
            keyword = extras.getString("key");
        }
        ((AgentListPresenter) presenter).requestDataRefresh();
        _TitleBar.setView(this);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void showResult(HttpResult result) {

    }

    @Override
    public AgentListPresenter createPresenter() {
        return new AgentListPresenter();
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new GoodsAdapter2(getContext());
    }

    @Override
    public void onItemClick(int position, Object itemBean, View view) {
        Goods data = (Goods) itemBean;
        // Each row is cast to Goods, and its goods_id is passed under "g_id".
        UiSwitch.bundle(getContext(), GoodsDetailActivity.class, new BUN().putString("g_id", data.goods_id).ok());
    }

    @Override
    public Object getKeyword() {
        return keyword;
    }
}
