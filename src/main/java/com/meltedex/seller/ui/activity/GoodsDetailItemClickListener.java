/*
 * Adapts AdapterView item clicks to GoodsDetailActivity.onGridItemClick, passing the adapter view,
 * clicked row view, position and id in the order AdapterView supplies them; position and id come
 * straight from the framework.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;
import android.widget.AdapterView;

final class GoodsDetailItemClickListener implements AdapterView.OnItemClickListener {
    private final GoodsDetailActivity activity;

    private GoodsDetailItemClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(GoodsDetailActivity activity) {
        return new GoodsDetailItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.activity.onGridItemClick(adapterView, view, position, id);
    }
}
