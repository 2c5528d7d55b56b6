/*
 * Pairs an image string with a title.
 */
package com.meltedex.seller.ui.mvp.model;

public class Image {
    public String image;
    public String title;
}
