package com.yancy.imageselector.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the image selector's folder entry (library not served): a folder's name, its
 * cover picture and its pictures.
 */
public class ImageFolder {
    public String name;
    public ImageItem cover;
    public List<ImageItem> images = new ArrayList<>();
}
