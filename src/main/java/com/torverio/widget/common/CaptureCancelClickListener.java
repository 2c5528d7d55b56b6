/*
 * Click listener for the cancel row of CaptureImageDialog; it forwards the click to the dialog,
 * which only dismisses the sheet.
 */
package com.torverio.widget.common;

import android.view.View;

final class CaptureCancelClickListener implements View.OnClickListener {
    private final CaptureImageDialog dialog;

    private CaptureCancelClickListener(CaptureImageDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CaptureImageDialog dialog) {
        return new CaptureCancelClickListener(dialog);

    }

    @Override
    public void onClick(View view) {
        dialog.onCancelClick(view);
    }
}
