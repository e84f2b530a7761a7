/*
 * Holds one trending memory entry: a country name and numeric code, a hashtag, an image, a hashtag
 * total, a review count and a list of users, each with a getter and setter.
 */
package com.fenlazo.dralevio.Model;

import java.util.List;

public class TrendingMemoryPojo {

    public String country;
    public Integer countryCode;
    public String hastag;
    public String image;
    /**
     * Uses the Bean package UserBean by full name; the list starts null and the setter stores the
     * caller's list itself.
     */
    public List<com.fenlazo.dralevio.Bean.UserBean> user = null;
    /**
     * reviewCount is typed Object, so readers must check its runtime type before using it as a
     * number or text.
     */
    public Object reviewCount;
    public Integer totalhastag;

    public String getCountry() {
        return country;
    }

    public Integer getCountryCode() {
        return countryCode;
    }

    public String getHastag() {
        return hastag;
    }

    public String getImage() {
        return image;
    }

    public Object getReviewCount() {
        return reviewCount;
    }

    public Integer getTotalhastag() {
        return totalhastag;
    }

    public List<com.fenlazo.dralevio.Bean.UserBean> getUser() {
        return user;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public void setHastag(String hastag) {
        this.hastag = hastag;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setReviewCount(Object reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setTotalhastag(Integer totalhastag) {
        this.totalhastag = totalhastag;
    }

    public void setUser(List<com.fenlazo.dralevio.Bean.UserBean> user) {
        this.user = user;
    }
}
