package com.meltedex.seller.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh hook. Each pull gesture reloads PayWebActivity._PayWeb on the main thread,
 * where SwipeRefreshLayout delivers its callback.
 */
final class PayWebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final PayWebActivity activity;

    private PayWebRefreshListener(PayWebActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(PayWebActivity activity) {
        return new PayWebRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        this.activity._PayWeb.reload();
    }
}
