package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class FriendsSuggestionModel {
    public FriendDataModel friendDataModel;
    public String id;
    public String is_friend;
    public String name;
    public String profile_pic;

    public FriendDataModel getFriendDataModel() {
        return friendDataModel;
    }

    public String getId() {
        return id;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public String getName() {
        return name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setFriendDataModel(FriendDataModel friendDataModel) {
        this.friendDataModel = friendDataModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }
}
