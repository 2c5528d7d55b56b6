/*
 * Reads the app's own version name and code from the package manager. It also opens the system
 * installer on an APK, passing it as a content URI from Android 7 and as a file URI before that.
 */
package com.torverio.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class PackageUtils {

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // An empty name stands for package info that could not be read.
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Opens the system installer on the APK. From Android 7 the file is shared through the app's
     * FileProvider (authority: package name + ".fileprovider").
     */
    public static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context, such as a service, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(getUriForFile(context, apk), "application/vnd.android.package-archive");
        // The read grant lets the installer open a FileProvider URI; a plain file URI needs no
        // grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask only for the basic info, which already includes versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
