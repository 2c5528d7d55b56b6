/*
 * Sends adapter item clicks to onHistoryItemClick on one AgentSelectActivity, keeping the order
 * position, item, view.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

// Wrapper for AgentSelectActivity's onItemClickListener lambda (history item click)
final class AgentSelectItemClickListener implements OnItemClickListener {
    private final AgentSelectActivity activity;

    private AgentSelectItemClickListener(AgentSelectActivity activity) {
        this.activity = activity;
    }

    public static OnItemClickListener create(AgentSelectActivity activity) {
        return new AgentSelectItemClickListener(activity);
    }

    /**
     * The item arrives as a plain Object and is forwarded without a cast, so no type check happens
     * here.
     */
    @Override
    public void onItemClick(int position, Object item, View view) {
        activity.onHistoryItemClick(position, item, view);
    }
}
