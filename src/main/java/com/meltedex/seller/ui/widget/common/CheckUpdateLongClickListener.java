/*
 * Long-click listener that passes each long click to CheckUpdateView.onDeviceInfoLongClick and
 * returns its result, which tells Android whether the long click was consumed.
 */
package com.meltedex.seller.ui.widget.common;

import android.view.View;

final class CheckUpdateLongClickListener implements View.OnLongClickListener {
    private final CheckUpdateView view;

    private CheckUpdateLongClickListener(CheckUpdateView view) {
        this.view = view;
    }

    public static View.OnLongClickListener create(CheckUpdateView view) {
        return new CheckUpdateLongClickListener(view);
    }

    @Override
    public boolean onLongClick(View v) {
        return view.onDeviceInfoLongClick(v);
    }
}
