package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's WeChat platform (a share/sign-in service, not served): only its name.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
