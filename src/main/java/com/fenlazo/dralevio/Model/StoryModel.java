/*
 * Holds one story entry: ids for the story, its user and trip, the media file and its type, a time
 * string and a seen status, plus nested user and trip objects. Each accessor reads or writes a
 * single field.
 */
package com.fenlazo.dralevio.Model;

public class StoryModel {
    /**
     * Ids are primitive ints, so an unset id reads as 0 rather than null.
     */
    public int id;
    public int user_id;
    public int trip_id;
    public String file;
    public String file_type;
    public String time;
    /**
     * userBean and tripModel are separate from user_id and trip_id; setting one does not update
     * the other. UserBean resolves to this package's type.
     */
    public UserBean userBean;
    public TripModel tripModel;
    public String seenstatus;
    public String getFile() {
        return file;
    }
    public String getFile_type() {
        return file_type;
    }
    public int getId() {
        return id;
    }
    public String getSeenstatus() {
        return seenstatus;
    }
    public String getTime() {
        return time;
    }
    public TripModel getTripModel() {
        return tripModel;
    }
    public int getTrip_id() {
        return trip_id;
    }
    public UserBean getUserBean() {
        return userBean;
    }
    public int getUser_id() {
        return user_id;
    }
    public void setFile(String file) {
        this.file = file;
    }
    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setSeenstatus(String seenstatus) {
        this.seenstatus = seenstatus;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setTripModel(TripModel tripModel) {
        this.tripModel = tripModel;
    }
    public void setTrip_id(int trip_id) {
        this.trip_id = trip_id;
    }
    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
