package com.torverio.utils.observablescroll;

public interface ObservableScrollViewCallbacks {
    /**
     * @param scrollY     current vertical scroll position
     * @param firstScroll true for the first move after the finger went down
     * @param dragging    true while the finger is on the view
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
