package com.meltedex.seller.ui.mvp.model;

import java.util.ArrayList;

/**
 * Presale item. is_success, is_overtime and hasOrder are ints and compare numerically. Every other
 * value is a String, including the sample's empty zc_sort and member_phone.
 */
public class RaiseItem {

    /**
     * zc_days : 设置设置
     * zc_is_recommend : 1
     * zc_end_time : 1467044400
     * store_id : 100001
     * zc_tags : 标签
     * zc_support_amount : 0
     * zc_brief : 简介内容
     * is_success : 0
     * hasOrder : 0
     * zc_image_url : http://img0.imgtn.bdimg.com/it/u=468310557,997420.jpg?x=360&y=267&z=1.000000
     * zc_sort :
     * zc_begin_time : 1453518855
     * zc_id : 100000
     * zc_success_time : 0
     * member_phone :
     * province_id : 1
     * zc_description : 详细测试
     * store_mobile :
     * zc_sup_count : 100
     * zco_id : 0
     * city_id : 3
     * zc_stage : [{"count":"1","price" : "1000"},{"count":"2","price" : "2000"},{"count":"1","price" : "6000"}]
     * zc_limit_people : 1
     * is_overtime : 1
     * zc_focus_count : 描述
     * store_avatar : 商品
     * is_overtime : 是否过期 0-否 1-是
     * zc_image : http://img0.imgtn.bdimg.com/it/u=468310557,997420.jpg?x=360&y=267&z=1.000000
     * zc_is_delete : 0
     * zc_price : 10
     * zc_support_people : 0
     * zc_name : 还有红包
     * zc_earnest : 0.01
     * zc_is_effect : 1
     */

    public String zc_days;
    public String zc_is_recommend;
    public String zc_end_time;
    public String store_id;
    public String zc_tags;
    public String member_mobile;
    public String zc_support_amount;
    public String zc_brief;
    public int is_success;
    /**
     * The sample shows 1 here, and the field notes give 0 as not expired and 1 as expired.
     */
    public int is_overtime;
    public int hasOrder;
    public String store_name;
    public String zc_image_url;
    public String zc_sort;
    public String zc_begin_time;
    public String zc_id;
    public String zc_success_time;
    public String member_phone;
    public String province_id;
    public String zc_description;
    public String store_mobile;
    public String zc_sup_count;
    public String zco_id;
    public String city_id;
    public String zc_limit_people;
    public String zc_focus_count;
    public String store_avatar;
    public String zc_image;
    public String member_name;
    public String member_id;
    public String zc_is_delete;
    public String store_phone;
    public String zc_price;
    public String zc_support_people;
    public String zc_name;
    public String zc_earnest;
    public String zc_is_effect;
    /**
     * Each entry pairs a count with a price. The sample has three stages, and two of them share
     * count "1".
     */
    public ArrayList<ZcStageBean> zc_stage;


    public static class ZcStageBean {
        /**
         * count : 1
         * price : 1000
         */
        public String count="-1";
        public String price;
    }
}
