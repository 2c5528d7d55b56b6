/*
 * Application subclass that sets up process-wide services when the app starts. attachBaseContext
 * installs multidex first. onCreate then stores the application in the static appContext, starts
 * push, creates the shared MipushHandler, starts location, builds the HTTP client from appContext
 * and sets the analytics scenario. Other code reads these statics, which hold their values only
 * after onCreate has run.
 */
package com.meltedex.seller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.bdlocmap.location.BdLocMapHelper;
import com.utils.NetEngine;
import com.torverio.app.BaseApplication;
import com.zhy.http.okhttp.OkHttpUtils;

public class MApp extends BaseApplication {
    public static Boolean initialized = false;
    public static Boolean loggedIn = false;
    public static Context appContext;
    private static MipushHandler mipushHandler = null;

    public static MipushHandler getMipushHandler() {
        return mipushHandler;
    }

    @Override
    protected String getDbName() {
        return "meltedex.db";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before any class from a secondary dex file is loaded, or those class
        // loads fail on devices without native multidex.
        MultiDex.install(this);
    }

    @Override
    protected BaseApplication createInstance() {
        return this;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before NetEngine.initClient below, which receives this field.
        appContext = this;

        com.mipush.helper.MipushHelper.init(this);
        // The null check keeps a single handler for the process.
        if (mipushHandler == null) {
            mipushHandler = new MipushHandler(getApplicationContext());
        }

        BdLocMapHelper.init(getApplicationContext());

        OkHttpUtils.initClient(NetEngine.initClient(appContext));

        com.analytics.agent.AnalyticsAgent.setScenarioType(this, com.analytics.agent.AnalyticsAgent.ScenarioType.E_UM_NORMAL);
    }

    public static class MipushHandler extends Handler {
        private Context context;

        public MipushHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast to String, so a message carrying any other type throws
            // ClassCastException.
            Log.d("MipushHandler", (String) msg.obj);
        }
    }

}
