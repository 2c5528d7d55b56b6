/*
 * Forwards a click on a city header row to CityHeaderAdapterAdapter.callItemClick with the
 * position and City2 item captured at creation and the clicked view.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.activity.sectionactivity.City2;

final class CityHeaderClickListener implements View.OnClickListener {
    private final CityHeaderAdapterAdapter adapter;
    private final int position;
    private final City2 item;

    private CityHeaderClickListener(CityHeaderAdapterAdapter adapter, int position, City2 item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    /**
     * The private constructor leaves this factory as the only way in; a new listener per bind
     * keeps position and item in step with the row.
     */
    public static View.OnClickListener create(CityHeaderAdapterAdapter adapter, int position, City2 item) {
        return new CityHeaderClickListener(adapter, position, item);
    }

    @Override
    public void onClick(View view) {
        this.adapter.callItemClick(position, item, view);
    }
}
