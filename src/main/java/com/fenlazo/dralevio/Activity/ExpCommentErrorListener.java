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
        // This only reports the error. The refresh spinner and the list are left as they were.
        MyUtils.showVolleyError(error,"CommentsActivityExpMemo",activity);
    }
}
