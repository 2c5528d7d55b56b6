package com.aspsine.irecyclerview;

/**
 * Replacement of IRecyclerView's listener (library not served): told when a scroll reaches the
 * end of the list.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
