/*
 * Stops the chat list's pull-to-refresh spinner when a chat page request fails, leaving the list,
 * page and lastRequestedSize as they were.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ChatUsersErrorListener implements Response.ErrorListener {
    public final ChatFragment fragment;

    public ChatUsersErrorListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
