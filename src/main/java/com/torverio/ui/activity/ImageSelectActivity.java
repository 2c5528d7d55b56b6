/*
 * Runs in one of two modes, chosen by the "mode" extra that pick() or camera() puts in. Pick mode
 * builds the grid in showPictures, loads MediaStore rows on a background thread and posts them to
 * the main thread. After that, taps on the grid go through onImageClick. Every answer passes
 * through answer(), which either returns the paths or, when a crop is asked for, stores the first
 * path in `source` and calls startCrop. The crop comes back in onActivityResult and ends in
 * finishWith. `source` and `cropFile` are saved across recreation, so a crop or camera result can
 * still be handled afterwards.
 */
package com.torverio.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torverio.R;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.PackageUtils;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;
import com.yancy.imageselector.ImageSelectorConfig;
import com.yancy.imageselector.adapter.FolderAdapter;
import com.yancy.imageselector.adapter.ImageAdapter;
import com.yancy.imageselector.bean.ImageFolder;
import com.yancy.imageselector.bean.ImageItem;
import com.yancy.imageselector.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The picture selector: shows the device's pictures (MediaStore), newest first, in a grid through
 * the image selector's ImageAdapter, with a camera tile first and the folders in FolderAdapter.
 * With a maximum above 1 the pictures are ticked and "完成" answers; with a maximum of 1 a tap
 * answers at once (through the crop screen when asked). The camera mode only takes a photo, then
 * crops it. Answers are local file paths under "select_result"; a crop result is also kept in
 * ImageSelectorUtils.cropImagePath. Where no crop screen exists the picture is returned uncropped.
 */
public class ImageSelectActivity extends Activity {
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_MAX = "max";
    private static final String EXTRA_CROP = "crop";
    /**
     * Values of the "mode" extra; REQ_CAMERA and REQ_CROP tell the two activity results apart.
     */
    private static final int MODE_PICK = 0;
    private static final int MODE_CAMERA = 1;
    private static final int REQ_CAMERA = 2;
    private static final int REQ_CROP = 3;

