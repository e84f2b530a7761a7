/*
 * Error listener for the notification count request that does nothing, leaving the badge as it
 * was.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NotificationCountErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse( VolleyError error) {
    }
}
