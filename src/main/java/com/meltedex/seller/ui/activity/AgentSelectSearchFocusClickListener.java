/*
 * Routes each click to onSearchFocus on the AgentSelectActivity given to create, passing the
 * clicked view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for AgentSelectActivity's onClickListener lambda (search box focus)
final class AgentSelectSearchFocusClickListener implements View.OnClickListener {
    private final AgentSelectActivity activity;

    private AgentSelectSearchFocusClickListener(AgentSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Every call returns a new instance bound to the given activity.
     */
    public static View.OnClickListener create(AgentSelectActivity activity) {
        return new AgentSelectSearchFocusClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSearchFocus(view);
    }
}
