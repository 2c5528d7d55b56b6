/*
 * Runnable carrying a downloaded file and a context; downloadImage runs it on a new thread, where
 * it copies the file into the gallery through ImagePagerActivity.saveToGallery.
 */
package com.torverio.ui.activity;

import android.content.Context;

import java.io.File;

final class SaveImageTask implements Runnable {
    private final File file;
    private final Context context;

    private SaveImageTask(File file,Context context){
        this.file = file;
        this.context = context;
    }

    public static Runnable create(File file,Context context){
        return new SaveImageTask(file,context);
    }

    @Override
    public void run() {
        ImagePagerActivity.saveToGallery(file,context);
    }
}
