/*
 * Holds a city lookup result: id, name, and a not_exist flag with its message.
 */
package com.meltedex.seller.ui.mvp.model;

public class IndexCityData {

    /**
     * city_id : -1
     * not_exist : 1
     * not_exist_msg : 该地区未开放，请重新选择
     */

    public int city_id;
    public String city_name;
    public int not_exist;
    public String not_exist_msg;
}
