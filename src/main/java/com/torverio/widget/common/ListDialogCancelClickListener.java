/*
 * Click listener for ListDialog's cancel view; it forwards to the dialog, which only dismisses the
 * sheet.
 */
package com.torverio.widget.common;

import android.view.View;

final  class ListDialogCancelClickListener implements View.OnClickListener {
    private final ListDialog owner;

    private ListDialogCancelClickListener(ListDialog owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(ListDialog owner) {
        return new ListDialogCancelClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        owner.onCancelClick(view);
    }
}
