package com.fenlazo.dralevio.Model;

/**
 * A user as the lists show one: id, name, picture path (relative to the server root), country and
 * whether the signed-in user follows them ("1" yes; "null" when the server doesn't say).
 */
public class UserDetailModel {
    private int userId;
    private String name;
    private String profile_pic_url;
    private String country;
    private String is_follow;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }
}
