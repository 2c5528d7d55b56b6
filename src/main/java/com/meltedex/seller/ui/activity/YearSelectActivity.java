/*
 * Two-step picker in which the user chooses a year, then a month, from one shared list, and both
 * are returned as strings in the activity result. initThings builds the year and month lists and
 * shows the years. A tap then switches the adapter to months and remembers the year; a month tap
 * sets RESULT_OK with "year" and "month" extras and finishes. Back goes through finishActivity,
 * which returns from months to years, or closes on the year step.
 */
package com.meltedex.seller.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.presenter.WalletPresenter;
import com.meltedex.seller.ui.mvp.view.EditView;
import com.meltedex.seller.ui.widget.common.TitleBarTwo;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.ui.adapter.ItemAdapter;
import com.torverio.ui.adapter.OnItemClickListener;
import com.torverio.ui.cache.KeyValue;
import com.torverio.utils.BUN;
import com.torverio.utils.DataUtils;

import java.util.ArrayList;

public class YearSelectActivity extends BaseActivity implements EditView {
    @BindView(R.id.title_bar)
    TitleBarTwo _TitleBar;
    /**
     * Set only when a month is tapped, just before the result is returned.
     */
    private String selectedMonth;

    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    private ItemAdapter adapter;
    /**
     * Both lists are replaced in initThings; each KeyValue has the label without its 年 or 月 suffix
     * as key and the full label as value.
     */
    private ArrayList<KeyValue> yearItems = new ArrayList<>();
    private ArrayList<KeyValue> monthItems = new ArrayList<>();

    // 1: picking a year, 2: picking a month
    private int step = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_year_select;
    }

    public WalletPresenter buildPresenter() {
        return new WalletPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void initThings(final Bundle savedInstanceState) {
        _TitleBar.setView(this);

        ArrayList<String> years = DataUtils.getYears();
        yearItems = new ArrayList<>();
        for (String year : years) {
            // A label such as "2019年" would give key "2019", which is the form the "year" extra
            // later carries.
            yearItems.add(new KeyValue(year.replace("年", ""), year));
        }

        ArrayList<String> months = DataUtils.getMonths();
        monthItems = new ArrayList<>();
        for (String month : months) {
            monthItems.add(new KeyValue(month.replace("月", ""), month));
        }

        adapter = new ItemAdapter(getContext(), 5);
        iRecyclerView.setIAdapter(adapter);

        adapter.setData(yearItems);
        adapter.setmOnItemClickListener(new OnItemClickListener() {
            // Lives in the anonymous listener, so it keeps its value across the switch between
            // steps while the adapter holds this listener.
            private String selectedYear;

            @Override
            public void onItemClick(int position, Object item, View view) {
                KeyValue kv = (KeyValue) item;
                if (step == 1) {
                    _TitleBar.setTitle("月份选择");
                    step = 2;
                    // If back returns to step 1 and another year is tapped, this overwrites the
                    // earlier choice.
                    selectedYear = kv.key;
                    adapter.setData(monthItems);
                } else if (step == 2) {
                    selectedMonth = kv.key;
                    // The extras carry the keys, so the year and month are returned without their
                    // suffixes.
                    setResult(Activity.RESULT_OK,
                            new Intent().putExtras(
                                    new BUN().putString("year",
                                            selectedYear)
                                            .putString("month",
                                                    selectedMonth)
                                            .ok()));
                    finish();
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void finishActivity() {
        // Step 2 goes back to the year list instead of closing; step 1 closes without this class
        // setting a result.
        if (step == 1) {
            finish();
        } else if (step == 2) {
            adapter.setData(yearItems);
            step = 1;
            _TitleBar.setTitle("年份选择");
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }
}
