package cn.sharesdk.onekeyshare.utils;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's sign-in listener (service not served).
 */
public interface OnLoginListener {
    /** Signed in on platform; res holds the user's data (unionid, openid, nickname...). */
    boolean onLogin(String platform, HashMap<String, Object> res);

    boolean onRegister(UserInfo info);

    /** The sign-in did not happen; msg says why. */
    boolean onFail(String msg);
}
