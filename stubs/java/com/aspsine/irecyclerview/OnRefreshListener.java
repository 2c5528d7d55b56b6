package com.aspsine.irecyclerview;

/**
 * Replacement of IRecyclerView's listener (library not served): told when the list is pulled
 * down past the refresh header, or setRefreshing(true) is called.
 */
public interface OnRefreshListener {
    void onRefresh();
}
