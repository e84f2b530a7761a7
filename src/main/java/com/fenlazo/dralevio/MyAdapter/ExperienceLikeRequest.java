/*
 * Volley POST that likes or unlikes an experience. Both constructors fix the endpoint and
 * callbacks and store the experience id and action. Volley then calls getHeaders for the JSON
 * Accept header and bearer token, and getParams for the form body.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class ExperienceLikeRequest extends StringRequest {

    /**
     * Sent as the experience_id form field, converted to decimal text.
     */
    private final int experienceId;

    /**
     * Sent unchanged as the action form field; no value is checked here.
     */
    private final String action;

    public ExperienceLikeRequest(Response.Listener listener2,
                                 Response.ErrorListener errorListener,
                                 int experienceId,
                                 String action) {
        // A POST, so getParams below becomes the form body.
        super(Request.Method.POST, "https://www.journeys.example/api/user/experience-like-unlike", listener2, errorListener);
        this.experienceId = experienceId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        StringBuilder builder = new StringBuilder("Bearer ");
        // The token is read from shared preferences each time headers are built, not when the
        // request is constructed.
        builder.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        header.put("Authorization", builder.toString());
        return header;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // For example, experienceId 42 is sent as the string "42".
        params.put("experience_id", new StringBuilder().append(experienceId).append("").toString());
        params.put("action", action);
        return params;
    }

    /**
     * Takes the app's own listener types, which must be assignable to Volley's Listener and
     * ErrorListener for this super call to compile. It stores the same two fields as the first
     * constructor.
     */
    public ExperienceLikeRequest(ExperienceLikeResponseListener2 successListener, GetErrorListener errorListener,
                                 int experienceId, String action) {
        // A POST, so getParams is sent as the form body.
        super(Request.Method.POST, "https://www.journeys.example/api/user/experience-like-unlike",
                successListener, errorListener);
        this.experienceId = experienceId;
        this.action = action;
    }
}
