package com.fenlazo.dralevio.Model;

import java.util.List;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class CommentModel {
    public String comment;
    public String experienceId;
    public String hangout_memory_id;
    public String id;
    public String isLikeCount;
    public String memoryId;
    public List<SubCommentModel> subComment;
    public String time;
    public String tripId;
    public String userId;
    public UserDetailModel userInfo;
    public List<UserLikedComment> usersLikesComment;
    public boolean commentLike;
    public boolean liked;
    public String type;

    public String getComment() {
        return comment;
    }

    public boolean isCommentLike() {
        return commentLike;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public String getHangout_memory_id() {
        return hangout_memory_id;
    }

    public String getId() {
        return id;
    }

    public String getIsLikeCount() {
        return isLikeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public String getMemoryId() {
        return memoryId;
    }

    public List<SubCommentModel> getSubComment() {
        return subComment;
    }

    public String getTime() {
        return time;
    }

    public String getTripId() {
        return tripId;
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

    public void setCommentLike(boolean commentLike) {
        this.commentLike = commentLike;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public void setHangout_memory_id(String hangout_memory_id) {
        this.hangout_memory_id = hangout_memory_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLikeCount(String isLikeCount) {
        this.isLikeCount = isLikeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setMemoryId(String memoryId) {
        this.memoryId = memoryId;
    }

    public void setSubComment(List<SubCommentModel> subComment) {
        this.subComment = subComment;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserDetailModel userInfo) {
        this.userInfo = userInfo;
    }

    public void setUsersLikesComment(List<UserLikedComment> usersLikesComment) {
        this.usersLikesComment = usersLikesComment;
    }
}
