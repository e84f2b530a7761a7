/*
 * Builds the authenticated POST that likes or unlikes a memory. getParams supplies the memory id
 * and action as form fields. getHeaders asks for a JSON reply and adds a bearer token read from
 * shared preferences. Volley then passes the reply to the success or error listener given to the
 * constructor.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeUnlikeRequest3  extends StringRequest {

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Appending "" turns the int id into text, so 42 is sent as "42".
        params.put("memory_id", (new StringBuilder()).append(memoryId).append("").toString());
        params.put("action", action);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        // The token is read each time Volley asks for headers, so the value stored at send time is
        // the one used.
        sb.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        headers.put("Authorization", sb.toString());
        return headers;
    }

    public MemoryLikeUnlikeRequest3(TripLikeResponseListener3 success, MemoryLikeErrorListener error, int memory_id, String action) {
        // The casts require the listeners to implement Volley's
        // Listener and ErrorListener.
        super( Request.Method.POST, "https://www.travelapp.example/api/user/memory-like-unlike", (com.android.volley.Response.Listener)success, (com.android.volley.Response.ErrorListener)error);
        // These fields are set after super returns. getParams and getHeaders read them only later,
        // when Volley sends the request.
        this.memoryId = memory_id;
        this.action = action;
    }

    public final int memoryId;
    public final String action;
}
