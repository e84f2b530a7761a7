/*
 * Handles a failed comment-list load: it turns off the owning screen's refresh spinner, then
 * passes the Volley error to MyUtils.showVolleyError with the same tag text as
 * CommentsActivityMessage.FLAG.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentsErrorListener implements Response.ErrorListener {

    private final CommentsActivityMessage owner;

    public CommentsErrorListener(CommentsActivityMessage source) {
        this.owner = source;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.refreshLayout.setRefreshing(false);
        MyUtils.showVolleyError(error, "CommentsActivityMemory", owner);
    }
}
