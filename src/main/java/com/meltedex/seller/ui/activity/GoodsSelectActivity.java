/*
 * Runs a goods search filter screen: a keyword box with stored search history, pickers for
 * category, area, year and sales, and four sort options, all written into the static ReqStoreList
 * searchRequest. initThings takes the request from the intent extras, or keeps the earlier static
 * one, or creates a new one. It then fills the value lists, restores the filter views from the
 * request and builds the history list. The listeners set in initListeners change searchRequest,
 * and onSearchClick saves the keyword to history and opens NormalActivity with the request. An
 * Integer 3004 posted on RxBus closes the screen.
 */
package com.meltedex.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.Label;
import com.meltedex.seller.ui.mvp.model.req.ReqStoreList;
import com.meltedex.seller.ui.mvp.presenter.SearchResultPresenter;
import com.meltedex.seller.ui.mvp.view.SearchResultView;
import com.meltedex.seller.ui.widget.LoadingDialog;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.adapter.ItemAdapter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.AList;
import com.torverio.utils.BUN;
import com.torverio.utils.RxBus;
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.CheckBoxLayout;
import com.torverio.widget.CheckBoxLayoutSingleCheckVIew;
import com.torverio.widget.ClearHistoryView;
import com.torverio.widget.DialogHelper;

import java.util.ArrayList;

public class GoodsSelectActivity extends BaseActivity implements SearchResultView {

    @BindView(R.id.title_bar)
    TitleBarTwo                           _TitleBar;
    @BindView(R.id.edt_search_content)
    EditText                              _EdtSearchContent;
    @BindView(R.id.layo_keys)
    LinearLayout                          _LayoKeys;
    @BindView(R.id.arrowview_cat)
    ArrowRightView                        _ArrowviewCat;
    @BindView(R.id.arrowview_area)
    ArrowRightView                        _ArrowviewArea;
    @BindView(R.id.arrowview_year)
    ArrowRightView                        _ArrowviewYear;
    @BindView(R.id.arrowview_sales)
    ArrowRightView                        _ArrowviewSales;
    @BindView(R.id.rbtn_one)
    CheckBoxLayout                        _RbtnOne;
    @BindView(R.id.rbtn_two)
    CheckBoxLayout                        _RbtnTwo;
    @BindView(R.id.rbtn_three)

    CheckBoxLayout                        _RbtnThree;
    @BindView(R.id.rbtn_four)
    CheckBoxLayout                        _RbtnFour;
    @BindView(R.id.checkboxlayoutsinglecheckview)
    CheckBoxLayoutSingleCheckVIew         _Checkboxlayoutsinglecheckview;
    @BindView(R.id.rv_history)
    IRecyclerView                         _RvHistory;
    @BindView(R.id.lay_history)
    LinearLayout                          _LayHistory;
    private ItemAdapter historyAdapter;
    private ClearHistoryView              clearHistoryView;
    /**
     * These three lists run parallel to the labels in the matching dialogs: the chosen position
     * indexes them, so each list must stay the same length and order as its dialog labels.
     */
    private ArrayList<String>             areaValues;
    private ArrayList<String>             yearValues;
    private ArrayList<String>             salesValues;
    private LoadingDialog             loadingDialog;
    /**
     * Static, so it outlives this activity and is shared by every instance; the dialog callbacks
     * and onActivityResult write into it directly, so it must be non-null before any of them runs,
     * which initThings ensures.
     */
    public static   ReqStoreList          searchRequest; //请求参数
    private ArrayList<KeyValue>           historyItems = new ArrayList<>();
    private int                           whichPage;

    /**
     * createPresenter delegates here, and initThings later casts the result back to
     * SearchResultPresenter.
     */
    public SearchResultPresenter buildPresenter() {
        return new SearchResultPresenter();
    }

    /**
     * 历史item点击
     *
     * @param item
     */
    final void onHistoryItemClick(int position, Object item, View view) {
        // The key holds the label text because refreshHistory builds each KeyValue with the label
        // as both key and value.
        KeyValue k = (KeyValue) item;
        _EdtSearchContent.setText(k.key);
        SoftInputUtils.hideSoftMethod(_EdtSearchContent);
        // Picking a history entry only fills the box and hides the panel; no search starts until
        // the title bar's right button is pressed.
        _LayHistory.setVisibility(View.GONE);
    }

    void clearHistory(View view){
        // Clears the stored goods labels and then the adapter, so the list on screen matches
        // storage.
        Label.clear(Label.TYPE_GOODS);
        historyAdapter.clear();
        clearHistoryView.setVisibility(View.GONE);
        SoftInputUtils.hideSoftMethod(_EdtSearchContent);
        _LayHistory.setVisibility(View.GONE);
    }


    /**
     * 搜索框焦点改变
     *
     * @param hasFocus
     */
    final void onSearchFocusChange(View view, boolean hasFocus) {
        // Runs on every focus change, gained or lost, so the panel is shown again whenever stored
        // labels exist, whatever hasFocus is.
        refreshHistory();
    }

