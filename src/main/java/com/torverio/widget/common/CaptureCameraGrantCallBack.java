/*
 * Permission callback that makes CaptureImageDialog open the camera once the camera and storage
 * permissions asked for in onTakePicClick are granted.
 */
package com.torverio.widget.common;

import com.torverio.utils.permission.OnGrantCallBack;

final class CaptureCameraGrantCallBack implements OnGrantCallBack {
    private final CaptureImageDialog dialog;

    private CaptureCameraGrantCallBack(CaptureImageDialog dialog) {
        this.dialog = dialog;
    }

    public static OnGrantCallBack create(CaptureImageDialog dialog) {
        return new CaptureCameraGrantCallBack(dialog);

    }

    @Override
    public void onGranted() {
        dialog.openCamera();
    }
}
