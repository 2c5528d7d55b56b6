/*
 * Forwards a dialog list pick to onSalesSelected on one StoreSelectActivity, with the view, the
 * dialog, the picked index and its KeyValue.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnItemViewListener;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.common.Dialogable;

final class StoreSelectSalesItemListener implements OnItemViewListener {
    /**
     * Fixed once by create; the listener cannot be repointed at another activity.
     */
    private final StoreSelectActivity activity;

    private StoreSelectSalesItemListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    public static OnItemViewListener create(StoreSelectActivity activity) {
        return new StoreSelectSalesItemListener(activity);
    }

    @Override
    public void onItemViewClick(View view, Dialogable dialog, int index, KeyValue item) {
        // Arguments pass through unchanged; no bounds check on index and no null check on item
        // happen here.
        activity.onSalesSelected(view, dialog, index, item);
    }
}
