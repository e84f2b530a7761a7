/*
 * Describes the authenticated GET that fetches the user's follower and following totals.
 * HomeFragment.getTripCount3 queues it, and FollowCountResponseListener or
 * FollowCountErrorListener receives the outcome.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FollowCountRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(
                "Accept",
                "application/json"
        );

        headers.put(
                "Authorization",
                new StringBuilder()
                        .append("Bearer ")
                        .append(MyApplication.sharedPreferences.getKey("apiToken"))
                        .toString()
        );




        return headers;
    }

    public FollowCountRequest(FollowCountResponseListener responseListener, FollowCountErrorListener errorListener) {
        super(
                Method.GET,
                "https://www.travelapp.example/api/user/total-followere-following",
                responseListener,
                errorListener
        );


    }
}
