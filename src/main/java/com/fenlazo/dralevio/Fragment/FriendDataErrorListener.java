/*
 * Volley error callback for the friend feed request: on any failure it hides the fragment's feed
 * list and shows no error message.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FriendDataErrorListener implements Response.ErrorListener {
    public final  SecondTabFriendfeeds fragment;

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.recyclerView.setVisibility(View.GONE);
    }

    public FriendDataErrorListener(SecondTabFriendfeeds friendfeeds) {
        this.fragment = friendfeeds;
    }
}
