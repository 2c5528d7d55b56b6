/*
 * Holds a circle member's profile and company; member_type starts as the string "1" and is_friend
 * as "0".
 */
package com.meltedex.seller.ui.mvp.model;

public class CircleUser {
    public String member_avatar; //头像
    public String member_avatar_url;
    public String member_name;
    public String member_type = "1";
    public String member_sex;
    public String member_time;
    public String member_login_time;
    public String member_login_date;

    public String is_friend = "0";
    public String company_id;
    public String company_name;

}
