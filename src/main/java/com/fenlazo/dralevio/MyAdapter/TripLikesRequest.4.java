package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for one page of trip likes, authorised with the stored bearer token.
 */
public final class TripLikesRequest extends StringRequest {

    public TripLikesRequest(String url, TripLikesResponseListener likesResponseListener, TripLikesErrorListener likesErrorListener) {
        super(Request.Method.GET, url, likesResponseListener, likesErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders()  {

        HashMap<String, String> params = new HashMap<>();

        // The token is read each time Volley builds the headers, so every page uses the apiToken
        // stored at that moment.
        params.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));

        return params;
    }

}
