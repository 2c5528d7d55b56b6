package com.meltedex.seller.ui.mvp.model;

public class Reply {


    /**
     * reply_id : 100000
     * theme_id : 100000
     * reply_content : Nil ullam libero ipsum hic explicabo. Et itaque deleniti tenetur.
     * reply_memberid : 23
     * reply_addtime : 1420070400
     * reply_exp : 11.66
     * member_id : 54
     * is_closed : 1
     * circle_id : 77
     */

    public String reply_id;
    public String theme_id;
    public String reply_content;
    /**
     * These two fields are typed Object, so callers must check the runtime type before use. The
     * sample shows a number for reply_memberid.
     */
    public Object reply_memberid;
    public Object reply_membername;
    public String reply_addtime;
    public String reply_exp;
    public String member_id;
    public String is_closed;
    public String member_name;
    public String circle_id;
    public String member_avatar;
}
