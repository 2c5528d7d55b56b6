/*
 * Acts as the concrete city picker: it supplies the city data and a letter-section adapter. On a
 * pick it stores the city in the local ORM table and reports the name and id to the host activity.
 * The host must implement OnCitySelectedListener, because onAttach casts the context to it.
 */
package com.meltedex.seller.ui.activity.sectionactivity;

import android.content.Context;
import android.view.View;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.meltedex.seller.MApp;
import com.utils.CityData;

import java.util.ArrayList;
import java.util.HashMap;

public class CityListFragment extends BaseCityFragment {
    private OnCitySelectedListener listener;

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // 列表项点击
        adapter.setOnItemClickListener(HeaderClickListener.create(this));
        adapter.setItemClickListener(CityClickListener.create(this));

    }

    @SuppressWarnings("UnusedParameters")
    final void onCityItemClick(int position, Object item, View view) {
        City2 city = (City2) item;
        // The id is reset to 0 so the saved row does not reuse the id the item arrived with.
        city.rowId = 0;
        ArrayList<City2> cities = MApp.liteOrm.query(new QueryBuilder<City2>(City2.class).whereEquals
          ("name", city.name));
        // Every stored row with this name is removed before saving, so repeated picks of one city
        // leave a single row for it.
        if (cities != null && cities.size() > 0) {
            for (City2 city1 : cities) {
                MApp.liteOrm.delete(city1);
            }
        }
        MApp.liteOrm.save(city);

        listener.onCitySelected(city.name, city.cityId);
    }

    void onSectionItemClick(View view, int position) {
        // The adapter position is used as the item index; unlike in onCityItemClick, rowId is kept
        // as the item has it.
        City2 city = (City2) adapter.getItem(position);
        ArrayList<City2> cities = MApp.liteOrm.query(new QueryBuilder<City2>(City2.class).whereEquals
          ("name", city.name));
        if (cities != null && cities.size() > 0) {
            for (City2 city1 : cities) {
                MApp.liteOrm.delete(city1);
            }
        }
        MApp.liteOrm.save(city);
        listener.onCitySelected(city.name, city.cityId);
    }

    @Override
    public void initAdapter() {
        adapter = new LetterSectionAdapter();
    }

    @Override
    public HashMap<String, ArrayList<City2>> loadCityData() {
        return CityData.getCityData(getContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // OnCitySelectedListener.
        listener = (OnCitySelectedListener) context;
    }

    public interface OnCitySelectedListener {
        void onCitySelected(String city, String cityId);
    }
}
