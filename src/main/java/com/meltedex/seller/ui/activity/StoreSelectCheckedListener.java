/*
 * Supplies one stateless CheckedListener shared by all callers, forwarding each check change to
 * the static StoreSelectActivity.onFriendChecked.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.widget.CheckedListener;

// Shared wrapper for StoreSelectActivity's static CheckedListener lambda
final class StoreSelectCheckedListener implements CheckedListener {
    /**
     * Created eagerly when the class loads; with no per-view state, one instance serves any number
     * of views.
     */
    private static final StoreSelectCheckedListener instance = new StoreSelectCheckedListener();

    private StoreSelectCheckedListener() {}

    /**
     * Returns the same object on every call.
     */
    public static CheckedListener getInstance() {
        return instance;
    }

    @Override
    public void onChecked(View view, boolean checked) {
        StoreSelectActivity.onFriendChecked(view, checked);
    }
}
