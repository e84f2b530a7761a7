package com.fenlazo.dralevio.Bean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class StoryVisitorBean {
    public String time;
    public UserBean userBean;
    public String id;
    public String trip_story_id;
    public String user_id;

    public String getTime() {
        return time;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrip_story_id(String trip_story_id) {
        this.trip_story_id = trip_story_id;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
