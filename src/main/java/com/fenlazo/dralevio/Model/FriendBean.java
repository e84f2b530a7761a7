package com.fenlazo.dralevio.Model;

/**
 * A friend as the friend lists and mention searches read it: id, name, profile picture, and
 * whether it is ticked in a pick list.
 */
public class FriendBean {

    private String id;
    private String name;
    private String profile_pic;
    private boolean check;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
