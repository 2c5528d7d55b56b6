package com.torverio.widget.sidebar.section;

/**
 * A sidebar entry shown as an image: image is a drawable resource, imageType its shape in the
 * floating preview, position the list row it stands for.
 */
public class ImageSection extends LetterSection {
    public int image;
    public int imageType;
    public int position;

    public ImageSection(int image, int imageType, int position) {
        super("");
        this.image = image;
        this.imageType = imageType;
        this.position = position;
    }
}
