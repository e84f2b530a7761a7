package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class ExperienceModel {
    public String city_name;
    public String id;
    public String name;
    public String picture;
    public String url;
    public String cost;
    public String country_name;

    public String getCity_name() {
        return city_name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
