package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

/**
 * Replacement of the image selector's loader interface (library not served): shows the image at
 * path in the view.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
