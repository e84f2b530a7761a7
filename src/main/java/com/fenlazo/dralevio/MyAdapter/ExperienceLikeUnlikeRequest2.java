/*
 * Volley string request to the experience like/unlike endpoint that reports results to
 * ExperienceLikeResponseListener and errors to MyExperienceErrorListener. The id and the action
 * are fixed at construction, so every send of this request carries the same form.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import params.ParamAppender;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Likes or unlikes one experience by POST, so getParams is sent as the form
 * body.
 */
public final class ExperienceLikeUnlikeRequest2 extends StringRequest {
    public final int experienceId;
    public final String likeAction;

    public ExperienceLikeUnlikeRequest2(ExperienceLikeResponseListener experienceLikeResponseListener, MyExperienceErrorListener myExperienceErrorListener, int experienceId, String likeAction) {
        super(Request.Method.POST, "https://www.travelhub.example/api/user/experience-like-unlike", experienceLikeResponseListener, myExperienceErrorListener);
        this.experienceId = experienceId;
        this.likeAction = likeAction;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Starts the header map with Accept: application/json. The helper is then given a builder
        // that already holds "Bearer ", the "apiToken" preference key, the map and the
        // "Authorization" header name.
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", sb, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The int id passes through a fresh builder with an empty suffix into the "experience_id"
        // entry. The action string is stored unchanged under "action".
        ParamAppender.appendIntParam(new StringBuilder(), this.experienceId, "", hashMap, "experience_id");
        hashMap.put("action", this.likeAction);
        return hashMap;
    }
}
