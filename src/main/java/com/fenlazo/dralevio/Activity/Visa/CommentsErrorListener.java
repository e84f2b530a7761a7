/*
 * Handles a failed comments request by closing the progress dialog and passing the error to the
 * shared error display. The no-data text is shown only when no comment has been listed yet, so
 * comments from earlier pages stay on screen.
 */
package com.fenlazo.dralevio.Activity.Visa;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentsErrorListener implements Response.ErrorListener
{
    private final TalraRenActivity activity;

    public CommentsErrorListener(TalraRenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        //dismiss progress
        MyUtils.dismisProgressDialog();
        // Shown on a failure only if nothing is listed yet.
        if (activity.comments.isEmpty())
            activity.noDataText.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "TalraRenActivity", activity);
    }
}
