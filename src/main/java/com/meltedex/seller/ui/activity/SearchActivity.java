/*
 * Runs a search entry screen that lists saved search history, swaps in suggestions while the user
 * types, and opens SearchResultActivity for the chosen keyword. History comes from Label.getLabels
 * with TYPE_SEARCH and fills keywordAdapter. That adapter also receives the suggestions the
 * AgentListPresenter delivers through showResult, so history and suggestions share one list. The
 * search button, the keyboard search action and a tap on a list entry all save the keyword with
 * Label.save and pass it on under the extra "key".
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.adapter.GoodsAdapter2;
import com.meltedex.seller.ui.base.BaseListActivity;
import com.meltedex.seller.ui.mvp.model.Label;
import com.meltedex.seller.ui.mvp.presenter.AgentListPresenter;
import com.meltedex.seller.ui.mvp.view.UploadResultView;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.app.callback.HttpResult;
import com.torverio.ui.adapter.ItemAdapter;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.BUN;
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.ClearHistoryView;

import java.util.ArrayList;

public class SearchActivity extends BaseListActivity implements UploadResultView {

    @BindView(R.id.edit_search)
    EditText _EditSearch;
    @BindView(R.id.btn_search)
    TextView _BtnSearch;
    @BindView(R.id.search_history)
    TextView _SearchHistory;
    @BindView(R.id.rv_history)
    IRecyclerView _RvHistory;
    @BindView(R.id.lay_history)
    LinearLayout _LayHistory;
    @BindView(R.id.lay_search)
    LinearLayout _LaySearch;
    /**
     * Holds the last keyword sent to the result screen and is what getKeyword returns; it stays an
     * empty string until a search is made.
     */
    private String keyword = new String();
    /**
     * Backs the history list; it holds either the saved history or the latest suggestions,
     * whichever was set last.
     */
    private ItemAdapter keywordAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        // The footer is inflated against the footer container so it gets that container's layout
        // params, but it is not attached (false); addFooterView attaches it.
        ClearHistoryView footView = (ClearHistoryView) getLayoutInflater().inflate(
                R.layout.clear_history_view_wrapper,
                _RvHistory.getFooterContainer(),
                false
        );
        _RvHistory.addFooterView(footView);

        footView.setOnClickListener(view -> onClearHistoryClick(footView, view));

        ArrayList<Label> search = Label.getLabels(Label.TYPE_SEARCH);

        // The footer is shown only when there is saved history; with zero stored labels it is
        // GONE.
        if (search.size() > 0) {
            footView.setVisibility(View.VISIBLE);
        } else {
            footView.setVisibility(View.GONE);
        }

        // The footer click listener uses keywordAdapter. No click can run before this point in
        // initThings, so the listener sees it set.
        keywordAdapter = new ItemAdapter(getContext(), 6);
        _RvHistory.setIAdapter(keywordAdapter);
        // Taps on history or suggestion entries go to onSearchItemClick, which searches with the
        // entry's key.
        keywordAdapter.setmOnItemClickListener(this::onSearchItemClick);

        ArrayList<KeyValue> data = new ArrayList<>();
        for (Label label :
                search) {
            data.add(new KeyValue(label.label, label.label));
        }
        keywordAdapter.setData(data);
    }

    /**
     * Removes the stored history, empties the list and hides the footer. Nothing in this class
     * makes the footer visible again except initThings.
     */
    void onClearHistoryClick(ClearHistoryView footView, View view) {
        Label.clear(Label.TYPE_SEARCH);
        keywordAdapter.clear();
        footView.setVisibility(View.GONE);
    }

    @Override
    public void showResult(HttpResult result) {
        // Only an ok result changes the list; a failed one leaves whatever the list already
        // showed. Non-empty data replaces the entries with the suggestions and hides the history
        // heading, which this class never shows again. Empty or null data clears the list.
        if (result.isOk()) {
            if (result.getData() != null) {
                ArrayList<String> data = (ArrayList<String>) result.getData();
                if (data.size() > 0) {
                    _SearchHistory.setVisibility(View.GONE);
                    ArrayList<KeyValue> data2 = new ArrayList<>();
                    for (String s : data) {
                        data2.add(new KeyValue(s, s));
                    }
                    keywordAdapter.setData(data2);
                } else {
                    keywordAdapter.clear();
                }
            } else {
                keywordAdapter.clear();
            }
        }
    }

    @Override
    public AgentListPresenter createPresenter() {
        return new AgentListPresenter();
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new GoodsAdapter2(getContext());
    }

    /**
     * Tapping a row of the list from createAdapter does nothing on this screen.
     */
    @Override
    public void onItemClick(int position, Object itemBean, View view) {
    }

    @Override
    public Object getKeyword() {
        return keyword;
    }

    @Override
    public void initListeners() {
        _EditSearch.addTextChangedListener(searchWatcher);
        _EditSearch.setOnEditorActionListener(this::onEditorAction);
        _BtnSearch.setOnClickListener(this::onSearchClick);
    }

    void onSearchClick(View v) {
        SoftInputUtils.hideSoftMethod(_EditSearch);
        search();
    }

    /**
     * Trims the box text, so "  shoes " becomes "shoes". Blank text only shows a message;
     * otherwise the keyword is stored, saved to history and sent to SearchResultActivity.
     */
    private void search() {
        String key = _EditSearch.getText().toString().trim();

        if (TextUtils.isEmpty(key)) {
            show(R.string.search_content_cannot_be_empty);
        } else {
            keyword = key;
            Label.save(keyword, Label.TYPE_SEARCH);
            UiSwitch.bundle(this, SearchResultActivity.class, new BUN().putString("key", key).ok());
        }
    }

    /**
     * Returning false leaves the action unconsumed, so the editor's default handling still runs
     * after search.
     */
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        return false;
    }

    /**
     * Follows the same flow as search, but hides the keyboard first and takes the keyword from the
     * tapped entry's key instead of the box.
     */
    void onSearchItemClick(int position, Object bean, View view) {
        KeyValue keyValue = (KeyValue) bean;
        SoftInputUtils.hideSoftMethod(_EditSearch);
        String key = keyValue.key;
        if (TextUtils.isEmpty(key)) {
            show(R.string.search_content_cannot_be_empty);
        } else {
            keyword = key;
            Label.save(keyword, Label.TYPE_SEARCH);
            UiSwitch.bundle(this, SearchResultActivity.class, new BUN().putString("key", key).ok());
        }
    }

    /**
     * Created as a field initializer, so it already exists when initListeners registers it.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit that leaves non-empty trimmed text makes the list visible and sends a new
            // suggestion request. Clearing the box sends nothing and keeps the last list on
            // screen.
            String key = _EditSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                _RvHistory.setVisibility(View.VISIBLE);
                ((AgentListPresenter) presenter).loadSuggestions(key);
            }
        }
    };
}
