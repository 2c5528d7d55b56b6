package com.torverio.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.PackageUtils;
import com.torverio.utils.Toasts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen without a view of its own that runs the system picture picker (or the camera) and, when
 * asked, the crop screen, then answers its caller with local file paths under "select_result".
 * Picked pictures are copied into the app's picture folder; a crop result is also kept in
 * ImageSelectorUtils.cropImagePath. Where no crop screen exists the picture is returned uncropped.
 */
public class ImageSelectActivity extends Activity {
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_MAX = "max";
    private static final String EXTRA_CROP = "crop";
    private static final int MODE_PICK = 0;
    private static final int MODE_CAMERA = 1;
    private static final int REQ_PICK = 1;
    private static final int REQ_CAMERA = 2;
    private static final int REQ_CROP = 3;

    private String source;
    private File cropFile;

    public static Intent pick(Context context, int maxCount, boolean crop) {
        return new Intent(context, ImageSelectActivity.class).putExtra(EXTRA_MODE, MODE_PICK)
                .putExtra(EXTRA_MAX, maxCount).putExtra(EXTRA_CROP, crop);
    }

    /**
     * Takes a photo, then crops it.
     */
    public static Intent camera(Context context) {
        return new Intent(context, ImageSelectActivity.class).putExtra(EXTRA_MODE, MODE_CAMERA)
                .putExtra(EXTRA_MAX, 1).putExtra(EXTRA_CROP, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            source = savedInstanceState.getString("source");
            String crop = savedInstanceState.getString("cropFile");
            cropFile = crop == null ? null : new File(crop);
            return;
        }
        Intent intent;
        int request;
        if (getIntent().getIntExtra(EXTRA_MODE, MODE_PICK) == MODE_CAMERA) {
            intent = ImageSelectorUtils.cameraIntent(this);
            request = REQ_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (getIntent().getIntExtra(EXTRA_MAX, 1) > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            request = REQ_PICK;
        }
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toasts.toast(this, "没有可用的应用");
            finish();
            return;
        }
        startActivityForResult(intent, request);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("source", source);
        outState.putString("cropFile", cropFile == null ? null : cropFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean crop = getIntent().getBooleanExtra(EXTRA_CROP, false);
        if (requestCode == REQ_CROP) {
            String path = resultCode == RESULT_OK && cropFile != null && cropFile.length() > 0
                    ? cropFile.getAbsolutePath() : source;
            finishWith(path);
            return;
        }
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == REQ_CAMERA) {
            // Null after the process was restarted while the camera ran.
            if (ImageSelectorUtils.tempFile != null) {
                paths.add(ImageSelectorUtils.tempFile.getAbsolutePath());
            }
        } else if (data != null) {
            int max = getIntent().getIntExtra(EXTRA_MAX, 1);
            for (Uri uri : uris(data)) {
                if (paths.size() >= max) {
                    break;
                }
                String path = copyToFile(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            finish();
        } else if (crop) {
            source = paths.get(0);
            startCrop();
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorUtils.EXTRA_RESULT, paths));
            finish();
        }
    }

    private static List<Uri> uris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private String copyToFile(Uri uri) {
        File file = ImageSelectorUtils.newPictureFile(this, "SEL_" + System.nanoTime() + "_");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void startCrop() {
        cropFile = ImageSelectorUtils.newPictureFile(this, "CROP_");
        Uri in = PackageUtils.getUriForFile(this, new File(source));
        Uri out = PackageUtils.getUriForFile(this, cropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(in, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        List<ResolveInfo> handlers = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (handlers.isEmpty()) {
            finishWith(source);
            return;
        }
        for (ResolveInfo info : handlers) {
            grantUriPermission(info.activityInfo.packageName, in, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            grantUriPermission(info.activityInfo.packageName, out, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, REQ_CROP);
    }

    private void finishWith(String path) {
        ImageSelectorUtils.cropImagePath = path;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorUtils.EXTRA_RESULT, paths));
        finish();
    }
}
