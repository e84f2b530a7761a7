package com.fenlazo.dralevio.Model;

import com.fenlazo.dralevio.Bean.TripBean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class MyFriends {
    public UserDetailModel friend;
    public int friendId;
    public String status;
    public TripBean tripBean;
    public TripBean tripBean2;
    public UserDetailModel user;
    public int userId;
    public int id;
    public String time;

    public UserDetailModel getFriend() {
        return friend;
    }

    public int getFriendId() {
        return friendId;
    }

    public String getStatus() {
        return status;
    }

    public TripBean getTripBean() {
        return tripBean;
    }

    public TripBean getTripBean2() {
        return tripBean2;
    }

    public UserDetailModel getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public void setFriend(UserDetailModel friend) {
        this.friend = friend;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTripBean(TripBean tripBean) {
        this.tripBean = tripBean;
    }

    public void setTripBean2(TripBean tripBean2) {
        this.tripBean2 = tripBean2;
    }

    public void setUser(UserDetailModel user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
