package com.torverio.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import com.torverio.ui.activity.ImageSelectActivity;

import java.io.File;

/**
 * Opens the picture selector (ImageSelectActivity) or the camera for an activity. Results reach
 * the activity's onActivityResult:
 * 1002 (REQUEST_SELECT): picked pictures, as local file paths under "select_result";
 * 100 (REQUEST_CAMERA): the photo, in tempFile;
 * 1003 (REQUEST_CROP): the cropped picture (picked or taken with crop on), in cropImagePath.
 */
public class ImageSelectorUtils {
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_SELECT = 1002;
    public static final int REQUEST_CROP = 1003;
    public static final String EXTRA_RESULT = "select_result";

    /** The file the camera writes the last photo to. */
    public static File tempFile;
    /** Path of the last cropped picture. */
    public static String cropImagePath;

    public static void multiSelect(Activity activity, int maxCount) {
        activity.startActivityForResult(ImageSelectActivity.pick(activity, maxCount, false), REQUEST_SELECT);
    }

    public static void singleSelect(Activity activity, boolean crop) {
        activity.startActivityForResult(ImageSelectActivity.pick(activity, 1, crop), crop ? REQUEST_CROP : REQUEST_SELECT);
    }

    public static void showCameraAction(Activity activity, boolean crop) {
        if (crop) {
            activity.startActivityForResult(ImageSelectActivity.camera(activity), REQUEST_CROP);
            return;
        }
        Intent intent = cameraIntent(activity);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toasts.toast(activity, "没有可用的相机");
            return;
        }
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * A capture intent writing into a new tempFile.
     */
    public static Intent cameraIntent(Activity activity) {
        tempFile = newPictureFile(activity, "IMG_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PackageUtils.getUriForFile(activity, tempFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * A new file in the app's own picture folder.
     */
    public static File newPictureFile(Activity activity, String prefix) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }
}
