package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class GalleryImageBean {
    public String image;
    public String imageFloder;
    public boolean selected;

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
}
