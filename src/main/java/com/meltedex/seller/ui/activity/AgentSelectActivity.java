/*
 * Search-filter screen for agents: it edits one request object and hands it to a results screen.
 * initThings loads the request from the intent extras, shows its values through applyRequest, and
 * sets up the search-history list and an Integer event subscription. The pickers write into the
 * request as choices are made: list dialogs for area, year and sales, a StoreClassActivity round
 * trip for the category, and a check box for the friend flag. onSearch completes the request with
 * the keyword and sort, saves the keyword to history and opens NormalActivity. The history panel
 * is filled from stored labels by refreshHistory and hidden again by closeHistory, a history pick
 * or a clear.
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
import com.meltedex.seller.ui.mvp.presenter.CategoryPresenter;
import com.meltedex.seller.ui.mvp.view.ShareView;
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
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.CheckBoxLayout;
import com.torverio.widget.CheckBoxLayoutSingleCheckVIew;
import com.torverio.widget.ClearHistoryView;
import com.torverio.widget.common.Dialogable;
import com.torverio.widget.common.ListDialog;

import java.util.ArrayList;
import java.util.Iterator;

public class AgentSelectActivity extends BaseActivity implements ShareView {

    /**
     * Static, so the request outlives this activity instance and is shared with the static
     * onFriendChecked. initThings replaces it whenever the intent carries extras.
     */
    private static ReqStoreList searchRequest;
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
    @BindView(R.id.rv_history)
    IRecyclerView _RvHistory;
    @BindView(R.id.lay_history)
    LinearLayout _LayHistory;
    @BindView(R.id.check_four)
    CheckBoxLayoutFour _CheckFour;
    /**
     * Holds no rows itself; refreshHistory passes freshly built lists to historyAdapter.setData.
     */
    private ArrayList<KeyValue> historyItems = new ArrayList<KeyValue>();
    private ItemAdapter historyAdapter;
    /**
     * The three key lists run parallel to the labels of their picker dialogs: the dialog's
     * position indexes the matching key, and index 0 is an empty key for the first label.
     */
    private ArrayList<String> areaKeys;
    private ArrayList<String> yearKeys;
    private ArrayList<String> saleKeys;
    /**
     * Read from the "whitch" extra and not used again within this class.
     */
    private int openFrom;
    private ClearHistoryView clearHistoryView;


    public CategoryPresenter newPresenter() {
        return new CategoryPresenter();
    }

    /**
     * Hides the keyboard before hiding the panel, so the search field does not keep the keyboard
     * up over an empty area.
     */
    public void closeHistory(View view) {
        SoftInputUtils.hideSoftMethod(_EdtSearchContent);
        _LayHistory.setVisibility(View.GONE);
    }

    @Override
    public BasePresenter createPresenter() {
        return this.newPresenter();
    }

    @Override
    public void initListeners() {
        _EdtSearchContent.setOnFocusChangeListener(AgentSelectFocusChangeListener.create(this));
        _EdtSearchContent.setOnClickListener(AgentSelectSearchFocusClickListener.create(this));
        _CheckFour.setOnCheckedListener(AgentSelectCheckedListener.getInstance());
        _ArrowviewCat.setOnClickListener(AgentSelectCategoryClickListener.create(this));
        _ArrowviewArea.setOnClickListener(AgentSelectSizeClickListener.create(this));
        _ArrowviewYear.setOnClickListener(AgentSelectYearClickListener.create(this));
        _ArrowviewSales.setOnClickListener(AgentSelectPriceClickListener.create(this));
        _TitleBar.getTvRight().setOnClickListener(AgentSelectSearchClickListener.create(this));
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The order below matters. The request must exist before applyRequest reads it, and the
        // key lists must be built before any picker can index them. initHistory must create
        // historyAdapter and clearHistoryView before refreshHistory can use them.
        _TitleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        // Only creates a request when none is left from an earlier instance, so a screen opened
        // without extras keeps the last filters.
        if (searchRequest == null) {
            searchRequest = new ReqStoreList();
        }
        if (bundle != null) {
            searchRequest = bundle.getParcelable("params");
            openFrom = bundle.getInt("whitch");
        }
        // Each list's size must equal its dialog's label count: five for area and sales, six for
        // year. Otherwise a pick at the last position falls outside the list.
        areaKeys = new AList<String>().add("").add("100-").add("100-500").add("500-1000").add("1000+").ok();
        yearKeys = new AList<String>().add("").add("1-").add("1-3").add("3-5").add("5-10").add("10+").ok();
        saleKeys = new AList<String>().add("").add("100-").add("100-500").add("500-1000").add("1000+").ok();
        applyRequest(searchRequest);
        initHistory();
        // The subscription is handed to addRxBus from BaseActivity instead of being kept here.
        this.addRxBus(RxBus.getDefault().toObserverable(Integer.class).subscribe(AgentSelectIntegerAction.create(this)));
    }


    final void onSearch(View view) {
        // Page number and the recommend flag are reset on every search, so results always start
        // from page 1 whatever page the shared request last held.
        this.searchRequest.key = this._EdtSearchContent.getText().toString().trim();
        this.searchRequest.is_recommend = "0";
        this.searchRequest.p = 1;
        // The keyword is saved even when empty; refreshHistory later reads these labels back under
        // the same TYPE_AGENT.
        Label.save(this.searchRequest.key, Label.TYPE_AGENT);
        // An empty checked label leaves the previous sort in place. A non-empty label that matches
        // none of the four cases falls to "all".
        String checked = this._Checkboxlayoutsinglecheckview.getChecked();
        if (!TextUtils.isEmpty(checked)) {
            switch (checked) {
                // The four cases map, in order, to "all", "new", "hot" and "nearby". applyRequest
                // reverses the mapping onto _RbtnOne, _RbtnTwo, _RbtnThree and _RbtnFour.
                case "\u667a\u80fd\u6392\u5e8f":
                    this.searchRequest.sort = "all";
                    break;
                case "\u6700\u65b0\u52a0\u5165":
                    this.searchRequest.sort = "new";
                    break;
                case "\u6700\u591a\u8bbf\u95ee":
                    this.searchRequest.sort = "hot";
                    break;
                case "\u79bb\u6211\u6700\u8fd1":
                    this.searchRequest.sort = "nearby";
                    break;
                default:
                    this.searchRequest.sort = "all";
            }
        }

        // Passes the whole request under "params" and the number 7 under "whitch", the same keys
        // initThings reads from its own extras.
        UiSwitch.bundle(this.getContext(), NormalActivity.class, (new BUN()).putP("params", this.searchRequest).putInt("whitch", 7).ok());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed reply to request 3000, sent by onCategoryClick, changes the category.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3000) {
                String scId = data.getStringExtra("sc_id");
                String scName = data.getStringExtra("sc_name");
                // An empty name shows the same text that each picker dialog lists as its first,
                // empty-key entry.
                _ArrowviewCat.setSubTitle(scName.equals("") ? "不限" : scName);
                this.searchRequest.cid = scId;
                this.searchRequest.cName = scName;
            }
        }

    }


    /**
     * Only non-empty names overwrite a subtitle, so an unset filter keeps whatever the layout
     * shows. Names are shown and codes are not: area and year are restored through areaName and
     * yearName.
     */
    private void applyRequest(ReqStoreList request) {
        this._EdtSearchContent.setText(request.key);
        if (!TextUtils.isEmpty(request.cName)) {
            this._ArrowviewCat.setSubTitle(request.cName);
        }

        if (!TextUtils.isEmpty(request.areaName)) {
            this._ArrowviewArea.setSubTitle(request.areaName);
        }

        if (!TextUtils.isEmpty(request.yearName)) {
            this._ArrowviewYear.setSubTitle(request.yearName);
        }

        if (!TextUtils.isEmpty(request.salesName)) {
            this._ArrowviewSales.setSubTitle(request.salesName);
        }

        // "1" checks the friend box and any other non-empty value unchecks it. An empty value
        // leaves the box as it is.
        if (!TextUtils.isEmpty(request.is_friend)) {
            this._CheckFour.setChecked(request.is_friend.equals("1"));
        }

        // Clearing first means at most one sort button ends up checked. A sort that matches no
        // case leaves all four unchecked.
        this._Checkboxlayoutsinglecheckview.clearChecked();
        switch (request.sort) {
            case "all":
                this._RbtnOne.setChecked(true);
                break;
            case "hot":
                this._RbtnThree.setChecked(true);
                break;
            case "new":
                this._RbtnTwo.setChecked(true);

                break;
            case "nearby":
                this._RbtnFour.setChecked(true);
                break;
        }

    }

    // signal 3004 closes this screen
    void onFinishSignal(Integer signal) {
        if (signal == 3004) {
            this.finishActivity();
        }

    }

    /**
     * Reloads history on every tap of the search field, so labels saved by an earlier search show
     * up without reopening the screen.
     */
    final void onSearchFocus(View view) {
        this.refreshHistory();
    }

    /**
     * Position and key list line up: picking position 3 of the sales dialog stores "500-1000" in
     * sale and that row's label in salesName.
     */
    final void onSalesPicked(View view, Dialogable dialog, int position, KeyValue item) {
        this._ArrowviewSales.setSubTitle(item.value);
        this.searchRequest.sale = this.saleKeys.get(position);
        this.searchRequest.salesName = item.value;
    }


    /**
     * Six labels against six yearKeys. For example, position 1 stores "1-" in yeare and the second
     * label in yearName.
     */
    final void onYearClick(View view) {
        (new ListDialog(this.getContext(), (new AList<String>()).add("不限").add(" 1年以下").add("1-3年").add("3-5年").add("5-10年").add("10年以上").ok(), new OnItemViewListener() {
            @Override
            public void onItemViewClick(View itemView, Dialogable dialog, int position, KeyValue item) {
                AgentSelectActivity.this._ArrowviewYear.setSubTitle(item.value);
                AgentSelectActivity.this.searchRequest.yearName = item.value;
                AgentSelectActivity.this.searchRequest.yeare = AgentSelectActivity.this.yearKeys.get(position);
            }
        })).show();
    }

    final void onPriceClick(View view) {
        (new ListDialog(this.getContext(), (new AList<String>()).add("不限").add("100万以下").add("100-500万").add("500-1000万").add("1000万以上").ok(), AgentSelectSalesItemListener.create(this))).show();
    }

    /**
     * When the subtitle still shows the please_select placeholder, an empty name is sent, so the
     * category screen does not take the placeholder for a real category. Request code 3000 is the
     * code onActivityResult checks.
     */
    final void onCategoryClick(View view) {
        String name;
        if (this._ArrowviewCat.getText().equals(this.getString(R.string.please_select))) {
            name = "";
        } else {
            name = this._ArrowviewCat.getText();
        }

        UiSwitch.bundleRes(this, StoreClassActivity.class, new BUN().putString("sc_id", this.searchRequest.cid).putString("sc_name", name).ok(), 3000);
    }

    /**
     * Picking position 2 of the area dialog stores "100-500" in area and that row's label in
     * areaName.
     */
    final void onAreaPicked(View view, Dialogable dialog, int position, KeyValue item) {
        this._ArrowviewArea.setSubTitle(item.value);
        this.searchRequest.areaName = item.value;
        this.searchRequest.area = this.areaKeys.get(position);
    }

    final void onSizeClick(View view) {
        (new ListDialog(this.getContext(), (new AList<String>()).add("不限").add("100平以下").add("100-500平").add("500-1000平").add("1000平以上").ok(), AgentSelectAreaItemListener.create(this))).show();
    }

    /**
     * Fires on both gaining and losing focus, and refreshes either way.
     */
    final void onSearchContentFocusChange(View view, boolean hasFocus) {
        this.refreshHistory();
    }

    /**
     * Each history row was built with the label as both key and value, so the key is the stored
     * keyword itself.
     */
    final void onHistoryItemClick(int position, Object data, View view) {
        KeyValue item = (KeyValue) data;
        this._EdtSearchContent.setText(item.key);
        SoftInputUtils.hideSoftMethod(this._EdtSearchContent);
        this._LayHistory.setVisibility(View.GONE);
    }

    /**
     * Clears the stored labels as well as the adapter, so the panel stays empty on the next
     * refresh instead of being filled again from storage.
     */
    void onClearHistory(View view) {
        Label.clear(Label.TYPE_AGENT);
        this.historyAdapter.clear();
        this.clearHistoryView.setVisibility(View.GONE);
        SoftInputUtils.hideSoftMethod(this._EdtSearchContent);
        this._LayHistory.setVisibility(View.GONE);
    }

    /**
     * Writes the static request directly; an unchecked box stores an empty string, not "0".
     */
    static void onFriendChecked(View view, boolean checked) {
        searchRequest.is_friend = checked ? "1" : "";

    }

    /**
     * With no stored labels, both the panel and its clear footer are hidden instead of showing an
     * empty list. Otherwise every label is wrapped as a KeyValue and the adapter's data is
     * replaced.
     */
    private void refreshHistory() {
        ArrayList<Label> labels = Label.getLabels(Label.TYPE_AGENT);
        if (labels.size() > 0) {
            this._LayHistory.setVisibility(View.VISIBLE);
            this.clearHistoryView.setVisibility(View.VISIBLE);
            ArrayList items = new ArrayList();
            Iterator iterator = labels.iterator();

            while (iterator.hasNext()) {
                Label label = (Label) iterator.next();
                items.add(new KeyValue(label.label, label.label));
            }

            this.historyAdapter.setData(items);
        } else {
            this.clearHistoryView.setVisibility(View.GONE);
            this._LayHistory.setVisibility(View.GONE);
        }

    }

    private void initHistory() {
        // Android marks a view clickable even when its click listener is null, so taps on the
        // history panel are taken by the panel and do not reach the views beneath it.
        this._LayHistory.setOnClickListener(null);
        // Inflated against the footer container without attaching, so the view gets that
        // container's layout params; addFooterView then adds it.
        this.clearHistoryView = (ClearHistoryView) getLayoutInflater().inflate(R.layout.clear_history_view_wrapper, this._RvHistory.getFooterContainer(), false);
        // the clear button sits in the list's footer container
        this._RvHistory.addFooterView(this.clearHistoryView);
        this.clearHistoryView.setOnClickListener(AgentSelectClickListener.create(this));
        this.historyAdapter = new ItemAdapter(this.getContext(), 6);
        this._RvHistory.setIAdapter(this.historyAdapter);
        this.historyAdapter.setmOnItemClickListener(AgentSelectItemClickListener.create(this));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agent_select;
    }


}
