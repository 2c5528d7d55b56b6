/*
 * Click listener for EditDialog's ensure button; it forwards to the dialog, which dismisses and
 * then reports the entered text.
 */
package com.torverio.widget.common;

import android.view.View;

final class EditEnsureClickListener implements View.OnClickListener {
    private final EditDialog dialog;

    private EditEnsureClickListener(EditDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(EditDialog dialog) {
        return new EditEnsureClickListener(dialog);

    }

    @Override
    public void onClick(View view) {
        dialog.onEnsureClick(view);
    }
}
