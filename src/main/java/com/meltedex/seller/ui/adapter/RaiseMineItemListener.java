/*
 * Bridges OnItemViewListener to RaiseMineAdapter.RaiseOrderClickListener. Every onItemViewClick
 * call goes to onOrderOptionSelected with the view, the dialog, the position and the key-value
 * item unchanged.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.meltedex.seller.ui.adapter.RaiseMineAdapter.RaiseOrderClickListener;
import com.torverio.app.callback.OnItemViewListener;
import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.common.Dialogable;

/**
 * Forwards OnItemViewListener.onItemViewClick to a RaiseOrderClickListener.
 */
final class RaiseMineItemListener implements OnItemViewListener {

    private final RaiseOrderClickListener adapter;

    private RaiseMineItemListener(RaiseOrderClickListener adapter) {
        this.adapter = adapter;
    }

    public static OnItemViewListener create(RaiseOrderClickListener adapter) {
        return new RaiseMineItemListener(adapter);
    }

    @Override
    public void onItemViewClick(View v, Dialogable dialogable, int position, KeyValue item) {
        // Nothing is filtered or changed, and the arguments pass through in the same order.
        adapter.onOrderOptionSelected(v, dialogable, position, item);
    }
}
