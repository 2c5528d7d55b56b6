/*
 * Forwards a dialog list pick to onAreaSelected on one StoreSelectActivity, with the view, the
 * dialog, the picked index and its KeyValue.
 */
package com.meltedex.seller.ui.activity;

import android.view.View;

import com.torverio.app.callback.OnItemViewListener;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.common.Dialogable;

// Wrapper for StoreSelectActivity's onItemViewListener lambda (area dialog)
final class StoreSelectAreaItemListener implements OnItemViewListener {
    private final StoreSelectActivity activity;

    private StoreSelectAreaItemListener(StoreSelectActivity activity) {
        this.activity = activity;
    }

    public static OnItemViewListener create(StoreSelectActivity activity) {
        return new StoreSelectAreaItemListener(activity);
    }

    @Override
    public void onItemViewClick(View view, Dialogable dialog, int index, KeyValue item) {
        // All four arguments pass through unchanged; this class neither dismisses the dialog nor
        // checks the index.
        activity.onAreaSelected(view, dialog, index, item);
    }
}
