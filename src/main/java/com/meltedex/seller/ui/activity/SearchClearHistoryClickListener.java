/*
 * Click listener that pairs a SearchActivity with one ClearHistoryView, calling
 * onClearHistoryClick with that widget first and the clicked view second.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.widget.ClearHistoryView;

final class SearchClearHistoryClickListener implements View.OnClickListener {
    private final SearchActivity activity;
    /**
     * Captured at create time and kept apart from the clicked view v, so the activity receives the
     * history widget even when the click comes from a different view.
     */
    private final ClearHistoryView clearHistoryView;

    private SearchClearHistoryClickListener(SearchActivity activity, ClearHistoryView clearHistoryView) {
        this.activity = activity;
        this.clearHistoryView = clearHistoryView;
    }

    public static View.OnClickListener create(SearchActivity activity, ClearHistoryView clearHistoryView) {
        return new SearchClearHistoryClickListener(activity, clearHistoryView);
    }

    @Override
    public void onClick(View v) {
        this.activity.onClearHistoryClick(this.clearHistoryView, v);
    }
}
