package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class HangoutTags {
    public String friend_id;
    public UserBean userBean;
    public String hangout_id;
    public String id;

    public String getFriend_id() {
        return friend_id;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public void setHangout_id(String hangout_id) {
        this.hangout_id = hangout_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
