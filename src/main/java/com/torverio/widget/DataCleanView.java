/*
 * Builds its title and size labels in code and computes the cache size on a background thread. The
 * result is posted back through a main-looper Handler. Confirming the dialog clears Glide's memory
 * cache on the calling thread and its disk cache on a worker. The worker also deletes the contents
 * of the internal and external cache dirs, then shows a toast and recounts.
 */
package com.torverio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torverio.utils.Toasts;

import java.io.File;
import java.util.Locale;

/**
 * Settings row "清除缓存" with the size of the app's caches on its right. A tap asks for
 * confirmation, then empties the caches (Glide's included) and shows the new size.
 */
public class DataCleanView extends LinearLayout {
    private final TextView sizeView;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DataCleanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText("清除缓存");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(0xFF333333);
        sizeView = new TextView(context);
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        sizeView.setTextColor(0xFF999999);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(sizeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The cancel branch does nothing, so the dialog just closes.
        setOnClickListener(v -> DialogHelper.showConfirmDialog(getContext(), "确定清除缓存吗?", new DialogHelper.DialogCallback() {
            @Override
            public void confirm() {
                clean();
            }

            @Override
            public void cancel() {
            }
        }));
        showSize();
    }

    private File[] cacheDirs() {
        // getExternalCacheDir can return null when external storage is unavailable, which sizeOf
        // and deleteContents both accept.
        return new File[]{getContext().getCacheDir(), getContext().getExternalCacheDir()};
    }

    private void showSize() {
        // Walking the directory tree is file I/O, so it runs off the main thread; only the setText
        // is posted back.
        new Thread(() -> {
            long size = 0;
            for (File dir : cacheDirs()) {
                size += sizeOf(dir);
            }
            final String text = format(size);
            main.post(() -> sizeView.setText(text));
        }).start();
    }

    private void clean() {
        // Glide's clearMemory must run on the main thread and clearDiskCache on a background one,
        // hence the split.
        Glide.get(getContext()).clearMemory();
        new Thread(() -> {
            Glide.get(getContext()).clearDiskCache();
            for (File dir : cacheDirs()) {
                deleteContents(dir);
            }
            // Recounts after deletion so the label shows what is left, such as files that could
            // not be deleted.
            main.post(() -> {
                Toasts.toast(getContext(), "缓存已清除");
                showSize();
            });
        }).start();
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory is emptied before its own delete, since File.delete fails on a non-empty
            // directory; the cache dirs themselves are kept.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * e.g. "0KB", "512.0KB", "3.25MB".
     */
    static String format(long bytes) {
        // Anything under 1024 bytes shows as 0KB; 1536 bytes gives 1536/1024 = 1.5, so "1.5KB".
        // Locale.US keeps the decimal point a dot.
        if (bytes < 1024) {
            return "0KB";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", bytes / 1024f / 1024f);
    }
}
