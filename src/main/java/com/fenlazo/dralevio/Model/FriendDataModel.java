package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class FriendDataModel {
    public String status;
    public String user_id;

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
