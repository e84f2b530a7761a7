/*
 * Passes a failed history request to the app's shared Volley error display, tagged "ChatActivity".
 * Unlike the previous-messages error listener, it has no spinner to stop.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class LoadChatErrorListener implements Response.ErrorListener {

    public final ChatActivity activity;

    public LoadChatErrorListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "ChatActivity", activity);
    }
}
