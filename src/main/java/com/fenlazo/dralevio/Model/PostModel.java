/*
 * Carries one post record as public string fields with getters and setters: name, coordinates,
 * country and city identifiers and names, type, image, description and tags. No accessor computes
 * anything; each reads or writes a single field.
 */
package com.fenlazo.dralevio.Model;

public class PostModel {
    public String id;
    public String name;
    /**
     * Latitude and longitude are strings and must be parsed before any numeric or map use.
     */
    public String latitude;
    public String longitude;
    /**
     * country_id keeps the underscore in both field and accessor, unlike the other country and
     * city fields below.
     */
    public String country_id;
    public String type;
    public String image;
    public String description;
    public String countryName;
    public String cityName;
    public String tags;
    public String countryCode;
    public String cityId;

    /**
     * Accessor names here use underscores (getCity_id, getCity_name, getCountry_code,
     * getCountry_name) while the fields they touch are camelCase, so code that binds by field name
     * and code that binds by accessor name see different property names for the same value.
     */
    public String getCity_id() {
        return cityId;
    }
    public String getCity_name() {
        return cityName;
    }
    public String getCountry_code() {
        return countryCode;
    }
    public String getCountry_id() {
        return country_id;
    }
    public String getCountry_name() {
        return countryName;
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
    public String getLatitude() {
        return latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    public String getName() {
        return name;
    }
    public String getTags() {
        return tags;
    }
    public String getType() {
        return type;
    }
    public void setCity_id(String cityId) {
        this.cityId = cityId;
    }
    public void setCity_name(String cityName) {
        this.cityName = cityName;
    }
    public void setCountry_code(String countryCode) {
        this.countryCode = countryCode;
    }
    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }
    public void setCountry_name(String countryName) {
        this.countryName = countryName;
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
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setTags(String tags) {
        this.tags = tags;
    }
    public void setType(String type) {
        this.type = type;
    }

}
