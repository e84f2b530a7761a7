package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley request that likes or unlikes one experience. The value of action picks which.
 */
public final class ExperienceLikeRequest extends StringRequest {
    public final int experienceId;
    public final String action;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Accept", "application/json");

        // The token is read on every call, so a changed token applies to later requests. With no
        // stored token, the header holds only the "Bearer " prefix.
        map.put("Authorization",
                (new StringBuilder()).append("Bearer ").append(MyApplication.sharedPreferences.getString("apiToken", "")).toString());
        return map;
    }


    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();

        // The id is sent as a decimal string form field.
        map.put("experience_id",
                (new StringBuilder()).append("").append(experienceId).toString());
        map.put("action", action);
        return map;
    }

    public ExperienceLikeRequest(ExperienceLikeResponseListener2 successListener, VolleyErrorListener errorListener,
                                 int experienceId, String action) {
        // Method 1 is Volley's POST, so getParams is sent as the form body.
        super(1, "https://www.journeys.example/api/user/experience-like-unlike",
                successListener, errorListener);
        this.experienceId = experienceId;
        this.action = action;
    }


}
