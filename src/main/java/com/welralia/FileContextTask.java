/*
 * Packs a file and a context into a Runnable, so that DownloadPicCallback.copyToPictures runs
 * later on whichever thread executes it.
 */
package com.welralia;

import android.content.Context;

import java.io.File;

final class FileContextTask implements Runnable {
    private final File file;
    private final Context context;

    private FileContextTask(File file, Context context) {
        this.file = file;
        this.context = context;
    }

    public static Runnable create(File file, Context context) {
        return new FileContextTask(file, context);
    }

    @Override
    public void run() {
        DownloadPicCallback.copyToPictures(file, context);
    }
}
