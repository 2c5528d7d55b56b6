/*
 * Holds one circle's display details under the same names as Circle's fields, without a row key,
 * group type or post list.
 */
package com.meltedex.seller.ui.mvp.model;

public class CircleDetail {

    public String circle_id;
    public String circle_name;
    public String circle_img;
    public String circle_desc;
    public String apply;
    public String circle_thcount;
    public String circle_mcount;
    public String circle_bgimg;
    public String circle_bgcolor;

    public CircleDetail() {

    }
}
