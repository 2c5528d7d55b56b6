/*
 * Starts an APK download for bound clients: onBind hands out a DownloadBinder, and its
 * startDownload resolves the target file through FileUtils and passes the URL, that file's
 * absolute path and the caller's listener to DownloadUtils.
 */
package com.meltedex.seller.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.utils.DownloadUtils;
import com.torverio.utils.FileUtils;

import java.io.File;

public class MyService extends Service {
    public MyService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    public class DownloadBinder extends Binder {
        public void startDownload(String url, DownloadUtils.DownloadListener listener) {
            File file = FileUtils.getAppFile(getApplicationContext(),"app.apk");
            // Every call targets the same app.apk file.
            DownloadUtils.download(url, file.getAbsolutePath(), listener);
        }
    }

    private DownloadBinder binder = new DownloadBinder();

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
