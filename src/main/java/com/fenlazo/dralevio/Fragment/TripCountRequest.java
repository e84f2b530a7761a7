/*
 * Describes the authenticated GET for the user's trip count, which HomeFragment.getTripCount2
 * queues for TripCountResponseListener. A second constructor lets the caller supply the URL and
 * its own listeners.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;
import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import helpers.HeaderMapFactory;

public final class TripCountRequest extends StringRequest {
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

    public TripCountRequest(TripCountResponseListener responseListener, TripCountErrorListener errorListener) {
        super(
                Method.GET,
                "https://www.travelapp.example/api/user/get-trip-count",
                responseListener,
                errorListener
        );


    }

    /**
     * Same GET method and headers as the first constructor, but the caller chooses the endpoint
     * and both listeners.
     */
    public TripCountRequest(String url,TripCountListener tripCountListener,TripCountErrorListener2 tripCountErrorListener) {
        super(Request.Method.GET, url, tripCountListener,tripCountErrorListener);
    }
}
