/*
 * Holds one city's id and names, with is_recommend defaulting to "0".
 */
package com.meltedex.seller.ui.mvp.model;

public class City {
    public String city_id;
    public String city_name;
    public String city_title;
    public String city_t;
    public String is_recommend = "0";

}
