package com.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.meltedex.seller.MApp;
import com.meltedex.seller.ui.mvp.model.common.CrashLog;
import com.torverio.utils.PackageUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;

/**
 * Uncaught-exception handler: stores the crash as a CrashLog (message = stack trace, model,
 * app version), which the home screen uploads on the next start, then lets the previous handler
 * end the process. Installed on first use.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler previous;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
            instance.previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
        return instance;
    }

    /**
     * The activity in front, whose context the report uses.
     */
    public void addCurrentContext(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter trace = new StringWriter();
            ex.printStackTrace(new PrintWriter(trace));
            Context context = currentActivity.get() != null ? currentActivity.get() : MApp.appContext;
            String version = context == null ? "" : PackageUtils.getAppVersionName(context);
            String model = Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
            CrashLog.add(new CrashLog(trace.toString(), model, version));
        } catch (Throwable saveError) {
            // The report is lost, but the crash itself still goes on to the previous handler.
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        } else {
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }
}
