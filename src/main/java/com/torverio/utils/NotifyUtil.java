/*
 * Posts and updates one progress notification under a fixed id on a low-importance channel. The
 * builder is made on the first notify_progress call and then reused, so later calls change only
 * the text and the bar. Once progress reaches 100 it becomes a dismissible, finished notification,
 * and the service passed in is stopped.
 */
package com.torverio.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * One notification, identified by the id given at construction, updated in place.
 */
public class NotifyUtil {
    private static final String CHANNEL_ID = "progress";
    private final Context context;
    private final int notifyId;
    private final NotificationManager manager;
    private NotificationCompat.Builder builder;

    public NotifyUtil(Context context, int notifyId) {
        // The application context outlives any activity passed in, so the notifier keeps no screen
        // alive.
        this.context = context.getApplicationContext();
        this.notifyId = notifyId;
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (API 26); below that the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Shows a progress bar at progress (0 to 100). At 100 the bar gives way to a finished
     * notification that opens intent when tapped, and the service, when one is given, is stopped.
     */
    public void notify_progress(PendingIntent intent, int smallIcon, String ticker, String title, String content,
                                boolean sound, boolean vibrate, boolean lights, int progress, Service service) {
        // Only the first call's icon, ticker, title, intent and alert flags take effect.
        // Only-alert-once limits sound, vibration and lights to the first posting, not every
        // progress update.
        if (builder == null) {
            int defaults = 0;
            if (sound) defaults |= NotificationCompat.DEFAULT_SOUND;
            if (vibrate) defaults |= NotificationCompat.DEFAULT_VIBRATE;
            if (lights) defaults |= NotificationCompat.DEFAULT_LIGHTS;
            builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(smallIcon)
                    .setTicker(ticker)
                    .setContentTitle(title)
                    .setContentIntent(intent)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setDefaults(defaults);
        }
        // Example: content "Loading" with progress 42 gives the text "Loading 42%" and a bar at 42
        // of 100.
        builder.setContentText(content + " " + progress + "%").setProgress(100, progress, false);
        // A max of 0 removes the bar. Turning off ongoing and turning on auto-cancel lets the user
        // swipe the notification away or tap it to dismiss it. Values above 100 also take this
        // branch.
        if (progress >= 100) {
            builder.setProgress(0, 0, false).setOngoing(false).setAutoCancel(true);
            if (service != null) {
                service.stopSelf();
            }
        }
        // Posting again under the same notifyId replaces the notification on screen instead of
        // adding another.
        manager.notify(notifyId, builder.build());
    }
}
