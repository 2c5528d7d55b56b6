package cn.sharesdk.onekeyshare.utils;

/**
 * Stand-in for ShareSDK's sign-in user info (service not served): what a third-party sign-in
 * would hand over for registering a new user. The stand-in sign-in never produces one.
 */
public class UserInfo {
}
