/*
 * Click listener for the choose-picture row of CaptureImageDialog; it forwards the click so the
 * dialog can dismiss and request storage permissions before selecting.
 */
package com.torverio.widget.common;

import android.view.View;

final class CaptureChoosePicClickListener implements View.OnClickListener {
    private final CaptureImageDialog dialog;

    private CaptureChoosePicClickListener(CaptureImageDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CaptureImageDialog dialog) {
        return new CaptureChoosePicClickListener(dialog);

    }

    @Override
    public void onClick(View view) {
        dialog.onChoosePicClick(view);
    }
}
