/*
 * Defines a Volley POST request that sends a like or unlike action for one memory. The constructor
 * fixes the endpoint and the listeners. When sending, Volley asks getHeaders for the headers and
 * getParams for the form body.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeRequest4 extends StringRequest {
    public final int $memoryId;
    public final String $action;

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept" , "application/json");
        // The bearer token is read from stored preferences each time headers are built, so a token
        // saved after construction is still used.
        headers.put("Authorization", new StringBuilder().append("Bearer ").append(MyApplication.sharedPreferences.getKey("apiToken")).toString());
        return headers;

    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Form parameters map Strings to Strings, so the int id is converted; id 7 is sent as "7".
        params.put("memory_id" , ""+this.$memoryId + "");
        // The action text is sent as given, and this class does not check its value.
        params.put("action" , this.$action);
        return params;
    }

    public MemoryLikeRequest4(LikeTripResponseListener3 successListener, TripTimeLineGridErrorListener errorListener, int memoryId, String action) {
        super(Request.Method.POST,
                "https://www.travelapp.example/api/user/memory-like-unlike"
                , successListener,errorListener);
        this.$memoryId = memoryId;
        this.$action = action;
    }
}
