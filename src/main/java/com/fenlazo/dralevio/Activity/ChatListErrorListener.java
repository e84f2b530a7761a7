/*
 * Volley error callback for a chat list page request. It dismisses the progress dialog and stops
 * the pull-to-refresh spinner on the activity, then reports the error through
 * MyUtils.showVolleyError under the activity's name.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ChatListErrorListener implements Response.ErrorListener {

    private final ChatHistoryActivity activity;

    public ChatListErrorListener(ChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        activity.swipeRefreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(error, "ChatHistoryActivity",   activity);
    }
}
