package com.fenlazo.dralevio.Bean;

/**
 * A user as the server's lists show one: id, name and profile picture path.
 */
public class UserBean {
    private String id;
    private String name;
    private String profile_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }
}
