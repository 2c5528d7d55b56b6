/*
 * A two-level goods category picker. showGoodsClasses lists the top-level classes as key-value
 * rows. Tapping a class that has children swaps the list to those children, and tapping a child
 * returns its name, its id and the parent's id to the caller. The step field tracks which level is
 * shown. Back from step 2 restores the saved top-level rows instead of leaving.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.model.GoodsClass;
import com.meltedex.seller.ui.mvp.presenter.GoodsClassListPresenter;
import com.meltedex.seller.ui.mvp.view.GoodsClassListView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.callback.DataAdapter;
import com.torverio.ui.adapter.ItemAdapter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.BUN;

import java.util.ArrayList;

/**
 * 商品分类选择界面
 */
public class GoodsCatSelectActivity extends BaseListActivity<GoodsClassListPresenter> implements GoodsClassListView {
    private String selectedId;
    private String parentId;
    /**
     * Top-level rows are kept here so finishActivity can restore them when going back from step 2.
     */
    private ArrayList dataList;

    //定义参数,查询字段
    private String searchKey = new String();
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_cat_select;
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        _TitleBar.setView(this);
        presenter.loadClasses();
    }

    @Override
    protected DataAdapter createAdapter() {
        return new ItemAdapter(getContext(), 5);
    }

    @Override
    public void onItemClick(int position, Object obj, View v) {
        // Every row is a KeyValue of gc_id and gc_name, built either in showGoodsClasses or in the
        // step-1 branch below.
        KeyValue value = (KeyValue) obj;
        if (step == 1) {
            //加载次级数据
            ArrayList<GoodsClass> sub = goodsClasses.get(position).child;
            // A class without children stays on the top-level list.
            if (sub != null && sub.size() > 0) {
                step = 2;
                parentId = value.key;
                // Child rows replace the adapter data, while dataList stays untouched for the way
                // back.
                ArrayList adds = new ArrayList();
                for (GoodsClass item : sub
                        ) {
                    adds.add(new KeyValue(item.gc_id, item.gc_name));
                }
                adapter.setData(adds);
            }
        } else {
            selectedId = value.key;
            // gc_id is the chosen child and gc_id1 the parent picked in step 1.
            setResult(RESULT_OK, new Intent().putExtras(new BUN().putString("name", value.value).putString("gc_id", selectedId).putString("gc_id1", parentId).ok()));
            finish();
        }
    }

    @Override
    public void finishActivity() {
        // At step 2 this goes up one level without finishing. At step 1 it closes the picker
        // without setting a result.
        if (step == 2) {
            adapter.setData(dataList);
            step = 1;
        } else
            if (step == 1) {
                //返回原来的点击
                finish();
            }
    }

    @Override
    public void onBackPressed() {
        // Routing back through finishActivity lets step 2 return to the top-level list instead of
        // closing the screen.
        finishActivity();
    }

    /**
     * Set to 1 while top-level classes are shown and 2 while one class's children are shown.
     */
    private int step = 1;
    private ArrayList<GoodsClass> goodsClasses = new ArrayList<>();

    @Override
    public void showGoodsClasses(ArrayList<GoodsClass> goodsClasses) {
        // Each call replaces both goodsClasses and dataList, keeping them in the same order so
        // step-1 positions index both.
        this.goodsClasses = goodsClasses;
        dataList = new ArrayList();
        for (GoodsClass item : goodsClasses
                ) {
            dataList.add(new KeyValue(item.gc_id, item.gc_name));
        }
        adapter.setData(dataList);
    }

    @Override
    public GoodsClassListPresenter createPresenter() {
        return new GoodsClassListPresenter();
    }


    @Override
    public Object getRequestParams() {
        return searchKey;
    }
}
