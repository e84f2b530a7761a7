package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for audio memory likes.
 */
public final class AudioLikesRequest extends StringRequest {
    public AudioLikesRequest(String url, AudioLikesResponseListener audioLikesResponseListener, AudioLikesErrorListener audioLikesErrorListener) {
        super(Request.Method.GET, url, audioLikesResponseListener, audioLikesErrorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> header = new HashMap<>();
        String auth = "Bearer ";
        header.put("Authorization", auth + MyApplication.sharedPreferences.getKey("apiToken"));
        return header;
    }
}
