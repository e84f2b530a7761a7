/*
 * Plain data holder for one blogger shown in the famous-bloggers list. Every field is a String,
 * including the flags verify_status and is_follow, which the adapter compares against the text "1"
 * and "0". The fields are public and also have getters and setters, so callers may use either
 * form.
 */
package com.fenlazo.dralevio.Fragment.bloggerFragments;

public class FamousBloggerModel {
    /**
     * Each value is kept exactly as received, with no parsing. The adapter calls equals or
     * equalsIgnoreCase on website_name, verify_status and is_follow, so a null in any of these
     * makes binding throw.
     */
    public String id, profile_pic, name, country, verify_status, is_follow,email,website_name;

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getName() {
        return name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public String getWebsite_name() {
        return website_name;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public void setVerify_status(String verify_status) {
        this.verify_status = verify_status;
    }

    public void setWebsite_name(String website_name) {
        this.website_name = website_name;
    }
}
