/*
 * Click listener for EditDialog's cancel button; it forwards to the dialog, which only dismisses
 * without reporting the text.
 */
package com.torverio.widget.common;

import android.view.View;

final class EditCancelClickListener implements View.OnClickListener {
    private final EditDialog dialog;

    private EditCancelClickListener(EditDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(EditDialog dialog) {
        return new EditCancelClickListener(dialog);

    }

    @Override
    public void onClick(View view) {
        dialog.onCancelClick(view);
    }
}
