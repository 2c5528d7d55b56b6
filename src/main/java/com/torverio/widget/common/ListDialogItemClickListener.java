/*
 * Adapter item-click callback for ListDialog; it passes the position, the clicked item and the
 * view unchanged to the dialog's onItemClick handler, which casts the item to KeyValue.
 */
package com.torverio.widget.common;

import android.view.View;

import com.torverio.ui.adapter.OnItemClickListener;

final  class ListDialogItemClickListener implements OnItemClickListener {
    private final ListDialog owner;

    private ListDialogItemClickListener(ListDialog owner) {
        this.owner = owner;
    }

    public static OnItemClickListener create(ListDialog owner) {
        return new ListDialogItemClickListener(owner);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        owner.onItemClick(position, item, view);
    }
}
