/*
 * Forwards focus changes of the view it is set on to GoodsSelectActivity.onSearchFocusChange with
 * the view and hasFocus, so both gaining and losing focus reach the activity.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

final class GoodsSelectFocusListener implements View.OnFocusChangeListener {
    private final GoodsSelectActivity activity;

    private GoodsSelectFocusListener(GoodsSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(GoodsSelectActivity activity) {
        return new GoodsSelectFocusListener(activity);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.activity.onSearchFocusChange(view, hasFocus);
    }
}
