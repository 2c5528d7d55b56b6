/*
 * Click listener for ConfirmDialog's ensure button; it forwards to the dialog, which dismisses and
 * then notifies any ensure listener.
 */
package com.torverio.widget.common;

import android.view.View;

final class ConfirmEnsureClickListener implements View.OnClickListener {
    private final ConfirmDialog dialog;

    private ConfirmEnsureClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ConfirmDialog dialog) {
        return new ConfirmEnsureClickListener(dialog);

    }

    @Override
    public void onClick(View view) {
        dialog.onEnsureClick(view);
    }
}
