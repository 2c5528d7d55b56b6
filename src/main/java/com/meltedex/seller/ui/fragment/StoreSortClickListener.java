/*
 * Adapts the item-click interface to the store content fragment: create wraps the fragment, and
 * every item click passes its position, data object and view to the sort handler. The constructor
 * is private.
 */
package com.meltedex.seller.ui.fragment;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

/**
 * Forwards sort-item clicks unchanged to StoreContentFragment.onTabSortSelected.
 */
final class StoreSortClickListener implements OnItemClickListener {
    private final StoreContentFragment fragment;

    private StoreSortClickListener(StoreContentFragment storeContentFragment) {
        this.fragment = storeContentFragment;
    }

    public static OnItemClickListener create(StoreContentFragment storeContentFragment) {
        return new StoreSortClickListener(storeContentFragment);
    }

    @Override
    public void onItemClick(int i, Object obj, View view) {
        this.fragment.onTabSortSelected(i, obj, view);
    }
}
