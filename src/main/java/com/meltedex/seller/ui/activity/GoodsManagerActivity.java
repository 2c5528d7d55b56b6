/*
 * Shows a list of goods with a class filter and actions on each item, built on BaseListActivity.
 * At setup it asks GoodsListPresenter for the list and for the goods classes. showGoodsClasses
 * fills the TabSort popup, and picking a class or subclass writes its id into the one shared
 * ReqGoodsManager before a refresh is requested. Tapping an item opens a ListDialog that leads to
 * the detail screen, the edit screen or a delete confirmation. The create and edit screens are
 * started with request code 1001, and a RESULT_OK reply for that code reloads the list.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.CreateProducActivity;
import com.meltedex.seller.older.personcenter.product.ProductManageListActivity;
import com.meltedex.seller.ui.adapter.GoodsManagerAdapter;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.model.Goods;
import com.meltedex.seller.ui.mvp.model.GoodsClass;
import com.meltedex.seller.ui.mvp.model.req.ReqGoodsManager;
import com.meltedex.seller.ui.mvp.presenter.GoodsListPresenter;
import com.meltedex.seller.ui.mvp.view.GoodsClassSelectView;
import com.meltedex.seller.ui.widget.TabSort;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.callback.DataAdapter;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.BUN;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.DialogHelper;
import com.torverio.widget.common.Dialogable;
import com.torverio.widget.common.ListDialog;

import java.util.ArrayList;

public class GoodsManagerActivity extends BaseListActivity implements GoodsClassSelectView {


    private ReqGoodsManager request;

    /**
     * Filled by GoodsManagerActivity$$ViewBinder from R.id.title_bar and set back to null when it
     * unbinds.
     */
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.tabsort)
    TabSort _SortTab;

    /**
     * Created once here, so getRequest never returns null. Later filter changes only set cid on
     * this same object, and every refresh resends it.
     */
    public GoodsManagerActivity() {
        request = new ReqGoodsManager();
    }

    @Override
    protected int provideContentViewId() {
        // Clears the static good_id whenever the layout is requested. The create-product paths,
        // onCreateProductClick and onAddGoodsClick, clear it the same way.
        ProductManageListActivity.good_id = "";
        return R.layout.activity_goods_manager;
    }

    @Override
    protected DataAdapter createAdapter() {
        return createGoodsAdapter();
    }

    @Override
    public void initListeners() {
        // The right title button starts out as the create-product action, and each showLoading
        // call replaces this listener.
        _TitleBar.getTvRight().setOnClickListener(v -> onCreateProductClick(v));
    }


    protected BaseItemAdapter createGoodsAdapter() {
        return new GoodsManagerAdapter(getContext());
    }


    public GoodsListPresenter newPresenter() {
        return new GoodsListPresenter();
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getRequest() {
        return request;
    }

    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        onError(3, null);
        // The list refresh is requested before the title bar and tabs are set up. The class list
        // is requested last, and its reply comes back through showGoodsClasses.
        setDefaultItemAnimator();
        ((GoodsListPresenter) presenter).requestDataRefresh();
        _TitleBar.setView(this);
        // Only the first tab of TabSort is used, so the second tab and its divider line are
        // hidden.
        _SortTab.getTabTwo().setVisibility(View.GONE);
        _SortTab.getLine().setVisibility(View.GONE);
        ((GoodsListPresenter) presenter).loadGoodsClasses();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by onCreateProductClick, onAddGoodsClick and the edit
        // choice in onGoodsMenuItemClick, so a saved create or edit reloads the list. Any other
        // result leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            showRefreshing(true);
            ((GoodsListPresenter) presenter).requestDataRefresh();
        }

    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // The item is cast without a check, and goods_state must not be null, or equals throws.
        Goods goods = (Goods) data;//ITEM数据
        // Goods with state "0" get R.array.goodsmanager_no, which is handled by
        // onGoodsMenuItemClick. All other goods get R.array.goodsmanager, where any choice goes to
        // confirmDelete.
        if (goods.goods_state.equals("0"))
            new ListDialog(getContext(), R.array.goodsmanager_no, (v, dialog, index, item) -> onGoodsMenuItemClick(goods, position, v, dialog, index, item)).show();
        else
            new ListDialog(getContext(), R.array.goodsmanager, (v, dialog, index, item) -> confirmDelete(goods, position, v, dialog, index, item)).show();
    }

    final void onGoodsMenuItemClick(final Goods goods, final int position, View v, Dialogable dialog, int index, KeyValue data) {
        // index is the row picked in the dialog. 0 opens GoodsDetailActivity with from=manager, 1
        // opens CreateProducActivity for this goods_id with code 1001, and 2 asks to confirm
        // deletion. Any other index does nothing.
        switch (index) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("from", "manager");
                bundle.putString("g_id", goods.goods_id);
                UiSwitch.bundle(getContext(), GoodsDetailActivity.class, bundle);
                break;
            case 1:
                UiSwitch.bundleRes(this, CreateProducActivity.class, new BUN().putString("g_id", goods.goods_id).ok(), 1001);
                break;
            case 2:
                DialogHelper.showConfirmDialog(v.getContext(), "真的要删除吗?", new DialogHelper.DialogCallback() {
                    @Override
                    public void cancel() {

                    }

                    // On confirm, the row is removed from the adapter right after the presenter
                    // call, not on any reply, using the position captured when the item was
                    // clicked.
                    @Override
                    public void confirm() {
                        ((GoodsListPresenter) presenter).removeGoods(goods.goods_id);
                        adapter.remove(position);
                    }
                });
                break;
        }
    }

    @Override
    public void showGoodsClasses(ArrayList<GoodsClass> classes) {
        ArrayList<KeyValue> keyValues = new ArrayList<>();
        // The extra "全部" entry sits at index 0, so list position p maps to classes.get(p - 1) in
        // onClassSelected. For example, position 2 is the second class.
        keyValues.add(new KeyValue("", "全部"));
        for (GoodsClass goodsClass : classes) {
            keyValues.add(new KeyValue(goodsClass.gc_id, goodsClass.gc_name));
        }
        // The second popup column is made visible here, and onClassSelected fills it through
        // setSecondData.
        _SortTab.getPopTwoListView().setSecondVisible(true);
        _SortTab.getPopTwoListView().setFirstData(keyValues);
        _SortTab.getPopTwoListView().setFirstItemClickListener((position, data, view) -> onClassSelected(keyValues, classes, position, data, view));

    }

    @Override
    public void showLoading(boolean loading) {
        if (!loading) {
            // This replaces the listener set in initListeners. GoodsListPresenter passes whether the
            // list reply was ok: then the button opens the create screen, otherwise it only shows a
            // toast.
            _TitleBar.getTvRight().setOnClickListener(v -> onUnpublishClick(v));
        } else {
            // With loading true, the button clears good_id and opens CreateProducActivity. With
            // loading false, it runs onUnpublishClick, which only shows a toast.
            _TitleBar.getTvRight().setOnClickListener(v -> onAddGoodsClick(v));
        }
    }


   final void onClassSelected(ArrayList<KeyValue> keyValues, ArrayList<GoodsClass> classes, int position, Object data, View view) {
        // The "全部" entry is matched by its label and applied at once. Any class row instead loads
        // its subclasses and waits for a pick in the second column.
        if (keyValues.get(position).value.equals("全部")) {
            KeyValue keyValue = (KeyValue) data;
            _SortTab.getBtnTabOne().setText(keyValue.value);
            _SortTab.getPopTwoListView().dismiss();
            // Appending "" always yields a String, which is "null" if key is null.
            request.cid = keyValue.key + "";
            ((GoodsListPresenter) presenter).requestDataRefresh();
        } else {
            // position - 1 skips the "全部" row. If the class has no children, nothing changes: the
            // popup stays open and cid keeps its last value.
            ArrayList<GoodsClass> sub = classes.get(position - 1).child;
            if (sub != null && sub.size() > 0) {
                ArrayList<KeyValue> subKeyValues = new ArrayList<KeyValue>();
                for (GoodsClass goodsClass : sub) {
                    subKeyValues.add(new KeyValue(goodsClass.gc_id, goodsClass.gc_name));
                }
                _SortTab.getPopTwoListView().setSecondData(subKeyValues);
                _SortTab.getPopTwoListView().setSecondItemClickListener((subPosition, subData, subView) -> onSortItemSelected(subPosition, subData, subView));
            }
        }
    }

    /**
     * Handles a pick in the second column. It shows the subclass label on the first tab, closes
     * the popup and refreshes with that subclass id as cid.
     */
    final void onSortItemSelected(int position, Object data, View view) {
        KeyValue keyValue = (KeyValue) data;
        _SortTab.getBtnTabOne().setText(keyValue.value);
        _SortTab.getPopTwoListView().dismiss();
        request.cid = keyValue.key + "";
        ((GoodsListPresenter) presenter).requestDataRefresh();
    }





    /**
     * Clears the static good_id before opening the create screen with code 1001, so
     * onActivityResult reloads the list when that screen returns RESULT_OK.
     */
    void onCreateProductClick(View v) {
        ProductManageListActivity.good_id = "";
        UiSwitch.singleRes(this, CreateProducActivity.class, 1001);
    }

   /**
    * The picked index and data are ignored, so every row of the R.array.goodsmanager dialog leads
    * to the same delete confirmation. Confirming removes the goods through the presenter and drops
    * the adapter row at position.
    */
   final void confirmDelete(final Goods goods, final int position, View v, Dialogable dialog, int index, KeyValue data) {
        DialogHelper.showConfirmDialog(v.getContext(), "真的要删除吗?", new DialogHelper.DialogCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                ((GoodsListPresenter) presenter).removeGoods(goods.goods_id);
                adapter.remove(position);
            }
        });
    }

    /**
     * Set by showLoading(false); it opens nothing and only shows a toast.
     */
    void onUnpublishClick(View v) {
        Toasts.toast(getContext(), "暂不能发布商品");
    }

    /**
     * Does the same steps as onCreateProductClick; showLoading(true) points the title button here.
     */
    void onAddGoodsClick(View v) {
        ProductManageListActivity.good_id = "";
        UiSwitch.singleRes(this, CreateProducActivity.class, 1001);
    }





}
