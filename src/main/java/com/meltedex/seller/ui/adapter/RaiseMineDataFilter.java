/*
 * Bridges the DataAcceptor callback to RaiseMineAdapter.RaiseOrderClickListener. Each onAcceptData
 * call goes to onCancelConfirmed with the same tag and value.
 */
package com.meltedex.seller.ui.adapter;

import com.meltedex.seller.ui.adapter.RaiseMineAdapter.RaiseOrderClickListener;
import com.torverio.app.callback.DataAcceptor;

/**
 * Forwards DataAcceptor.onAcceptData to a RaiseOrderClickListener and returns its result.
 */
final class RaiseMineDataFilter implements DataAcceptor {

    private final RaiseOrderClickListener adapter;

    private RaiseMineDataFilter(RaiseOrderClickListener adapter) {
        this.adapter = adapter;
    }

    public static DataAcceptor create(RaiseOrderClickListener adapter) {
        return new RaiseMineDataFilter(adapter);
    }

    @Override
    public boolean onAcceptData(Object tag, String value) {
        // The boolean from onCancelConfirmed is returned unchanged as the accept result.
        return adapter.onCancelConfirmed(tag, value);
    }
}
