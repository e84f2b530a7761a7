/*
 * Error listener for the friend trip-count request; it passes every Volley failure to
 * MyUtils.showVolleyError with the tag "FriendProfileActivity".
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class TripCountErrorListener2 implements Response.ErrorListener {

    /**
     * The activity is handed to showVolleyError together with the error.
     */
    public final FriendProfileActivity activity;

    public TripCountErrorListener2(FriendProfileActivity friendProfileActivity) {
        this.activity = friendProfileActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "FriendProfileActivity", this.activity);

    }
}
