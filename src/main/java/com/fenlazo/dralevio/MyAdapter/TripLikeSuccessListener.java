package com.fenlazo.dralevio.MyAdapter;

import android.util.Log;

import com.android.volley.Response;

/**
 * Answer to an explore trip's like or unlike: the row's icon has already changed, so the server's
 * message is only logged.
 */
public final class TripLikeSuccessListener implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        Log.d("MyExploreAdapter", "trip like: " + response);
    }
}
