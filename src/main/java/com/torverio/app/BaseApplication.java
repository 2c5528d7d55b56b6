/*
 * Application base that, on creation, stores a subclass-supplied instance for static access
 * through getInstance. It creates one LiteOrm for the database named by getDbName, and turns off
 * debug output in LiteOrm and DebugConfig. It also keeps a list of activities registered through
 * addActivity and removeActivity, which exitApp finishes before killing its own process.
 */
package com.torverio.app;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.common.debug.DebugConfig;
import com.litesuits.orm.LiteOrm;

import java.util.ArrayList;

public abstract class BaseApplication extends Application implements Thread.UncaughtExceptionHandler {
    public static Boolean debugMode = false;
    static BaseApplication instance;
    public static LiteOrm liteOrm;
    private ArrayList<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    protected abstract String getDbName();

    protected abstract BaseApplication createInstance();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exitApp() {
        for (Activity a : activities)
            if (a != null) a.finish();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = createInstance();
        // The static field keeps one database object per process, so a later onCreate reuses it.
        if (liteOrm == null)
            liteOrm = LiteOrm.newSingleInstance(this, getDbName());
        liteOrm.setDebugged(false);
        DebugConfig.setDebug(false);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        System.exit(0);
    }
}
