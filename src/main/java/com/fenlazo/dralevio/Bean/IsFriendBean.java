package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class IsFriendBean {
    public String friend_id;
    public String id;
    public String status;
    public String user_id;

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
