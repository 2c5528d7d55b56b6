/*
 * Holds one favourite record: its owner, the target's id, name and image, the favourite type and
 * the time.
 */
package com.meltedex.seller.ui.mvp.model;

public class Collect {

    public String fav_id;
    public String member_id;
    public String target_id;
    public String target_name;
    public String target_image;
    public String fav_type;
    public String goods_id;
    public String fav_time;
}
