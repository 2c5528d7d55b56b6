/*
 * Holds a store's profile: names, contacts, region ids and names, licence, start date, sales,
 * area, position, images, description and service flags.
 */
package com.meltedex.seller.ui.mvp.model;

public class FactoryInfo {
    public String store_age;
    public String store_name = "";
    public String store_yyzz_url = "";
    public String store_id = "";
    public String sc_id = "";
    public String sc_name = "";
    public String store_description = "";
    public String store_phone = "";
    public String store_mobile = "";
    public String province_name = "";
    public String city_name = "";
    public String city_id = "";
    public String province_id = "";
    public String store_avatar_url = "";
    public String store_yyzz = "";
    public String store_address = "";
    public String store_keywords = "";
    public String store_starttime = "";
    public String store_starttime_year = "";
    public String store_starttime_month = "";
    public String store_sale = "";
    public String store_area = "";
    public String lng = "";
    public String lat = "";
    public String store_avatar = "";
    public String store_bgimg = "";
    /**
     * jingweidu is a separate string beside lng and lat; nothing here keeps the three in step.
     */
    public String jingweidu = "";
    public String store_content = "";
    /**
     * Every string starts as "" except store_age, which starts null; store_score starts at 0, and
     * is_retail and is_service start at 1.
     */
    public int store_score = 0;
    public int is_retail = 1;
    public int is_service = 1;

}
