package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request that sends the stored API token as a Bearer Authorization header, read each time
 * headers are built.
 */
public final class ImageLikesRequest extends StringRequest {

    public ImageLikesRequest(String url, ImageLikesListener listener, ImageLikesErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        final String token = MyApplication.sharedPreferences.getKey("apiToken");
        params.put("Authorization", "Bearer " + token);
        return params;
    }
}
