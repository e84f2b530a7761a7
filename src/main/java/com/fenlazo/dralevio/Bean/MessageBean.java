package com.fenlazo.dralevio.Bean;

import com.fenlazo.dralevio.Model.UserBean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class MessageBean {
    public String from;
    public String id;
    public String message;
    public String time;
    public String type;
    public String url;
    public String chat_channel_id;
    public String created_at;
    public UserBean fromUserBean;
    public String notification_seen;
    public String status;
    public String to;
    public UserBean toUserbean;
    public String updated_at;
    public boolean yours;

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setChat_channel_id(String chat_channel_id) {
        this.chat_channel_id = chat_channel_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromUserBean(UserBean fromUserBean) {
        this.fromUserBean = fromUserBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotification_seen(String notification_seen) {
        this.notification_seen = notification_seen;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setToUserbean(UserBean toUserbean) {
        this.toUserbean = toUserbean;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYours(boolean yours) {
        this.yours = yours;
    }
}
