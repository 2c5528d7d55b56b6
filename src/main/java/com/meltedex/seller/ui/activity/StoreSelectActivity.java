/*
 * A store search filter screen that fills a static ReqStoreList from a keyword box, four list
 * pickers, three check boxes and a sort group, then opens NormalActivity with that request.
 * initThings reads the request and a "whitch" number from the intent extras, or falls back to a
 * fresh request. It then builds code lists that line up by position with each picker's labels,
 * copies the request back into the widgets, sets up the history list and subscribes to Integer bus
 * events. The listeners registered in initListeners write straight into searchParams, so every
 * choice is held in that one shared object until the search click sends it. Saved keywords of
 * Label.TYPE_STORE appear in a history panel whenever the keyword box changes focus or is clicked.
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
import com.meltedex.seller.ui.widget.CheckBoxLayoutFour;
import com.meltedex.seller.ui.widget.common.ArrowRightView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.callback.OnItemViewListener;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.adapter.ItemAdapter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.AList;
import com.torverio.utils.BUN;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.CheckBoxLayout;
import com.torverio.widget.CheckBoxLayoutSingleCheckVIew;
import com.torverio.widget.CheckedListener;
import com.torverio.widget.ClearHistoryView;
import com.torverio.widget.common.Dialogable;
import com.torverio.widget.common.ListDialog;

import java.util.ArrayList;

public class StoreSelectActivity extends BaseActivity implements
        SearchResultView {
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    @BindView(R.id.edt_search_content)
    EditText _EdtSearchContent;
    @BindView(R.id.arrowview_cat)
    ArrowRightView _ArrowviewCat;
    @BindView(R.id.arrowview_area)
    ArrowRightView _ArrowviewArea;
    @BindView(R.id.arrowview_year)
    ArrowRightView _ArrowviewYear;
    @BindView(R.id.arrowview_sales)
    ArrowRightView _ArrowviewSales;
    @BindView(R.id.rbtn_one)
    CheckBoxLayout _RbtnOne;
    @BindView(R.id.rbtn_two)
    CheckBoxLayout _RbtnTwo;
    @BindView(R.id.rbtn_three)
    CheckBoxLayout _RbtnThree;
    @BindView(R.id.rbtn_four)
    CheckBoxLayout _RbtnFour;
    @BindView(R.id.checkboxlayoutsinglecheckview)
    CheckBoxLayoutSingleCheckVIew _Checkboxlayoutsinglecheckview;
    @BindView(R.id.layo_keys)
    LinearLayout _LayoKeys;
    @BindView(R.id.check_one)
    CheckBoxLayoutFour _CheckOne;
    @BindView(R.id.check_two)
    CheckBoxLayoutFour _CheckTwo;
    @BindView(R.id.check_four)
    CheckBoxLayoutFour _CheckFour;
    @BindView(R.id.rv_history)
    IRecyclerView _RvHistory;
    @BindView(R.id.lay_history)
    LinearLayout _LayHistory;
    /**
     * Request codes indexed by the position picked in the matching dialog. Entry 0 is "" for each
     * dialog's first, no-limit label.
     */
    private ArrayList<String> areaValues;
    private ArrayList<String> yearValues;
    private ArrayList<String> salesValues;
    /**
     * Static, so it outlives this activity and is shared with the static onFriendChecked. If the
     * activity starts with no extras at all, the previous request is reused, not replaced.
     */
    public static ReqStoreList searchParams;
    private ArrayList<KeyValue> historyItems = new ArrayList<>();
    private ItemAdapter historyAdapter;
    private ClearHistoryView clearHistoryView;
    private int from;

    @Override
    public BasePresenter createPresenter() {
        return newStorePresenter();
    }

    @Override
    public void initListeners() {

        // Both focus changes and taps on the keyword box reload history from storage, so the panel
        // reflects the latest saved keywords.
        _EdtSearchContent.setOnFocusChangeListener(this::onFocusChange);
        _EdtSearchContent.setOnClickListener(this::onHistoryRequest);
        _CheckOne.setOnCheckedListener(new CheckedListener() {
            @Override
            public void onChecked(View view, boolean checked) {
                // Unchecked stores "" rather than "0". restoreParams skips empty flags, so an
                // unchecked box is left in its default state on restore.
                searchParams.is_retail = checked ? "1" : "";
            }
        });
        _CheckTwo.setOnCheckedListener(new CheckedListener() {
            @Override
            public void onChecked(View view, boolean checked) {
                searchParams.is_service = checked ? "1" : "";
            }
        });
        // A static method reference is enough here, because the handler only touches the static
        // searchParams.
        _CheckFour.setOnCheckedListener(StoreSelectActivity::onFriendChecked);
        _ArrowviewCat.setOnClickListener(this::onCategoryClick);
        // The area row opens the size dialog and the sales row opens the price dialog. Each one's
        // result handler indexes the matching code list.
        _ArrowviewArea.setOnClickListener(this::onSizeClick);
        _ArrowviewYear.setOnClickListener(this::onYearClick);
        _ArrowviewSales.setOnClickListener(this::onPriceClick);
        // The search is started only by the title bar's right-hand text, not by the keyboard.
        _TitleBar.getTvRight().setOnClickListener(this::onSearchClick);
    }

    public SearchResultPresenter newStorePresenter() {
        return new SearchResultPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        Bundle param = getIntent().getExtras();
        if (param != null) {
            // getParcelable gives null when the bundle lacks "params"; the null check below then
            // supplies an empty request.
            searchParams = param.getParcelable("params");
            from = param.getInt("whitch");
        }
        if (searchParams == null) {
            searchParams = new ReqStoreList();
        }
        // Each list has as many entries as its dialog has labels. For example, choosing position
        // 2, "100-500平", in the size dialog stores area "100-500". The year list has six entries
        // to match the six year labels.
        areaValues = new AList<String>().add("").add("100-").add("100-500").add("500-1000").add("1000+").ok();
        yearValues = new AList<String>().add("").add("1-").add("1-3").add("3-5").add("5-10").add("10+").ok();
        salesValues = new AList<String>().add("").add("100-").add("100-500").add("500-1000").add("1000+").ok();
        restoreParams(searchParams);
        initHistory();
        addRxBus(RxBus.getDefault().toObserverable(Integer.class)
                .subscribe(this::onFinishSignal));
    }

    private void initHistory() {
        // On Android, setting even a null click listener makes the panel clickable, so taps on its
        // empty space are taken by the panel rather than passed to the views beneath it.
        _LayHistory.setOnClickListener(null);
        // Inflating against the footer container gives correct layout params, while attach=false
        // leaves adding the view to addFooterView.
        clearHistoryView = (ClearHistoryView) getLayoutInflater()
                .inflate(R.layout.clear_history_view_wrapper,
                        _RvHistory.getFooterContainer(),
                        false);
        _RvHistory.addFooterView(clearHistoryView);
        clearHistoryView.setOnClickListener(this::clearHistory);
        historyAdapter = new ItemAdapter(getContext(), 6);
        _RvHistory.setIAdapter(historyAdapter);
        historyAdapter.setmOnItemClickListener(this::onHistoryItemClick);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_store_select;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000 is the request code that onCategoryClick passes when opening StoreClassActivity.
        if (resultCode == RESULT_OK && requestCode == 3000) {
            String id = data.getStringExtra("sc_id");
            String name = data.getStringExtra("sc_name");
            // An empty name shows the same "不限" label that heads the other pickers. The id and
            // name are stored together so the category can be restored later.
            _ArrowviewCat.setSubTitle(name.equals("") ? "不限" : name);
            searchParams.cid = id;
            searchParams.cName = name;
        }
    }

    /**
     * Hides the keyboard before hiding the panel, the same two steps that end clearHistory and
     * onHistoryItemClick.
     */
    public void closeHistory(View v) {
        SoftInputUtils.hideSoftMethod(_EdtSearchContent);
        _LayHistory.setVisibility(View.GONE);
    }

    static void onFriendChecked(View v, boolean checked) {
        searchParams.is_friend = checked ? "1" : "";
    }

    /**
     * Empty values leave their widgets untouched, so only fields the request actually holds change
     * the screen. The sort group is cleared first, and then only the four known keys re-check a
     * box. For example, "hot" checks _RbtnThree, while any other value leaves the group with
     * nothing checked.
     */
    private void restoreParams(ReqStoreList params) {
        _EdtSearchContent.setText(params.key);
        if (!TextUtils.isEmpty(params.cName)) {
            _ArrowviewCat.setSubTitle(params.cName);

        }
        if (!TextUtils.isEmpty(params.areaName)) {
            _ArrowviewArea.setSubTitle(params.areaName);
        }
        if (!TextUtils.isEmpty(params.yearName)) {
            _ArrowviewYear.setSubTitle(params.yearName);
        }
        if (!TextUtils.isEmpty(params.salesName)) {
            _ArrowviewSales.setSubTitle(params.salesName);
        }
        if (!TextUtils.isEmpty(params.is_friend)) {
            _CheckFour.setChecked(params.is_friend.equals("1"));
        }
        if (!TextUtils.isEmpty(params.is_retail)) {
            _CheckOne.setChecked(params.is_retail.equals("1"));
        }
        if (!TextUtils.isEmpty(params.is_service)) {
            _CheckTwo.setChecked(params.is_service.equals("1"));
        }
        _Checkboxlayoutsinglecheckview.clearChecked();
        switch (params.sort) {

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

    // A 3004 event on the bus closes this screen.
    void onFinishSignal(Integer signal) {
        if (signal == 3004) {
            finishActivity();
        }
    }

    private void loadHistory() {
        // Each stored label becomes a KeyValue whose key and value are both the label text. An
        // empty result hides the panel together with its clear footer.
        ArrayList<Label> labels = Label.getLabels(Label.TYPE_STORE);
        if (labels.size() > 0) {
            _LayHistory.setVisibility(View.VISIBLE);
            clearHistoryView.setVisibility(View.VISIBLE);
            ArrayList<KeyValue> list = new ArrayList<>();
            for (Label label : labels) {
                list.add(new KeyValue(label.label, label.label));
            }
            historyAdapter.setData(list);
        } else {
            clearHistoryView.setVisibility(View.GONE);
            _LayHistory.setVisibility(View.GONE);
        }
    }

    void clearHistory(View v) {
        // Removes the stored labels as well as the adapter rows, so the next loadHistory finds
        // none and keeps the panel hidden.
        Label.clear(Label.TYPE_STORE);
        historyAdapter.clear();
        clearHistoryView.setVisibility(View.GONE);
        SoftInputUtils.hideSoftMethod(_EdtSearchContent);
        _LayHistory.setVisibility(View.GONE);
    }

    final void onSalesSelected(View v, Dialogable dialog, int position, KeyValue data) {
        _ArrowviewSales.setSubTitle(data.value);
        // The list position picks the code and the row text becomes the display name. For example,
        // position 3, "500-1000万", sets sale "500-1000".
        searchParams.sale = salesValues.get(position);
        searchParams.salesName = data.value;
    }

    final void onHistoryItemClick(int position, Object item, View v) {
        KeyValue value = (KeyValue) item;
        // This only fills the box. The search still waits for the title bar click, which reads the
        // box again.
        _EdtSearchContent.setText(value.key);
        SoftInputUtils.hideSoftMethod(_EdtSearchContent);
        _LayHistory.setVisibility(View.GONE);
    }

    final void onSearchClick(View v) {
        // Label.save runs on every search with the trimmed keyword. is_recommend and the page are
        // reset so that results start from page 1.
        searchParams.key = _EdtSearchContent.getText().toString().trim();
        searchParams.is_recommend = "0";
        searchParams.p = 1;
        Label.save(searchParams.key, Label.TYPE_STORE);
        // With no sort checked, sort keeps whatever value the request already had.
        if (!TextUtils.isEmpty(_Checkboxlayoutsinglecheckview.getChecked())) {
            // Map the checked sort label to the request's sort key.
            switch (_Checkboxlayoutsinglecheckview.getChecked()) {
                case "智能排序":
                    searchParams.sort = "all";
                    break;
                case "最新加入":
                    searchParams.sort = "new";
                    break;
                case "最多访问":
                    searchParams.sort = "hot";
                    break;
                // The nearby sort also copies the lat and lng strings stored under the "location"
                // preferences so that they travel with the request.
                case "距离最近":
                    searchParams.sort = "nearby";
                    searchParams.lat = SPUtil.open(getContext(), "location").getString("lat");
                    searchParams.lng = SPUtil.open(getContext(), "location").getString("lng");
                    break;
                // Any label outside the four known ones falls back to "all".
                default:
                    searchParams.sort = "all";
                    break;

            }
        }
        // NormalActivity receives the request under the same "params" and "whitch" keys that
        // initThings reads here, with "whitch" set to 5.
        Bundle bundle = new BUN().putP("params", searchParams).putInt("whitch", 5).ok();
        UiSwitch.bundle(getContext(), NormalActivity.class, bundle);
    }

    final void onFocusChange(View v, boolean hasFocus) {
        loadHistory();
    }

    final void onAreaSelected(View v, Dialogable dialog, int position, KeyValue data) {
        _ArrowviewArea.setSubTitle(data.value);
        searchParams.areaName = data.value;
        // For example, position 4, "1000平以上", stores area "1000+"; position 0 stores "".
        searchParams.area = areaValues.get(position);
    }

    final void onYearClick(View v) {
        String[] years = {"不限", " 1年以下", "1-3年", "3-5年", "5-10年", "10年以上"};
        OnItemViewListener listener = new OnItemViewListener() {

            @Override
            public void onItemViewClick(View v, Dialogable dialog, int position, KeyValue value) {
                _ArrowviewYear.setSubTitle(value.value);
                searchParams.yearName = value.value;
                searchParams.yeare = yearValues.get(position);
            }

        };
        ListDialog listDialog = new ListDialog(getContext(),
                new AList().add(years[0]).add(years[1]).add(years[2]).add(years[3]).add(years[4]).add(years[5]).ok(), listener);
        listDialog.show();
    }

    final void onSizeClick(View v) {
        String[] sizes = {"不限", "100平以下", "100-500平", "500-1000平", "1000平以上"};
        ListDialog listDialog = new ListDialog(getContext(),
                new AList().add(sizes[0]).add(sizes[1]).add(sizes[2]).add(sizes[3]).add(sizes[4]).ok(), this::onAreaSelected);
        listDialog.show();
    }

    final void onPriceClick(View v) {

        String[] prices = {"不限", "100万以下", "100-500万", "500-1000万", "1000万以上"};
        ListDialog listDialog = new ListDialog(getContext(),
                new AList().add(prices[0]).add(prices[1]).add(prices[2]).add(prices[3]).add(prices[4]).ok(), this::onSalesSelected);
        listDialog.show();
    }

    final void onCategoryClick(View v) {
        // When the subtitle still shows the please-select text, an empty sc_name is sent. The
        // picked category returns through onActivityResult under request code 3000.
        String text = _ArrowviewCat.getText().equals(getString(R.string.please_select)) ? "" : _ArrowviewCat.getText();
        UiSwitch.bundleRes(this, StoreClassActivity.class, new BUN().putString("sc_id", searchParams.cid).putString("sc_name", text).ok(), 3000);
    }

    final void onHistoryRequest(View v) {

        loadHistory();
    }

}
