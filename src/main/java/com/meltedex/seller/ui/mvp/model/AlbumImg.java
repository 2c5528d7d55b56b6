/*
 * Holds a goods item's image lists, body, name and ids, plus first and next strings; both lists
 * start empty rather than null.
 */
package com.meltedex.seller.ui.mvp.model;

import java.util.ArrayList;

public class AlbumImg {
    public ArrayList<String> goods_images = new ArrayList<>();
    public ArrayList<String> goods_images_url = new ArrayList<>();
    public String goods_body;
    public String goods_name;
    public String goods_image;
    public String goods_id;
    public String store_id;
    public String first;
    public String next;
}
