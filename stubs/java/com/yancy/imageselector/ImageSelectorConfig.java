package com.yancy.imageselector;

/**
 * Replacement of the image selector's configuration (library not served; the project holds the
 * selector's adapters): the ImageLoader the adapters show images with.
 */
public class ImageSelectorConfig {
    private final ImageLoader imageLoader;

    public ImageSelectorConfig(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