    private void restoreFilters(ReqStoreList r) {
        _EdtSearchContent.setText(r.key);
        // Empty names leave the layout's own subtitle in place, so only filters already chosen
        // show a value.
        if (!TextUtils.isEmpty(r.cName)) {
            _ArrowviewCat.setSubTitle(r.cName);
        }
        if (!TextUtils.isEmpty(r.areaName)) {
            _ArrowviewArea.setSubTitle(r.areaName);
        }
        if (!TextUtils.isEmpty(r.yearName)) {
            _ArrowviewYear.setSubTitle(r.yearName);
        }
        if (!TextUtils.isEmpty(r.salesName)) {
            _ArrowviewSales.setSubTitle(r.salesName);
        }
        // Clearing first leaves at most one option checked; a sort value outside the four cases
        // leaves none checked, and the mapping here is the reverse of the one in onSearchClick.
        _Checkboxlayoutsinglecheckview.clearChecked();
        switch (r.sort) {
            case "all":
                _RbtnOne.setChecked(true);
                break;
            case "new":
                _RbtnTwo.setChecked(true);
                break;
            case "hot":
                _RbtnThree.setChecked(true);
                break;
            case "nearby":
                _RbtnFour.setChecked(true);
                break;
        }
    }

    void onFinishCode(Integer code) {
        // Any other Integer on the bus is ignored.
        if (code == 3004) {
            finishActivity();
        }
    }

    private void refreshHistory() {

        ArrayList<Label> labels = Label.getLabels(Label.TYPE_GOODS);

        // An empty list hides both the panel and the clear footer.
        if (labels.size() > 0) {
            _LayHistory.setVisibility(View.VISIBLE);
            clearHistoryView.setVisibility(View.VISIBLE);
            ArrayList<KeyValue> ks = new ArrayList<>();
            for (Label l : labels) {
                // Label text is used as both key and value, and onHistoryItemClick reads it back
                // from key.
                ks.add(new KeyValue(l.label, l.label));
            }
            historyAdapter.setData(ks);
        } else {
            clearHistoryView.setVisibility(View.GONE);
            _LayHistory.setVisibility(View.GONE);
        }
    }



    /**
     * 搜索一下
     *
     * @param v
     */
    final void onSearchClick(View v) {
        // The trimmed text is stored and passed to Label.save even when it is empty.
        searchRequest.key = _EdtSearchContent.getText().toString().trim();

        searchRequest.is_recommend = "0";
        // p is reset to 1 on each new search, along with is_recommend set to "0", before the
        // request is handed on.
        searchRequest.p = 1;
        Label.save(searchRequest.key, Label.TYPE_GOODS);
        // Sort is taken from the checked option's text, so these cases must match the layout
        // labels exactly. Any other text maps to "all", and with nothing checked the previous sort
        // is kept.
        if (!TextUtils.isEmpty(_Checkboxlayoutsinglecheckview.getChecked())) {
            switch (_Checkboxlayoutsinglecheckview.getChecked()) {
                case "综合排序":
                    searchRequest.sort = "all";
                    break;
                case "最新发布":
                    searchRequest.sort = "new";
                    break;
                case "最多访问":
                    searchRequest.sort = "hot";
                    break;
                case "离我最近":
                    searchRequest.sort = "nearby";
                    break;
                default:
                    searchRequest.sort = "all";
                    break;
            }
        }
        // Sends the request under "params" and the int 6 under "whitch", the same keys initThings
        // reads from its own intent.
        UiSwitch.bundle(
                getContext(), NormalActivity.class, new BUN().putP("params", searchRequest)
                        .putInt("whitch", 6)
                        .ok());
    }


    /**
     * 初始化历史view
     */
    private void initHistoryView() {
        // Setting a listener, even a null one, makes an Android view clickable, so taps on empty
        // parts of the panel are taken by the panel itself.
        _LayHistory.setOnClickListener(null);
        // Inflated with the footer container as parent only for its layout params; addFooterView
        // on the next line attaches it.
        clearHistoryView = (ClearHistoryView) getLayoutInflater().inflate(R.layout.clear_history_view_wrapper, _RvHistory.getFooterContainer(), false);
        _RvHistory.addFooterView(clearHistoryView);
        clearHistoryView.setOnClickListener(this::clearHistory);
        // historyAdapter and clearHistoryView exist only after this method runs, and
        // refreshHistory and clearHistory both use them.
        historyAdapter = new ItemAdapter(getContext(), 6);
        _RvHistory.setIAdapter(historyAdapter);
        historyAdapter.setmOnItemClickListener(this::onHistoryItemClick);
    }


