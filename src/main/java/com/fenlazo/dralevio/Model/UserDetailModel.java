package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class UserDetailModel {
    public String country;
    public String is_follow;
    public String name;
    public String profile_pic_url;
    public int userId;
    public String email;
    public String mobile;

    public String getCountry() {
        return country;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getName() {
        return name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public int getUserId() {
        return userId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
