package com.yancy.imageselector.bean;

/**
 * Replacement of the image selector's image entry (library not served): one picture file. Two
 * entries are equal when their paths are equal ignoring case.
 */
public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        String other = ((ImageItem) o).path;
        return path == null ? other == null : path.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
