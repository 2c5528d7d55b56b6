package com.meltedex.seller.ui.mvp.model;

/**
 * Login check result. url is missing from the sample, so it stays null when the server omits it.
 */
public class LoginInfo {

    /**
     * status : 0
     * info : 您的在资料还未完善，请完善资料。
     */

    public int status;
    public String info;
    public String url;
}
