package com.fenlazo.dralevio.Model;

import com.fenlazo.dralevio.Bean.UserBean;
import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class ClassispostData {
    public String city_name;
    public String description;
    public String dgreee;
    public String dgreeimage;
    public String image;
    public String latitude;
    public String longitude;
    public String name;
    public String tags;
    public List<UserBean> userBean;
    public String country_code;
    public String country_name;
    public String type;

    public String getCity_name() {
        return city_name;
    }

    public String getDescription() {
        return description;
    }

    public String getDgreee() {
        return dgreee;
    }

    public String getDgreeimage() {
        return dgreeimage;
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

    public List<UserBean> getUserBean() {
        return userBean;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDgreee(String dgreee) {
        this.dgreee = dgreee;
    }

    public void setDgreeimage(String dgreeimage) {
        this.dgreeimage = dgreeimage;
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

    public void setUserBean(List<UserBean> userBean) {
        this.userBean = userBean;
    }
}
