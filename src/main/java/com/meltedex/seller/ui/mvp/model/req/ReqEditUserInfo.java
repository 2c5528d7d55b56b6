/*
 * Plain request holder with six public String fields for a member edit, all null until the caller
 * assigns them.
 */
package com.meltedex.seller.ui.mvp.model.req;

public class ReqEditUserInfo {

    public String member_avatar;
    public String member_email;
    public String member_mobile;
    public String member_name;
    public String member_truename;
    public String inviter;


}
