package com.fenlazo.dralevio.Model;

import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class MyExperienceFeedModel {
    public int commentCount;
    public int flighHighCount;
    public int id;
    public int isLikedCount;
    public List<MemoryDocModel> memoryDoc;
    public String postText;
    public String time;
    public UserDetailModel user;
    public int userId;
    public int expFolderId;

    public int getCommentCount() {
        return commentCount;
    }

    public int getFlighHighCount() {
        return flighHighCount;
    }

    public int getId() {
        return id;
    }

    public int getIsLikedCount() {
        return isLikedCount;
    }

    public List<MemoryDocModel> getMemoryDoc() {
        return memoryDoc;
    }

    public String getPostText() {
        return postText;
    }

    public String getTime() {
        return time;
    }

    public UserDetailModel getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setExpFolderId(int expFolderId) {
        this.expFolderId = expFolderId;
    }

    public void setFlighHighCount(int flighHighCount) {
        this.flighHighCount = flighHighCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLikedCount(int isLikedCount) {
        this.isLikedCount = isLikedCount;
    }

    public void setMemoryDoc(List<MemoryDocModel> memoryDoc) {
        this.memoryDoc = memoryDoc;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUser(UserDetailModel user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
