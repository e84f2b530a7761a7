package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ExpCommentErrorListener implements Response.ErrorListener {
    private final CommentsActivityExpMemory activity;

    public ExpCommentErrorListener(CommentsActivityExpMemory commentsActivityExpMemory) {
        this.activity = commentsActivityExpMemory;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The refresh spinner stops and the error is reported. The list is left as it was.
        activity.swipeRefresh.setRefreshing(false);
        MyUtils.showVolleyError(error,"CommentsActivityExpMemo",activity);
    }
}
