package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class ChatUserModel {
    public int chatChannelId;
    public int from;
    public UserDetailModel fromUser;
    public String message;
    public int to;
    public UserDetailModel toUser;
    public int unseen_msgs_count;
    public int id;
    public String time;
    public int position;

    /** position: the index of the chat in the page it came in. */
    public ChatUserModel(int position) {
        this.position = position;
    }

    public int getChatChannelId() {
        return chatChannelId;
    }

    public int getFrom() {
        return from;
    }

    public UserDetailModel getFromUser() {
        return fromUser;
    }

    public String getMessage() {
        return message;
    }

    public int getTo() {
        return to;
    }

    public UserDetailModel getToUser() {
        return toUser;
    }

    public int getUnseen_msgs_count() {
        return unseen_msgs_count;
    }

    public void setChatChannelId(int chatChannelId) {
        this.chatChannelId = chatChannelId;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setFromUser(UserDetailModel fromUser) {
        this.fromUser = fromUser;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public void setToUser(UserDetailModel toUser) {
        this.toUser = toUser;
    }

    public void setUnseen_msgs_count(int unseen_msgs_count) {
        this.unseen_msgs_count = unseen_msgs_count;
    }
}
