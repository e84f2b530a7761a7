/*
 * Holds one reply under a comment: its id, the parent comment id, the author's id and details, the
 * text, a time string, a like count and the list of users who liked it. Each accessor reads or
 * writes one field with no checks.
 */
package com.fenlazo.dralevio.Model;

import java.util.List;

public class SubCommentModel {
    public String id;
    public String commentId;
    public String userId;
    /**
     * islikeCount is a string, so it must be parsed for arithmetic, and it is not derived from the
     * size of usersLikesComment.
     */
    public String islikeCount;
    public UserDetailModel userInfo;
    public String comment;
    public String time;
    public List<UserLikedComment> usersLikesComment;
    public String getComment() {
        return comment;
    }
    public String getCommentId() {
        return commentId;
    }
    public String getId() {
        return id;
    }
    public String getIslikeCount() {
        return islikeCount;
    }
    public String getTime() {
        return time;
    }
    public String getUserId() {
        return userId;
    }
    public UserDetailModel getUserInfo() {
        return userInfo;
    }
    public List<UserLikedComment> getUsersLikesComment() {
        return usersLikesComment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setIslikeCount(String islikeCount) {
        this.islikeCount = islikeCount;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserInfo(UserDetailModel userInfo) {
        this.userInfo = userInfo;
    }
    /**
     * Stores the given list by reference; the field stays null until this is called.
     */
    public void setUsersLikesComment(List<UserLikedComment> usersLikesComment) {
        this.usersLikesComment = usersLikesComment;
    }

}
