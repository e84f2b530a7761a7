package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class ExperienceFolderBean {
    public String coverImage;
    public int id;
    public String location;
    public String title;
    public UserBean userBean;
    public int expCategoryId;
    public String time;
    public int userId;

    public String getCoverImage() {
        return coverImage;
    }

    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setExpCategoryId(int expCategoryId) {
        this.expCategoryId = expCategoryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
