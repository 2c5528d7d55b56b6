/*
 * Forwards a dialog list pick to onSalesPicked on one AgentSelectActivity, with the view, the
 * dialog, the picked position and its KeyValue.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnItemViewListener;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.common.Dialogable;

final class AgentSelectSalesItemListener implements OnItemViewListener {
    /**
     * Fixed once by create; the listener cannot be repointed at another activity.
     */
    private final AgentSelectActivity activity;

    private AgentSelectSalesItemListener(AgentSelectActivity activity) {
        this.activity = activity;
    }

    public static OnItemViewListener create(AgentSelectActivity activity) {
        return new AgentSelectSalesItemListener(activity);
    }

    @Override
    public void onItemViewClick(View view, Dialogable dialog, int position, KeyValue item) {
        // Arguments pass through unchanged; no bounds check on position and no null check on item
        // happen here.
        activity.onSalesPicked(view, dialog, position, item);
    }
}
