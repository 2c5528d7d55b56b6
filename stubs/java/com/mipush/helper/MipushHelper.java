package com.mipush.helper;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Stand-in for the app's private push module (not published): init registers this install with
 * the push client (the stand-in client, which has no app id or key to check).
 */
public class MipushHelper {

    public static void init(Context context) {
        MiPushClient.registerPush(context.getApplicationContext(), null, null);
    }
}
