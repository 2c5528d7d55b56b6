/*
 * Holds two String fields, user_name and pwd, both null until set.
 */
package com.meltedex.seller.ui.mvp.model.req;

public class ReqLogin {

    public String user_name;
    public String pwd;
}
