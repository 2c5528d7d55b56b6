/*
 * List header for choosing a city, with two RecyclerViews. One holds recently used cities, read
 * from the local database while the view is built. The other holds hot cities, supplied later
 * through setHotCityes. Both lists use CityHeaderAdapterAdapter and share the one item-click
 * listener given to setOnitemClickListener.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.meltedex.seller.MApp;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.sectionactivity.City2;
import com.meltedex.seller.ui.adapter.CityHeaderAdapterAdapter;
import com.torverio.app.mvp.BaseView;
import com.torverio.ui.adapter.OnItemClickListener;

import java.util.ArrayList;

public class CityHeader extends LinearLayout {
    private BaseView callback;
    private RecyclerView recentRecycler;
    private RecyclerView hotRecycler;
    private CityHeaderAdapterAdapter hotAdapter;
    private CityHeaderAdapterAdapter recentAdapter;

    public CityHeader(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public CityHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public CityHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void loadRecentCities() {
        QueryBuilder<City2> ob = new QueryBuilder<>(City2.class);
        // limit(0,4) with descending rowId returns at most the four rows with the highest rowId.
        ArrayList<City2> cityInfos = MApp.liteOrm.query(ob.limit(0,4).appendOrderDescBy("rowId"));
        // An empty or null result skips setData, so the recent adapter keeps whatever it held when
        // it was created.
        if (cityInfos != null && cityInfos.size() > 0) {
            recentAdapter.setData(cityInfos);
        }
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.header_cityes, this);
        recentRecycler = (RecyclerView) findViewById(R.id.rv_recently);
        hotRecycler = (RecyclerView) findViewById(R.id.rv_hot);

        hotAdapter = new CityHeaderAdapterAdapter(context);
        hotRecycler.setAdapter(hotAdapter);


        recentAdapter = new CityHeaderAdapterAdapter(context);
        recentRecycler.setAdapter(recentAdapter);
        // This must come after recentAdapter is created, because loadRecentCities writes into it.
        // MApp.liteOrm must also be ready, since the query runs inside the constructor.
        loadRecentCities();
    }


    public void setHotCityes(ArrayList<City2> datas) {
        // Hot cities are not read from the database; the caller passes the full list.
        hotAdapter.setData(datas);
    }

    public void setOnitemClickListener(OnItemClickListener listener) {
        // Both adapters get the same listener, so a click in either list reaches one handler.
        hotAdapter.setmOnItemClickListener(listener);
        recentAdapter.setmOnItemClickListener(listener);
    }

    public void setView(BaseView callback) {
        this.callback = callback;
    }
}
