/*
 * Handles a failed friends-suggestion request by hiding the activity's loading overlay and passing
 * the error, tagged with the activity name, to a shared helper.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FriendsSuggestionErrorListener implements Response.ErrorListener {
    public final ViewFriendsSuggestionActivity activity;

    @Override
    public final void onErrorResponse(VolleyError instantData) {
        // Hiding the overlay lets paging resume, because the activity's scroll listener only loads
        // a page while the overlay is hidden.
        activity.progressBar.setVisibility(View.GONE);
        MyUtils.showVolleyError(instantData, "ViewFriendsSuggestionActivity", activity);
    }

    public FriendsSuggestionErrorListener(ViewFriendsSuggestionActivity activity) {
        super();
        this.activity = activity;
    }
}
