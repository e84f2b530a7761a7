package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class CountryModel {
    public String cover_pic;
    public String id;
    public String name;

    public String getCover_pic() {
        return cover_pic;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
