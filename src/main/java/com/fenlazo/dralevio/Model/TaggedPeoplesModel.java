/*
 * Holds one tagged-person entry with int ids for the tag, user, owner and trip, time and
 * deleted_at strings, and the tagged user's details. toString prints every field, including pos,
 * which only the one-argument constructor sets and which has no accessor.
 */
package com.fenlazo.dralevio.Model;

public class TaggedPeoplesModel {
    /**
     * pos is set only through TaggedPeoplesModel(int); the no-argument constructor leaves it 0
     * along with the other int fields.
     */
    public int pos;
    public int id;
    public int userId;
    public int ownerUserId;
    public int tripId;
    public String time;
    public String deleted_at;
    public UserDetailModel taggedUser;

    public TaggedPeoplesModel(int pos) {
        this.pos = pos;
    }

    public TaggedPeoplesModel() {
    }

    public String getDeleted_at() {
        return deleted_at;
    }
    public int getId() {
        return id;
    }
    public int getOwnerUserId() {
        return ownerUserId;
    }
    public UserDetailModel getTaggedUser() {
        return taggedUser;
    }
    public String getTime() {
        return time;
    }
    public int getTripId() {
        return tripId;
    }
    public int getUserId() {
        return userId;
    }
    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setOwnerUserId(int ownerUserId) {
        this.ownerUserId = ownerUserId;
    }
    public void setTaggedUser(UserDetailModel tagger) {
        this.taggedUser = tagger;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setTripId(int tripId) {
        this.tripId = tripId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // taggedUser is appended through its own toString, printing null when unset; time and
        // deleted_at are wrapped in single quotes.
        return "TaggedPeoplesModel{" +
                "pos=" + pos +
                ", id=" + id +
                ", userId=" + userId +
                ", ownerUserId=" + ownerUserId +
                ", tripId=" + tripId +
                ", time='" + time + '\'' +
                ", deleted_at='" + deleted_at + '\'' +
                ", taggedUser=" + taggedUser +
                '}';
    }
}
