package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Hands Volley failures to the shared helper, tagged "MyFriendExpActivity", with the activity as
 * context.
 */
public final class CategoryErrorListener2 implements Response.ErrorListener {
    public final MyFriendExpActivity owner;

    public CategoryErrorListener2(MyFriendExpActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "MyFriendExpActivity", this.owner);

    }
}
