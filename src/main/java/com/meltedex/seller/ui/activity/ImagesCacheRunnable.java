/*
 * Defers a call to ImageDownloadCallback.copyToPicFile with the file and Context captured at
 * creation.
 */
package com.meltedex.seller.ui.activity;

import android.content.Context;

import java.io.File;

final class ImagesCacheRunnable implements Runnable {

  private final File file;

  private final Context context;

  private ImagesCacheRunnable(File file, Context context) {
    this.file = file;
    this.context = context;
  }

  public static Runnable create(File file, Context context) {
    return new ImagesCacheRunnable(file, context);
  }

  @Override
  public void run() {
    // Runs on whichever thread executes this Runnable.
    ImageDownloadCallback.copyToPicFile(file, context);
  }
}
