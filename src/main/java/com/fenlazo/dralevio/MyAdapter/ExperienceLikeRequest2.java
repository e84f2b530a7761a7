/*
 * A Volley POST that likes or unlikes an experience. The id and action given at construction
 * become form parameters. The headers carry a JSON Accept type and an authorization entry built
 * from a stored token. Responses and failures go to the two listeners passed in.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import android.support.v4.media.StringBuilderHelper;
import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class ExperienceLikeRequest2 extends StringRequest {
    public final int experienceId;
    public final String action;

    public ExperienceLikeRequest2(ExperienceLikeResponseListener3 listener, LikeErrorListener errorListener, int experienceId, String action) {
        super(Request.Method.POST, "https://www.travelapp.example/api/user/experience-like-unlike", listener, errorListener);
        this.experienceId = experienceId;
        this.action = action;
    }

    @Override
    public final Map<String, String> getParams() {
        // Volley calls this when it builds the body. The id is added under "experience_id" through
        // the helper, and action is sent exactly as given.
        HashMap<String, String> params = new HashMap<>();
        ParamAppender.appendIntParam(new StringBuilder(), this.experienceId, "", params, "experience_id");
        params.put("action", this.action);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headerMap = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        // The "Bearer " prefix, the "apiToken" preference key and the "Authorization" header name
        // are passed to the helper that fills headerMap. This runs when Volley asks for headers,
        // not at construction.
        StringBuilder sb = StringBuilderHelper.startWith("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headerMap, "Authorization");
        return headerMap;
    }
}
