/*
 * POSTs a like or unlike of one memory to the server. It sends a bearer token from shared
 * preferences in the headers and the memory id and action as form parameters, and the listener
 * pair given to the constructor receives the outcome.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeUnlikeRequest4 extends StringRequest {

    public final int memoryId;
    public final String action;

    public MemoryLikeUnlikeRequest4(ExploreLikeResponseListener listener, MyExploreErrorListener errorListener, int memoryId, String action){
        super(Method.POST, "https://www.travelapp.example/api/user/memory-like-unlike", listener, errorListener);
        this.memoryId = memoryId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Accept","application/json");
        // The token is read from preferences each time the headers are requested, not when the
        // request object is built.
        headerMap.put("Authorization","Bearer "+MyApplication.sharedPreferences.getString("apiToken",""));
        return headerMap;
    }

    @Override
    public final Map<String, String> getParams() {

        Map<String,String> paramsMap = new HashMap<>();
        // Volley form-encodes this map as the POST body, with the int id written as its decimal
        // text.
        paramsMap.put("memory_id",""+memoryId);
        paramsMap.put("action",action);
        return paramsMap;
    }
}
