/*
 * Click listener for ConfirmDialog's cancel button; it forwards to the dialog, which dismisses and
 * then notifies any cancel listener.
 */
package com.torverio.widget.common;

import android.view.View;

final class ConfirmCancelClickListener implements View.OnClickListener {
    private final ConfirmDialog dialog;

    private ConfirmCancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ConfirmDialog dialog) {
        return new ConfirmCancelClickListener(dialog);

    }

    @Override
    public void onClick(View view) {
        dialog.onCancelClick(view);
    }
}
