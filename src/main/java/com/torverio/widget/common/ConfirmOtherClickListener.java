/*
 * Click listener for ConfirmDialog's third button; it forwards to the dialog, which dismisses and
 * then notifies any listener set for it.
 */
package com.torverio.widget.common;

import android.view.View;

final class ConfirmOtherClickListener implements View.OnClickListener {
    private final ConfirmDialog dialog;

    private ConfirmOtherClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ConfirmDialog dialog) {
        return new ConfirmOtherClickListener(dialog);

    }

    @Override
    public void onClick(View view) {
        dialog.onOtherClick(view);
    }
}
