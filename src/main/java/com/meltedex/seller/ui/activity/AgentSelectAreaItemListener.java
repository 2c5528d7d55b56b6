/*
 * Forwards an item pick from a dialog list to onAreaPicked on one AgentSelectActivity, passing the
 * view, the dialog, the item's position and its KeyValue.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnItemViewListener;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.common.Dialogable;

// Wrapper for AgentSelectActivity's onItemViewListener lambda (area picker confirm)
final class AgentSelectAreaItemListener implements OnItemViewListener {
    private final AgentSelectActivity activity;

    private AgentSelectAreaItemListener(AgentSelectActivity activity) {
        this.activity = activity;
    }

    public static OnItemViewListener create(AgentSelectActivity activity) {
        return new AgentSelectAreaItemListener(activity);
    }

    @Override
    public void onItemViewClick(View view, Dialogable dialog, int position, KeyValue item) {
        // Nothing here dismisses the dialog or checks the position; all four arguments pass
        // through unchanged.
        activity.onAreaPicked(view, dialog, position, item);
    }
}
