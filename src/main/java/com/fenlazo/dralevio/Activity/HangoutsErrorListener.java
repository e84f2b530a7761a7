/*
 * Reports a failed hangouts request through MyUtils.showVolleyError; unlike the friends error
 * path, it leaves the list, the empty view and the paging state of FriendHangoutActivity as they
 * are.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutsErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError e) {
        MyUtils.showVolleyError(e, "FriendHangoutActivity" , activity);
    }

    public HangoutsErrorListener(FriendHangoutActivity mainActivityInstance) {
        activity = mainActivityInstance;
    }

    public final FriendHangoutActivity activity;
}
