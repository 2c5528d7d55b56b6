package cn.sharesdk.onekeyshare.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for ShareSDK's third-party sign-in (a sign-in service, not served): there is no
 * WeChat (or other) client to sign in with, so login() always answers, on the main thread,
 * through OnLoginListener.onFail.
 */
public class LoginApi {
    private String platform;
    private OnLoginListener listener;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener listener) {
        this.listener = listener;
    }

    public void login(Context context) {
        final OnLoginListener l = listener;
        if (l == null) {
            return;
        }
        final String msg = (platform == null ? "sign-in" : platform) + " client is not available";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onFail(msg);
            }
        });
    }
}
