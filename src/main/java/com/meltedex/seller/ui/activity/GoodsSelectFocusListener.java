package com.meltedex.seller.ui.activity;

import android.view.View;

/**
 * Forwards both gaining and losing focus to onSearchFocusChange; the boolean is true when the view
 * has gained focus.
 */
final class GoodsSelectFocusListener implements View.OnFocusChangeListener {
    private final GoodsSelectActivity activity;

    private GoodsSelectFocusListener(GoodsSelectActivity goods_select_activity) {
        this.activity = goods_select_activity;
    }

    public static View.OnFocusChangeListener create(GoodsSelectActivity goods_select_activity) {
        return new GoodsSelectFocusListener(goods_select_activity);
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        this.activity.onSearchFocusChange(view, z);
    }
}
