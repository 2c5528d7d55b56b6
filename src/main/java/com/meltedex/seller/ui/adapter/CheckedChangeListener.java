/*
 * Check listener that captures an adapter, a checkbox and its tag item. On each check change it
 * hands all three, with the view and the new state, to CheckableTagAdapter.onCheckedChanged.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import com.torverio.ui.cache.KeyValue;
import com.torverio.widget.CheckBoxLayout;
import com.torverio.widget.CheckedListener;

/**
 * CheckableTagAdapter 流式项选中改变 lambda.
 */
final class CheckedChangeListener implements CheckedListener {

    private final CheckableTagAdapter adapter;
    /**
     * The checkbox is kept so onCheckedChanged can uncheck it when the selection cap is reached.
     */
    private final CheckBoxLayout checkBox;
    private final KeyValue item;

    private CheckedChangeListener(CheckableTagAdapter adapter, CheckBoxLayout checkBox, KeyValue item) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.item = item;
    }

    public static CheckedListener create(CheckableTagAdapter adapter, CheckBoxLayout checkBox, KeyValue item) {
        return new CheckedChangeListener(adapter, checkBox, item);
    }

    @Override
    public void onChecked(View v, boolean isChecked) {
        adapter.onCheckedChanged(checkBox, item, v, isChecked);
    }
}
