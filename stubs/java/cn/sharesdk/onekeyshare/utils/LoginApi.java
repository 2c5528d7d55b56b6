package cn.sharesdk.onekeyshare.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's third-party sign-in (a sign-in service, not served): no WeChat (or
 * other) client is reached. login() answers on the main thread: with the account of the client
 * signed in on the device (signedIn: unionid, openid, nickname ...) through onLogin, or, while
 * none is signed in (always, unless a test signs one in), through onFail.
 */
public class LoginApi {
    /** The account a signed-in client would hand over; null = no client signed in. */
    public static HashMap<String, Object> signedIn;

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
        final HashMap<String, Object> account = signedIn == null ? null : new HashMap<>(signedIn);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account != null) {
                    l.onLogin(platform, account);
                } else {
                    l.onFail(msg);
                }
            }
        });
    }
}
