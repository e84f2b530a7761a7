package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class LatestCommentedUser {
    public String comment;
    public String hangoutId;
    public String hangoutMemoryId;
    public int id;
    public String memoryId;
    public String pingId;
    public String time;
    public String tripId;
    public String type;
    public UserBeanNewUser user;
    public int userId;
    public String userSouvenirId;
    public String userVisaId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHangoutId(String hangoutId) {
        this.hangoutId = hangoutId;
    }

    public void setHangoutMemoryId(String hangoutMemoryId) {
        this.hangoutMemoryId = hangoutMemoryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemoryId(String memoryId) {
        this.memoryId = memoryId;
    }

    public void setPingId(String pingId) {
        this.pingId = pingId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(UserBeanNewUser user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserSouvenirId(String userSouvenirId) {
        this.userSouvenirId = userSouvenirId;
    }

    public void setUserVisaId(String userVisaId) {
        this.userVisaId = userVisaId;
    }
}
