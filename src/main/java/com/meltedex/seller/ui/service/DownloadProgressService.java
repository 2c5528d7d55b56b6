/*
 * Shows a download progress notification for a bound client. A client binds, receives the
 * ProgressBinder from onBind and calls updateProgress with each new value. The first call builds
 * the click intent, icon, title and NotifyUtil, and every later call reuses them.
 */
package com.meltedex.seller.ui.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.MainActivity;
import com.torverio.utils.NotifyUtil;

import java.io.File;

public class DownloadProgressService extends Service {
    public DownloadProgressService() {
    }

    public class ProgressBinder extends Binder {
        private NotifyUtil notifyUtil;
        private PendingIntent contentIntent;
        private int iconRes;
        private String title;

        public void updateProgress(int progress) {
            // notifyUtil doubles as the set-up flag, so contentIntent, iconRes and title are
            // assigned only on the first update.
            if (notifyUtil == null) {

                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/app.apk")), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // FLAG_UPDATE_CURRENT keeps a matching existing PendingIntent and replaces its
                // extras with this intent's.
                contentIntent =
                        PendingIntent.getActivity(getBaseContext(), 10086, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                iconRes = R.drawable.icon_logo;
                title = "示例商城正在下载";
                notifyUtil = new NotifyUtil(getBaseContext(), 7);
            }
            notifyUtil.notify_progress(contentIntent, iconRes, title, "示例商城下载", "正在下载中", false, false, false, progress, DownloadProgressService.this);
        }
    }

    /**
     * One binder per service instance is returned to every bind, so all clients share its
     * notification state.
     */
    private  ProgressBinder binder = new ProgressBinder();
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
