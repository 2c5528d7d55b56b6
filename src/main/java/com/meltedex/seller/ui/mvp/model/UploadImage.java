/*
 * Plain data holder with string fields for one upload and an integer size.
 */
package com.meltedex.seller.ui.mvp.model;

public class UploadImage {

    public String name;
    public String key;
    public String ext;
    public String savename;
    public String savepath;
    public int size;
    public String type;
}
