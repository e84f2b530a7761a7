/*
 * Handles a failed comment-list fetch by hiding the shared progress dialog and then reporting the
 * Volley error through MyUtils, tagged with the activity's name.
 */
package com.fenlazo.dralevio.Hangout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentsErrorListener implements Response.ErrorListener {

    private final HangoutCommentActivity activity;

    public CommentsErrorListener(HangoutCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.dismisProgressDialog();
        MyUtils.showVolleyError(error, "HangoutCommentActivity", activity);
    }
}
