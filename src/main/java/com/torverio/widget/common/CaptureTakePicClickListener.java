/*
 * Click listener for the take-photo row of CaptureImageDialog; it forwards the click so the dialog
 * can dismiss and request camera permissions.
 */
package com.torverio.widget.common;

import android.view.View;

final class CaptureTakePicClickListener implements View.OnClickListener {
    private final CaptureImageDialog dialog;

    private CaptureTakePicClickListener(CaptureImageDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CaptureImageDialog dialog) {
        return new CaptureTakePicClickListener(dialog);

    }

    @Override
    public void onClick(View view) {
        dialog.onTakePicClick(view);
    }
}
