/*
 * Relays focus changes to onSearchContentFocusChange on one AgentSelectActivity, passing the view
 * and whether it gained or lost focus.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

// Wrapper for AgentSelectActivity's onFocusChangeListener lambda (input focus)
final class AgentSelectFocusChangeListener implements View.OnFocusChangeListener {
    private final AgentSelectActivity activity;

    private AgentSelectFocusChangeListener(AgentSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(AgentSelectActivity activity) {
        return new AgentSelectFocusChangeListener(activity);
    }

    /**
     * Runs both when focus is gained and when it is lost; hasFocus tells the two apart, and both
     * cases are forwarded.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.onSearchContentFocusChange(view, hasFocus);
    }
}
