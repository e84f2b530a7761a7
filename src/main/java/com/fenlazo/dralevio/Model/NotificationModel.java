/*
 * Holds one notification record as plain mutable data: sender and receiver ids, type, status, seen
 * flag, time and display text, plus the two full user objects. Every field is public and also has
 * a matching getter and setter, so callers may read or write either way and both reach the same
 * storage. Nothing is validated or derived; each accessor returns or replaces exactly one field.
 */
package com.fenlazo.dralevio.Model;

public class NotificationModel {
    /**
     * All values here, including time, status and userSeen, are kept as strings, so any numeric or
     * boolean meaning has to be parsed by whoever reads them.
     */
    public String id;
    public String senderId;
    public String receiverId;
    public String type;
    public String details;
    public String relatedId;
    public String pos;
    public String status;
    public String userSeen;
    public String time;
    public String contentText;
    public String dateTimeText;
    /**
     * notificationType is a separate field from type, with its own accessors; the class does not
     * relate the two.
     */
    public String notificationType;
    /**
     * receiverUser and senderUser are separate objects from receiverId and senderId; setting one
     * does not update the other, so both pairs must be filled to stay consistent.
     */
    public UserDetailModel receiverUser;
    public UserDetailModel senderUser;
    public String imageLink;

    public String getContentText() {
        return contentText;
    }
    public String getDateTimeText() {
        return dateTimeText;
    }
    public String getDetails() {
        return details;
    }
    public String getId() {
        return id;
    }
    public String getImageLink() {
        return imageLink;
    }
    public String getNotificationType() {
        return notificationType;
    }
    public String getPos() {
        return pos;
    }
    public String getReceiverId() {
        return receiverId;
    }
    public UserDetailModel getReceiverUser() {
        return receiverUser;
    }
    public String getRelatedId() {
        return relatedId;
    }
    public String getSenderId() {
        return senderId;
    }
    public UserDetailModel getSenderUser() {
        return senderUser;
    }
    public String getStatus() {
        return status;
    }
    public String getTime() {
        return time;
    }
    public String getType() {
        return type;
    }
    public String getUserSeen() {
        return userSeen;
    }
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }
    public void setDateTimeText(String dateTimeText) {
        this.dateTimeText = dateTimeText;
    }
    public void setDetails(String details) {
        this.details = details;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }
    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
    public void setPos(String pos) {
        this.pos = pos;
    }
    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
    public void setReceiverUser(UserDetailModel receiverUser) {
        this.receiverUser = receiverUser;
    }
    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }
    public void setSenderUser(UserDetailModel senderUser) {
        this.senderUser = senderUser;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setUserSeen(String userSeen) {
        this.userSeen = userSeen;
    }

}
