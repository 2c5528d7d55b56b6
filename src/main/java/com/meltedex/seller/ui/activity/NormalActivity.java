/*
 * Host screen that picks a content fragment from the int extra whitch, gives the title bar a
 * matching title and adds the fragment to lay_content. Cases 1 to 3 build fresh arguments holding
 * only their whitch value, while cases 4 to 8 pass the whole launching bundle on, so every extra
 * the caller set reaches the fragment unchanged. Closing through finishActivity also posts 3004 on
 * the default RxBus.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.fragment.AgentListFragment;
import com.meltedex.seller.ui.fragment.GoodsContentFragment;
import com.meltedex.seller.ui.fragment.StoreContentFragment;
import com.meltedex.seller.ui.mvp.presenter.ContentPresenter;
import com.meltedex.seller.ui.mvp.view.ContentView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.RxBus;

public class NormalActivity extends BaseActivity implements ContentView {
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_normal;
    }

    @Override
    public BasePresenter createPresenter() {
        return createNormalPresenter();
    }

    /**
     * ContentPresenter is the presenter for every case; the content comes from the fragment
     * chosen in initThings.
     */
    public ContentPresenter createNormalPresenter() {
        return new ContentPresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The title bar is set up before the extras check, so it works even when the screen opens
        // without extras and shows no fragment.
        _TitleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        // getInt returns 0 when whitch is missing; 0 falls to default and adds no fragment.
        int which = bundle.getInt("whitch");
        // Only case 8 uses this title; case 4 reads tabText instead, and the other cases use fixed
        // text.
        String title = bundle.getString("title");
        switch (which) {
            case 1: // 最新发布
                _TitleBar.setTitle("最新发布");
                GoodsContentFragment goodsContentFragment = new GoodsContentFragment();
                // The fresh BUN arguments carry only whitch = 1, so nothing else from the
                // launching bundle reaches this fragment.
                goodsContentFragment.setArguments(new BUN().putInt("whitch", 1).ok());
                getSupportFragmentManager().beginTransaction().add(R.id.lay_content, goodsContentFragment).commit();
                break;
            case 2: // 特价专区
                _TitleBar.setTitle("特价专区");
                GoodsContentFragment goodsContentFragment1 = new GoodsContentFragment();
                goodsContentFragment1.setArguments(new BUN().putInt("whitch", 2).ok());
                getSupportFragmentManager().beginTransaction().add(R.id.lay_content, goodsContentFragment1).commit();
                break;
            case 3: // 品牌专区
                _TitleBar.setTitle("品牌专区");
                // Case 3 uses StoreContentFragment; cases 1 and 2 share GoodsContentFragment and
                // differ only in title and whitch value.
                StoreContentFragment storeContentFragment = new StoreContentFragment();
                storeContentFragment.setArguments(new BUN().putInt("whitch", 3).ok());
                getSupportFragmentManager().beginTransaction().add(R.id.lay_content, storeContentFragment).commit();
                break;
            case 4:
                   _TitleBar.setTitle(bundle.getString("tabText"));
                StoreContentFragment storeContentFragment5 = new StoreContentFragment();
                // The launching bundle becomes the arguments, so the fragment sees whitch = 4 and
                // tabText along with any other extras.
                storeContentFragment5.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.lay_content, storeContentFragment5).commit();
                 break;
            case 5: // 搜索家具厂
                _TitleBar.setTitle("家具厂搜索结果");
                StoreContentFragment storeContentFragment2 = new StoreContentFragment();
                storeContentFragment2.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.lay_content, storeContentFragment2).commit();
                break;
            case 6: // 搜索商品
                _TitleBar.setTitle("商品搜索结果");
                GoodsContentFragment goodsContentFragment2 = new GoodsContentFragment();
                // Cases 6 and 8 both hand the whole bundle to GoodsContentFragment; the whitch
                // value inside, 6 or 8, is the only difference between them in this code.
                goodsContentFragment2.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.lay_content, goodsContentFragment2).commit();
                break;
            case 7:  //搜索家具店
                _TitleBar.setTitle("家具店搜索结果");
                // Case 7 is the only one that adds an AgentListFragment.
                AgentListFragment storeListFragment = new AgentListFragment();
                storeListFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.lay_content, storeListFragment).commit();
                break;
            case 8:
                _TitleBar.setTitle(title);
                GoodsContentFragment goodsContentFragment3 = new GoodsContentFragment();
                goodsContentFragment3.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.lay_content, goodsContentFragment3).commit();
                break;
            default:
                break;

        }
    }


    @Override
    public void finishActivity() {
        // The base finish runs first and 3004 is posted afterwards, so subscribers receive it once
        // finishing has been requested.
        super.finishActivity();
        RxBus.getDefault().post(3004);
    }
}
