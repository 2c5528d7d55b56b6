/*
 * Click listener that holds a SendMsgDialog and forwards each click to its sendMessage, which
 * dismisses the dialog and sends the typed text.
 */
package com.meltedex.seller.ui.widget.dialog;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
    private final SendMsgDialog dialog;

    private SendClickListener(SendMsgDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(SendMsgDialog dialog) {
        return new SendClickListener(dialog);
    }

            @Override
    public void onClick(View view) {
                dialog.sendMessage(view);
            }
}
