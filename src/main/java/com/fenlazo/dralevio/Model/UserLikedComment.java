/*
 * Holds one liked-comment record: a numeric id, user and trip ids as ints, and a time string,
 * exposed through public fields and plain accessors.
 */
package com.fenlazo.dralevio.Model;

public class UserLikedComment {

	/**
	 * int fields default to 0 when unset, so 0 cannot be told apart from a missing value.
	 */
	public int id;
	public int userId;
	public int tripId;
	public String time;

	public int getId() {
		return this.id;
	}

	public String getTime() {
		return this.time;
	}

	public int getTripId() {
		return this.tripId;
	}

	public int getUserId() {
		return this.userId;
	}

	public void setCommentId(int commentId) {
	}

	public void setId(int id) {
		this.id = id;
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
}
