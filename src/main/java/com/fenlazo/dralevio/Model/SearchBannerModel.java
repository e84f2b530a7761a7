/*
 * Holds one search banner as six public string fields (id, name, description, country_name, image,
 * url), each with a getter and setter that only read or write it. Nothing is validated, so url and
 * image are kept exactly as given.
 */
package com.fenlazo.dralevio.Model;

public class SearchBannerModel {
    public String id;
    public String name;
    public String description;
    /**
     * country_name keeps its underscore in both the field and its accessors.
     */
    public String country_name;
    public String image;
    public String url;

    public String getCountry_name() {
        return country_name;
    }
    public String getDescription() {
        return description;
    }
    public String getId() {
        return id;
    }
    public String getImage() {
        return image;
    }
    public String getName() {
        return name;
    }
    public String getUrl() {
        return url;
    }
    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setUrl(String url) {
        this.url = url;
    }

}
