/*
 * Carries the detail of one zco order: number, status, earnest and price, the buyer, the agent,
 * the zc item with its quantity and total, and payment data. zc_sum_price is the only int field;
 * every other field is a string.
 */
package com.meltedex.seller.ui.mvp.model;

/**
 * 预售订单详情
 */

public class RaiseDetail {


    /**
     * zco_id : 100018
     * zco_status : 1
     * zco_earnest : 1
     * zco_price : 10
     * zco_number : ZQY20170323210825
     * zco_time : 1490274505
     * member_id : 100000
     * zc_id : 100000
     * num : 3
     * payment_number : GZY20170323210823
     * payment_name : wxpay
     * is_success : 0
     * is_overtime : 0
     */

    public String zco_id;
    public String zco_status;
    public String zco_earnest;
    public String zco_price;
    public String zco_number;
    /**
     * zco_time holds a Unix timestamp in seconds as a string, for example 1490274505, not a
     * formatted date.
     */
    public String zco_time;
    public String member_id;
    public String member_name;
    public String member_contact;
    public String member_avatar;
    public String agent_name;
    public String zc_id;
    public String zc_img;
    public String zc_name;
    public String num;
    public int zc_sum_price;
    public String payment_number;
    public String payment_name;
    public String is_success;
    public String is_overtime;
    public String area_id;
    public String pay_time;
    public String payment_rawdata;
    public String agent_logo;
}
