/*
 * Routes each click to onCategoryClick on the AgentSelectActivity given to create, with the
 * clicked view as the only argument.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for AgentSelectActivity's onClickListener (category picker)
final class AgentSelectCategoryClickListener implements View.OnClickListener {
    /**
     * Final, so the listener stays tied to one activity instance.
     */
    private final AgentSelectActivity activity;

    private AgentSelectCategoryClickListener(AgentSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AgentSelectActivity activity) {
        return new AgentSelectCategoryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onCategoryClick(view);
    }
}
