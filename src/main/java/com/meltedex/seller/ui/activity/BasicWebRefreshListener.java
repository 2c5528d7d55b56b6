/*
 * Swipe-to-refresh listener that calls BasicWebActivity.reloadPage whenever the SwipeRefreshLayout
 * reports a refresh; the activity is fixed at creation through create.
 */
package com.meltedex.seller.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

final class BasicWebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final BasicWebActivity activity;

    private BasicWebRefreshListener(BasicWebActivity basicWebActivity) {
        this.activity = basicWebActivity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(BasicWebActivity basicWebActivity) {
        return new BasicWebRefreshListener(basicWebActivity);
    }

    @Override
    public void onRefresh() {
        this.activity.reloadPage();
    }
}
