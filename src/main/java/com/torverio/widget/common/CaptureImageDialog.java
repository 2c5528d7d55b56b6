/*
 * Bottom sheet offering take-photo, choose-picture and cancel rows. Each row's listener calls back
 * into this class, which dismisses the sheet first. The two picture actions then ask
 * PermissionUtils for permissions and pass a grant callback. That callback later calls openCamera
 * or selectImage, which hand off to ImageSelectorUtils in the mode fixed by whichever constructor
 * was used.
 */
package com.torverio.widget.common;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torverio.R;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.permission.PermissionUtils;

public class CaptureImageDialog {
    public TextView cancelView;
    public TextView takePicView;
    public TextView titleView;
    public TextView choosePicView;
    private BottomSheetDialog dialog;
    private Activity activity;
    /**
     * Crop flag for both camera capture and single selection; it stays false when the multi-select
     * constructor is used.
     */
    private boolean crop;
    private int aspectX = 4;
    private int aspectY = 4;
    private int maxWidth = 600;
    private int maxHeight = 600;
    private boolean multiSelect = false;
    private int maxCount = 11;

    /**
     * 从头像选择，可以设置是否需要裁剪
     */
    public CaptureImageDialog(Activity activity, boolean crop) {
        this.activity = activity;
        this.crop = crop;
        initView();
    }

    /**
     * 从图片模块里模块，可以设置最大的图片数量
     */
    public CaptureImageDialog(Activity activity, boolean multiSelect, int maxCount) {
        this.activity = activity;
        this.multiSelect = multiSelect;
        this.maxCount = maxCount;
        initView();
    }

    /**
     * Called by both constructors after the mode fields are set; wires each row to a small
     * listener class that forwards to the package-private handlers below.
     */
    private void initView() {
        dialog = new BottomSheetDialog(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.capture_img_view, null);
        dialog.setContentView(contentView);
        titleView = contentView.findViewById(R.id.tv_title);
        takePicView = contentView.findViewById(R.id.tv_take_pic);
        choosePicView = contentView.findViewById(R.id.tv_choose_pic);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        takePicView.setOnClickListener(CaptureTakePicClickListener.create(this));
        choosePicView.setOnClickListener(CaptureChoosePicClickListener.create(this));
        cancelView.setOnClickListener(CaptureCancelClickListener.create(this));
    }


    /**
     * Dismisses before the permission check, so the sheet is gone whatever the outcome. Camera
     * capture asks for CAMERA plus both storage permissions, while choosing a picture asks only
     * for storage.
     */
    final void onTakePicClick(View view) {
        dismiss();
        PermissionUtils.checkPer(
                activity,
                CaptureCameraGrantCallBack.create(this),
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    final void onChoosePicClick(View view) {
        dismiss();
        PermissionUtils.checkPer(activity, CaptureSelectGrantCallBack.create(this), android.Manifest.permission
                .WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    final void onCancelClick(View view) {
        dismiss();

    }

    /**
     * Runs from the grant callback. Multi-select uses maxCount and ignores crop; single select
     * passes crop, which is true for a dialog built as (activity, true).
     */
    final void selectImage() {
        if (multiSelect)
            ImageSelectorUtils.multiSelect(activity, maxCount);
        else
            ImageSelectorUtils.singleSelect(activity, crop);
    }

    final void openCamera() {
        ImageSelectorUtils.showCameraAction(activity,crop);
    }
    /**
     * 显示底部对话框
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 取消显示对话框
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
