package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Stops the refresh spinner, since no folders load after a failure, and hands Volley failures to
 * the shared helper, tagged "MyFriendExpActivity", with the activity as context.
 */
public final class CategoryErrorListener2 implements Response.ErrorListener {
    public final MyFriendExpActivity owner;

    public CategoryErrorListener2(MyFriendExpActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        owner.swipeRefresh.setRefreshing(false);
        MyUtils.showVolleyError(error, "MyFriendExpActivity", this.owner);

    }
}
