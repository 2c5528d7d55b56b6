/*
 * Supplies one stateless CheckedListener shared by all callers, forwarding each check change to
 * the static AgentSelectActivity.onFriendChecked.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.widget.CheckedListener;

// Shared wrapper for AgentSelectActivity's static CheckedListener lambda
final class AgentSelectCheckedListener implements CheckedListener {
    /**
     * Created eagerly when the class loads; with no per-view state, one instance serves any number
     * of views.
     */
    private static final AgentSelectCheckedListener instance = new AgentSelectCheckedListener();

    private AgentSelectCheckedListener() {}

    /**
     * Returns the same object on every call.
     */
    public static CheckedListener getInstance() {
        return instance;
    }

    @Override
    public void onChecked(View view, boolean checked) {
        AgentSelectActivity.onFriendChecked(view, checked);
    }
}
