/*
 * A Volley POST request that sends a like or unlike for one memory. The constructor fixes the id
 * and the action. Volley calls getParams for the form body and getHeaders for the headers, and it
 * hands responses and errors to the two listeners passed in.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import params.ParamAppender;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

public final class MemoryLikeUnlikeRequest extends StringRequest {
    public final String likeAction;
    public final int memoryId;

    public MemoryLikeUnlikeRequest(TripLikeResponseListener tripLikeResponseListener, ExploreErrorListener exploreErrorListener, int memoryId, String likeAction) {
        // The endpoint is fixed, so only the body tells a like apart from an unlike.
        super(Request.Method.POST, "https://www.travelfeed.example/api/user/memory-like-unlike", tripLikeResponseListener, exploreErrorListener);
        this.memoryId = memoryId;
        this.likeAction = likeAction;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        // The body carries two fields: memory_id, built from the int id, and action, copied from
        // likeAction.
        ParamAppender.appendAndPut(new StringBuilder(), this.memoryId, "", map, "memory_id");
        map.put("action", this.likeAction);
        return map;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> map = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        // StoredHeaderHelper gets the "Bearer " builder, the shared preferences, the "apiToken"
        // key and "Authorization" as the header name to fill.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, map, "Authorization");
        return map;
    }
}
