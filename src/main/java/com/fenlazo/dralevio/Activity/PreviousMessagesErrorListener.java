/*
 * Handles a failed older-messages request. It first stops the spinner that loadPreviousMessage
 * turned on, then passes the error to the app's shared Volley error display.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class PreviousMessagesErrorListener implements Response.ErrorListener {

    public final ChatActivity activity;

    public PreviousMessagesErrorListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.swipeRefresh.setRefreshing(false);
        MyUtils.showVolleyError(error, "ChatActivity", activity);
    }
}
