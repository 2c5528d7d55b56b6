package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the MiPush client (a push service, not served): no server is reached and no
 * message ever arrives. The aliases, topics and user accounts set, and the paused flag, are
 * kept in the app's preferences, so the getAll* calls answer with what was set.
 */
public class MiPushClient {
    private static final String PREFS = "mipush_standin";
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

    private static synchronized void change(Context context, String key, String value, boolean add) {
        if (value == null) return;
        Set<String> set = new HashSet<>(prefs(context).getStringSet(key, Collections.<String>emptySet()));
        if (add) set.add(value);
        else set.remove(value);
        prefs(context).edit().putStringSet(key, set).apply();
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
        change(context, KEY_ALIAS, alias, true);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        change(context, KEY_ALIAS, alias, false);
    }

    public static void subscribe(Context context, String topic, String category) {
        change(context, KEY_TOPIC, topic, true);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        change(context, KEY_TOPIC, topic, false);
    }

    public static void unsetUserAccount(Context context, String account, String category) {
        change(context, KEY_ACCOUNT, account, false);
    }

    public static void pausePush(Context context, String category) {
        prefs(context).edit().putBoolean(KEY_PAUSED, true).apply();
    }

    public static void resumePush(Context context, String category) {
        prefs(context).edit().putBoolean(KEY_PAUSED, false).apply();
    }
}
