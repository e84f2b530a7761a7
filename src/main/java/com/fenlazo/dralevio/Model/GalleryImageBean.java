package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class GalleryImageBean {
    public String image;
    public String imageFloder;
    public boolean selected;
    /** The path of the cropped copy, set by CropImageActivity; null until the picture is cropped. */
    public String croped_image;

    public String getImage() {
        return image;
    }

    public String getImageFloder() {
        return imageFloder;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCroped_image(String croped_image) {
        this.croped_image = croped_image;
    }
}
