package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * A GET request for one timeline page. It sends the stored API token as a bearer Authorization
 * header.
 */
public final class TimelineRequest extends StringRequest {

    public TimelineRequest(
            String url,
            MemoryResponseListener memoryResponseListener,
            ErrorResponseListener listener
    ) {
        super(Request.Method.GET,url, memoryResponseListener,listener);

    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> Parms = new HashMap<>();
        // The token is read from preferences each time headers are built, not when the request is
        // created.
        String apiToken="Bearer " + MyApplication.sharedPreferences.getString("apiToken", "");
        Parms.put("Authorization",apiToken);
        return Parms;
    }

}
