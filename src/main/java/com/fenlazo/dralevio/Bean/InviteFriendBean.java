package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class InviteFriendBean {
    public String mobile;
    public String name;
    public String id;
    public IsFriendBean isFriendBean1;
    public IsFriendBean isFriendBean2;
    public String profile_pic;

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFriendBean1(IsFriendBean isFriendBean1) {
        this.isFriendBean1 = isFriendBean1;
    }

    public void setIsFriendBean2(IsFriendBean isFriendBean2) {
        this.isFriendBean2 = isFriendBean2;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }
}
