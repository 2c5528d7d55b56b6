package com.torverio.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.utils.Compress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks images before upload: each one is scaled to at most 1280 px on its long side and saved
 * as a JPEG of at most 100 KB (com.utils.Compress) in the cache folder; the originals are left as
 * they are.
 */
public class LubanUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * Compresses the files one after another on a worker thread, then reports all paths once on
     * the main thread. A file that can't be decoded is passed on unchanged.
     */
    public void compressFilesSync(final Context context, final List<String> paths, final OnCompressFinishListener listener) {
        final File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final ArrayList<String> result = new ArrayList<>();
            for (String path : paths) {
                result.add(compress(path, dir));
            }
            main.post(() -> listener.onFinished(result));
        }).start();
    }

    private String compress(String path, File dir) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while ((longSide + sample - 1) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(dir, "luban_" + System.nanoTime() + ".jpg");
        Compress.compressBmpToFile(bitmap, out);
        bitmap.recycle();
        return out.exists() ? out.getAbsolutePath() : path;
    }
}
