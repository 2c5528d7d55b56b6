/*
 * Click listener that holds a SendMsgDialog and forwards each click to its onCancelClick, which
 * dismisses the dialog; instances come only from create.
 */
package com.meltedex.seller.ui.widget.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private final SendMsgDialog dialog;

    private CancelClickListener(SendMsgDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(SendMsgDialog dialog) {
        return new CancelClickListener(dialog);
    }

            @Override
    public void onClick(View view) {
                dialog.onCancelClick(view);
            }
}
