/*
 * Holds one banner's id, title and image as strings; each getter and setter reads or writes the
 * matching public field directly with no checks, so null is accepted and returned as is.
 */
package com.fenlazo.dralevio.Bean;

public class BannerBean {
    public String id;
    public String title;
    public String image;

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getTitle() {
        return this.title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
