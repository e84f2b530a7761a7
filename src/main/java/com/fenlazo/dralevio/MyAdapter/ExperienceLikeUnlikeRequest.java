/*
 * Volley POST request that likes or unlikes one experience. The form body carries the experience
 * id and the action, the headers carry a bearer token read from shared preferences, and the reply
 * or failure goes to the listeners given to the constructor.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class ExperienceLikeUnlikeRequest extends StringRequest {
    public final String action;
    public final int experienceId;

    @Override
    public final Map<String, String> getHeaders() {
        // Built fresh on each call, so the token is read from shared preferences when Volley asks
        // for headers, not when the request object is created.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        sb.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        headers.put("Authorization", sb.toString());
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append("");
        // The int id becomes its decimal text, so 42 is sent as "42".
        sb.append(experienceId);
        params.put("experience_id", sb.toString());
        // The action string is passed through exactly as the caller supplied it.
        params.put("action", action);
        return params;
    }

    public ExperienceLikeUnlikeRequest(LikeResponseListener likeResponseListener, ExperienceErrorListener experienceErrorListener, int experienceId, String action) {
        // A POST, so getParams supplies the form body.
        super(Request.Method.POST, "https://www.travelapp.example/api/user/experience-like-unlike", likeResponseListener, experienceErrorListener);
        this.experienceId = experienceId;
        this.action = action;
    }
}
