/*
 * Adapter item-click listener that forwards the tapped row's position, data object and root view
 * to SearchActivity.onSearchItemClick.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

/**
 * The fully qualified interface name here and the imported OnItemClickListener are the same type.
 */
final class SearchItemClickListener implements com.torverio.ui.adapter.OnItemClickListener {
    private final SearchActivity activity;

    private SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static OnItemClickListener create(SearchActivity activity) {
        return new SearchItemClickListener(activity);
    }

    @Override
    public void onItemClick(int position, Object data, View root) {
        this.activity.onSearchItemClick(position, data, root);
    }
}