    /**
     * The picture handed to the crop screen; it is returned uncropped when the crop fails, is
     * cancelled or has no handler.
     */
    private String source;
    /**
     * Where the crop screen is asked to write its output.
     */
    private File cropFile;
    private int max;
    /**
     * The list handed to ImageAdapter; it is refilled in place with clear and addAll, never
     * reassigned.
     */
    private final ArrayList<ImageItem> shown = new ArrayList<>();
    /**
     * Every loaded picture, used to refill `shown` when the all-pictures entry is chosen.
     */
    private final ArrayList<ImageItem> allPictures = new ArrayList<>();
    /**
     * Chosen paths in tap order, never more than max.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private FolderAdapter folderAdapter;
    private ListView folderList;
    private TextView submitView;
    private TextView folderView;
    private TextView timeView;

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
        // Restores the crop state after the activity was recreated, for example while the camera
        // or crop screen was in front.
        if (savedInstanceState != null) {
            source = savedInstanceState.getString("source");
            String crop = savedInstanceState.getString("cropFile");
            cropFile = crop == null ? null : new File(crop);
        }
        // Camera mode has no layout of its own. On a fresh start it launches the camera at once;
        // after recreation it only waits for onActivityResult.
        if (getIntent().getIntExtra(EXTRA_MODE, MODE_PICK) == MODE_CAMERA) {
            if (savedInstanceState == null) {
                takePhoto();
            }
            return;
        }
        showPictures();
    }

    private void takePhoto() {
        Intent intent = ImageSelectorUtils.cameraIntent(this);
        // No app handles the camera intent. In camera mode there is nothing left to show, so the
        // screen closes; in pick mode the grid stays.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toasts.toast(this, "没有可用的相机");
            if (getIntent().getIntExtra(EXTRA_MODE, MODE_PICK) == MODE_CAMERA) {
                finish();
            }
            return;
        }
        startActivityForResult(intent, REQ_CAMERA);
    }

    private void showPictures() {
        setContentView(R.layout.activity_image_select);
        // Without the extra, the screen is single-pick.
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        ImageSelectorConfig config = new ImageSelectorConfig((context, path, imageView) -> GlideUtils.lImg(context, path, imageView));
        imageAdapter = new ImageAdapter(this, shown, config);
        imageAdapter.setShowCheckbox(max > 1);
        GridView grid = (GridView) findViewById(R.id.grid_image);
        grid.setAdapter(imageAdapter);
        // Thumbnails are a third of the screen width, for example 360px on a 1080px screen.
        imageAdapter.setImageSize(UiUtils.getScreenWidthPixels(this) / 3);
        grid.setOnItemClickListener((parent, view, position, id) -> onImageClick(position));
        timeView = (TextView) findViewById(R.id.tv_time);
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The date label shows only while the grid scrolls.
                timeView.setVisibility(scrollState == SCROLL_STATE_IDLE ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                // A null item (the camera tile) leaves the label's text as it was.
                ImageItem item = totalCount > 0 ? imageAdapter.getImageItem(first) : null;
                if (item != null) {
                    timeView.setText(DateUtils.getFileDate(item.path));
                }
            }
        });

        folderAdapter = new FolderAdapter(this, config);
        folderList = (ListView) findViewById(R.id.folder_list);
        folderList.setAdapter(folderAdapter);
        folderList.setOnItemClickListener((parent, view, position, id) -> onFolderClick(position));
        folderView = (TextView) findViewById(R.id.tv_folder);
        folderView.setOnClickListener(v -> folderList.setVisibility(folderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        submitView = (TextView) findViewById(R.id.tv_submit);
        submitView.setVisibility(max > 1 ? View.VISIBLE : View.GONE);
        // Nothing happens with an empty selection; answer gets a copy of the selection.
        submitView.setOnClickListener(v -> {
            if (!selected.isEmpty()) {
                answer(new ArrayList<>(selected));
            }
        });
        updateSubmit();
        loadPictures();
    }

    /**
     * Reads the device's pictures off the main thread, then shows them all with their folders.
     */
    private void loadPictures() {
        final Handler main = new Handler(Looper.getMainLooper());
        // The query runs off the main thread; the results are applied through the main-looper
        // Handler, because adapters and views are touched only there.
        new Thread(() -> {
            final List<ImageFolder> folders = new ArrayList<>();
            final ArrayList<ImageItem> all = queryPictures(folders);
            main.post(() -> {
                // A screen that is already closing drops the results.
                if (isFinishing()) {
                    return;
                }
                folderAdapter.setFolders(folders);
                allPictures.clear();
                allPictures.addAll(all);
                shown.clear();
                shown.addAll(all);
                imageAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    private ArrayList<ImageItem> queryPictures(List<ImageFolder> folders) {
        ArrayList<ImageItem> all = new ArrayList<>();
        LinkedHashMap<String, ImageFolder> byDir = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            // Sorted newest first, and folders keep first-seen order in the LinkedHashMap. So the
            // folder with the newest picture comes first, and each folder's cover is its newest
            // picture.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file is gone, are skipped.
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                ImageItem item = new ImageItem(path);
                all.add(item);
                File dir = new File(path).getParentFile();
                // Folders are grouped by parent directory path; a path with no parent groups under
                // "".
                String key = dir == null ? "" : dir.getAbsolutePath();
                ImageFolder folder = byDir.get(key);
                if (folder == null) {
                    folder = new ImageFolder();
                    String bucket = cursor.getString(1);
                    // The name is the MediaStore bucket name, else the directory name, else "".
                    folder.name = !TextUtils.isEmpty(bucket) ? bucket : dir == null ? "" : dir.getName();
                    folder.cover = item;
                    byDir.put(key, folder);
                }
                folder.images.add(item);
            }
        } catch (RuntimeException e) {
            // no access to the pictures: the grid stays empty, the camera tile still works
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Folders go back through the out-parameter, in insertion order.
        folders.addAll(byDir.values());
        return all;
    }

    /**
     * A null folder is taken as the all-pictures entry: the full list returns and the camera tile
     * shows. Inside a real folder the camera tile is hidden.
     */
    final void onFolderClick(int position) {
        folderAdapter.setSelectedIndex(position);
        ImageFolder folder = folderAdapter.getFolder(position);
        shown.clear();
        if (folder == null) {
            shown.addAll(allPictures);
            folderView.setText(R.string.all_folder);
        } else {
            shown.addAll(folder.images);
            folderView.setText(folder.name);
        }
        imageAdapter.setShowCamera(folder == null);
        imageAdapter.notifyDataSetChanged();
        folderList.setVisibility(View.GONE);
    }

    final void onImageClick(int position) {
        // A null item is the camera tile.
        ImageItem item = imageAdapter.getImageItem(position);
        if (item == null) {
            takePhoto();
            return;
        }
        // Single-pick answers on the first tap, with nothing ticked.
        if (max == 1) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(item.path);
            answer(paths);
            return;
        }
        // A tap on a ticked picture unticks it. At the limit, for example 9 of 9, a toast shows
        // and nothing changes.
        if (selected.contains(item.path)) {
            selected.remove(item.path);
        } else if (selected.size() >= max) {
            Toasts.toast(this, "最多选择" + max + "张");
            return;
        } else {
            selected.add(item.path);
        }
        imageAdapter.toggleSelection(item);
        updateSubmit();
    }

    private void updateSubmit() {
        // With two of nine chosen the label reads "完成(2/9)"; the button is disabled while nothing
        // is chosen.
        submitView.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + "/" + max + ")");
        submitView.setEnabled(!selected.isEmpty());
    }

    /**
     * Answers with these paths, or crops the first when asked to.
     */
    private void answer(ArrayList<String> paths) {
        // Only the first path is cropped; any other chosen paths are dropped.
        if (getIntent().getBooleanExtra(EXTRA_CROP, false)) {
            source = paths.get(0);
            startCrop();
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorUtils.EXTRA_RESULT, paths));
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the activity is recreated.
        outState.putString("source", source);
        outState.putString("cropFile", cropFile == null ? null : cropFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decides whether a cancelled or failed camera closes the screen or returns to the grid.
        boolean camera = getIntent().getIntExtra(EXTRA_MODE, MODE_PICK) == MODE_CAMERA;
        if (requestCode == REQ_CROP) {
            // The crop output is used only on RESULT_OK with a non-empty file. Otherwise the
            // uncropped source is returned, still as RESULT_OK.
            String path = resultCode == RESULT_OK && cropFile != null && cropFile.length() > 0
                    ? cropFile.getAbsolutePath() : source;
            finishWith(path);
            return;
        }
        // Null tempFile: the process was restarted while the camera ran.
        if (requestCode != REQ_CAMERA || resultCode != RESULT_OK || ImageSelectorUtils.tempFile == null) {
            // In pick mode a cancelled photo returns to the grid.
            if (camera) {
                finish();
            }
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        // The photo goes through answer, so in camera mode, whose crop extra is true, it is
        // cropped next.
        paths.add(ImageSelectorUtils.tempFile.getAbsolutePath());
        answer(paths);
    }

    private void startCrop() {
        // Each crop gets a new file named with the "CROP_" prefix.
        cropFile = ImageSelectorUtils.newPictureFile(this, "CROP_");
        Uri in = PackageUtils.getUriForFile(this, new File(source));
        Uri out = PackageUtils.getUriForFile(this, cropFile);
        // Asks for a square crop scaled to 600 by 600 JPEG, written to the output URI rather than
        // returned in the result intent.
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
        // Each package that can crop is granted read access to the input and read-write access to
        // the output, so whichever one runs can use both URIs.
        List<ResolveInfo> handlers = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // With no crop handler, the picture is returned uncropped.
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
        // The result is also kept in the static field, for callers that read it there rather than
        // from the result intent.
        ImageSelectorUtils.cropImagePath = path;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorUtils.EXTRA_RESULT, paths));
        finish();
    }
}