    /**
     * 销售额范围
     *
     * @param v
     */
    final void onSalesClick(View v) {
        //销售额过滤
        DialogHelper.showListDialog(
                getContext(), "销售额范围",
                new AList<String>()
                        .add("不限")
                        .add("100万")
                        .add("100-500万")
                        .add("1000万以上")
                        .ok(),
                new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String label, int position) {
                        // The position selects the parallel value, e.g. "100-500万" at position 2
                        // stores sale "100-500", and "不限" at 0 stores "".
                        _ArrowviewSales.setSubTitle(label);
                        searchRequest.sale = salesValues.get(position);
                        searchRequest.salesName = label;
                    }
                });
    }

    /**
     * 开业年限
     *
     * @param v
     */
    final void onYearClick(View v) {
        //开业年限过滤
        DialogHelper.showListDialog(
                getContext(), "开业年限",
                new AList<String>()
                        .add("不限")
                        .add(" 1年")
                        .add("1-3年")
                        .add("3-5年")
                        .add("5-10年")
                        .add("10年以上").ok(),
                new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String label, int position) {
                        // For example, "1-3年" at position 2 stores yeare "1-3" while the label
                        // itself is kept for restoreFilters.
                        _ArrowviewYear.setSubTitle(label);
                        searchRequest.yearName = label;
                        searchRequest.yeare = yearValues.get(position);
                    }
                });
    }

    /**
     * 经营面积范围（平）
     *
     * @param v
     */
    final void onAreaClick(View v) {
        //经营面积过滤
        DialogHelper.showListDialog(getContext(), "经营面积范围",
                new AList<String>()
                        .add("不限")
                        .add("100平以下")
                        .add("100-500平")
                        .add("1000平以上").ok(),
                new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String label, int position) {
                        // "100平以下" at position 1 stores area "100", and the label is kept as
                        // areaName.
                        _ArrowviewArea.setSubTitle(label);
                        searchRequest.areaName = label;
                        searchRequest.area = areaValues.get(position);
                    }
                });

    }

    /**
     * 类目选择
     *
     * @param v
     */
    final void onCategoryClick(View v) {
        SoftInputUtils.hideSoftMethod(v);
        // Request code 10087 must match the check in onActivityResult, or the chosen category is
        // dropped.
        UiSwitch.singleRes(this, GoodsCatSelectActivity.class, 10087);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or other request codes leave the category filter unchanged, and a
        // missing extras bundle is ignored.
        if (resultCode == RESULT_OK && requestCode == 10087) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String catId = bundle.getString("gc_id");
                String catName = bundle.getString("name");
                _ArrowviewCat.setSubTitle(catName);
                searchRequest.cid = catId;
                searchRequest.cName = catName;
            }
        }
    }

    /**
     * 刷新历史
     *
     * @param v
     */
    final void onRefreshClick(View v) {
        refreshHistory();
    }

    /**
     * Hides the keyboard and the panel without touching the stored history.
     */
    public void closeHistory(View view) {
        SoftInputUtils.hideSoftMethod(_EdtSearchContent);
        _LayHistory.setVisibility(View.GONE);
    }

    @Override

    public BasePresenter createPresenter() {
        // initThings casts presenter to SearchResultPresenter, so buildPresenter must keep
        // returning that type.
        return buildPresenter();
    }

    @Override
    public void initListeners() {
        // Both focus and click refresh the history, since tapping a box that already has focus
        // fires no focus change.
        _EdtSearchContent.setOnFocusChangeListener(this::onSearchFocusChange);
        _EdtSearchContent.setOnClickListener(this::onRefreshClick);
        _ArrowviewCat.setOnClickListener(this::onCategoryClick);
        _ArrowviewArea.setOnClickListener(this::onAreaClick);
        _ArrowviewYear.setOnClickListener(this::onYearClick);
        _ArrowviewSales.setOnClickListener(this::onSalesClick);
        // The search is started from the title bar's right text view, not from the keyboard.
        _TitleBar.getTvRight().setOnClickListener(this::onSearchClick);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_select;
    }

    @Override
    protected void initThings(Bundle bundle) {
        _TitleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getParcelable returns null when "params" is absent, which the check below covers;
            // with no extras at all, the static request from an earlier visit is kept.
            searchRequest = extras.getParcelable("params");
            whichPage = extras.getInt("whitch");
        }
        if (searchRequest == null) {
            searchRequest = new ReqStoreList();
        }
        ((SearchResultPresenter) presenter).loadEmpty();
        // The value lists are filled before any dialog can be opened, since the dialog callbacks
        // index into them.
        areaValues =
                new AList<String>()
                        .add("")
                        .add("100")
                        .add("100-500")
                        .add("1000")
                        .ok();
        yearValues =
                new AList<String>()
                        .add("")
                        .add("1")
                        .add("1-3")
                        .add("3-5")
                        .add("5-10")
                        .add("10")
                        .ok();
        salesValues =
                new AList<String>()
                        .add("")

                        .add("100")
                        .add("100-500")
                        .add("1000")
                        .ok();
        // Runs only after searchRequest is known to be non-null, so the views show whatever
        // filters that request carries.
        restoreFilters(searchRequest);
        loadingDialog = new LoadingDialog(getContext(), true);

        initHistoryView();

        // Every Integer posted on the default bus reaches onFinishCode; the subscription is handed
        // to addRxBus rather than kept here.
        addRxBus(
                RxBus.getDefault().toObserverable(Integer.class)
                        .subscribe(this::onFinishCode));
    }

}
