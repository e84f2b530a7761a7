/*
 * Holds one tag linking a user to a trip, with the tag id, the trip owner's id, a time, a
 * deleted_at value and the tagged user's details, all behind plain getters and setters.
 */
package com.fenlazo.dralevio.Model;

public class TaggedPeoplesBean {
    public String user_id;
    public String trip_id;
    public String id;
    /**
     * The fully qualified name selects UserBean from the Bean package, not the UserBean in this
     * Model package that other classes here use unqualified.
     */
    public com.fenlazo.dralevio.Bean.UserBean userBean;
    public String owner_user_id;
    public String time;
    public String deleted_at;

    public String getDeleted_at() {
        return deleted_at;
    }
    public String getId() {
        return id;
    }
    public String getOwner_user_id() {
        return owner_user_id;
    }
    public String getTime() {
        return time;
    }
    public String getTrip_id() {
        return trip_id;
    }
    public com.fenlazo.dralevio.Bean.UserBean getUserBean() {
        return userBean;
    }
    public String getUser_id() {
        return user_id;
    }
    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setOwner_user_id(String owner_user_id) {
        this.owner_user_id = owner_user_id;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }
    public void setUserBean(com.fenlazo.dralevio.Bean.UserBean userBean) {
        this.userBean = userBean;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
