/*
 * Sends a like or unlike for one memory on the trip timeline as a form POST. It adds JSON accept
 * and bearer authorization headers plus the memory id and action fields, and the timeline's
 * response and error listeners receive the result.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripMemoryLikeRequest2 extends StringRequest {
    public final int memoryId;
    public final String action;

    public TripMemoryLikeRequest2(LikeResponseListener3 listener, TripTimelineErrorListener2 errorListener, int memoryId, String action) {
        super(Method.POST, "https://www.travelapp.example/api/user/memory-like-unlike", listener, errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Accept","application/json");
        // The api token comes from shared preferences whenever headers are requested; the header
        // value is the word Bearer, a space, then the token.
        headerMap.put("Authorization","Bearer "+MyApplication.sharedPreferences.getString("apiToken",""));
        return headerMap;
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String,String> paramsMap = new HashMap<>();
        // The id is written as decimal text, so 42 becomes "42", and the action string is passed
        // unchanged.
        paramsMap.put("memory_id",""+memoryId);
        paramsMap.put("action",action);

        return paramsMap;
    }
}
