/*
 * Permission callback that makes CaptureImageDialog start image selection once the storage
 * permissions asked for in onChoosePicClick are granted.
 */
package com.torverio.widget.common;

import com.torverio.utils.permission.OnGrantCallBack;

final class CaptureSelectGrantCallBack implements OnGrantCallBack {
    private final CaptureImageDialog dialog;

    private CaptureSelectGrantCallBack(CaptureImageDialog dialog) {
        this.dialog = dialog;
    }

    public static OnGrantCallBack create(CaptureImageDialog dialog) {
        return new CaptureSelectGrantCallBack(dialog);

    }

    @Override
    public void onGranted() {
        dialog.selectImage();
    }
}
