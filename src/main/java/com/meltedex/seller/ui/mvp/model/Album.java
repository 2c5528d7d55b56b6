/*
 * Holds one goods entry of an album with its image and a count.
 */
package com.meltedex.seller.ui.mvp.model;

public class Album {
    public String goods_id;
    public String goods_name;
    public String goods_image;
    public String count;
}
