package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the MiPush client (a push service, not served): no server is reached and no
 * message ever arrives. The registration id, the aliases, topics and user accounts set, and the
 * paused flag, are kept in the app's preferences, so the getAll* calls answer with what was set.
 * As the real client does, each register, alias and topic command reports its result, on the main
 * thread, to the PushMessageReceiver subclasses the app's manifest declares.
 */
public class MiPushClient {
    private static final String PREFS = "mipush_standin";
    private static final String KEY_REG_ID = "reg_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TOPIC = "topic";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PAUSED = "paused";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static synchronized List<String> getAll(Context context, String key) {
        Set<String> set = prefs(context).getStringSet(key, Collections.<String>emptySet());
        return new ArrayList<>(set);
    }

    private static synchronized void change(Context context, String key, String value, boolean add, String command) {
        if (value == null) return;
        Set<String> set = new HashSet<>(prefs(context).getStringSet(key, Collections.<String>emptySet()));
        if (add) set.add(value);
        else set.remove(value);
        prefs(context).edit().putStringSet(key, set).apply();
        report(context, new MiPushCommandMessage(command, Arrays.asList(value)));
    }

    /** Hands a command result to the app's push receivers, on the main thread. */
    private static void report(Context context, final MiPushCommandMessage message) {
        final Context app = context.getApplicationContext();
        final List<PushMessageReceiver> receivers = new ArrayList<>();
        try {
            ActivityInfo[] declared = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo info : declared == null ? new ActivityInfo[0] : declared) {
                Class<?> cls = Class.forName(info.name, true, app.getClassLoader());
                if (PushMessageReceiver.class.isAssignableFrom(cls)) {
                    receivers.add((PushMessageReceiver) cls.newInstance());
                }
            }
        } catch (Exception e) {
            Log.w("MiPushClient", "no push receiver to report to", e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (PushMessageReceiver receiver : receivers) {
                    if (MiPushCommandMessage.REGISTER.equals(message.getCommand())) {
                        receiver.onReceiveRegisterResult(app, message);
                    }
                    receiver.onCommandResult(app, message);
                }
            }
        });
    }

    /** Registers this install: its registration id is made once and kept. */
    public static void registerPush(Context context, String appId, String appKey) {
        String regId = prefs(context).getString(KEY_REG_ID, null);
        if (regId == null) {
            regId = UUID.randomUUID().toString();
            prefs(context).edit().putString(KEY_REG_ID, regId).apply();
        }
        report(context, new MiPushCommandMessage(MiPushCommandMessage.REGISTER, Arrays.asList(regId)));
    }

    public static List<String> getAllAlias(Context context) {
        return getAll(context, KEY_ALIAS);
    }

    public static List<String> getAllTopic(Context context) {
        return getAll(context, KEY_TOPIC);
    }

    public static List<String> getAllUserAccount(Context context) {
        return getAll(context, KEY_ACCOUNT);
    }

    public static void setAlias(Context context, String alias, String category) {
        change(context, KEY_ALIAS, alias, true, "set-alias");
    }

    public static void unsetAlias(Context context, String alias, String category) {
        change(context, KEY_ALIAS, alias, false, "unset-alias");
    }

    public static void subscribe(Context context, String topic, String category) {
        change(context, KEY_TOPIC, topic, true, "subscribe-topic");
    }

    public static void unsubscribe(Context context, String topic, String category) {
        // the client's own spelling of this command
        change(context, KEY_TOPIC, topic, false, "unsubscibe-topic");
    }

    public static void unsetUserAccount(Context context, String account, String category) {
        change(context, KEY_ACCOUNT, account, false, "unset-account");
    }

    public static void pausePush(Context context, String category) {
        prefs(context).edit().putBoolean(KEY_PAUSED, true).apply();
    }

    public static void resumePush(Context context, String category) {
        prefs(context).edit().putBoolean(KEY_PAUSED, false).apply();
    }
}
