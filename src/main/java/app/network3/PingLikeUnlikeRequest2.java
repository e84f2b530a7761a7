/*
 * Volley POST to the same ping like/unlike endpoint with a ping id and an action as form
 * parameters, and headers from a fixed Accept value and the "apiToken" preference. Replies go to
 * PingLikeResponseListener2 and errors to NewFriendsFeedErrorListener.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.HeaderMapFactory;
import params.ParamAppender;

import java.util.HashMap;
import java.util.Map;

public final class PingLikeUnlikeRequest2 extends StringRequest {
    public final String action;
    public final int pingId;

    public PingLikeUnlikeRequest2(PingLikeResponseListener2 pingLikeResponseListener2, NewFriendsFeedErrorListener newFriendsFeedErrorListener, int i, String action) {
        super(Request.Method.POST, "https://www.journeys.example/api/user/ping-like-unlike", pingLikeResponseListener2, newFriendsFeedErrorListener);
        this.pingId = i;
        this.action = action;
    }

    /**
     * Form-encoded into the POST body by Volley. ParamAppender gets the int id, the map and the
     * key "ping_id", and "action" is put as given afterwards.
     */
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        ParamAppender.appendAndPut(new StringBuilder(), this.pingId, "", params, "ping_id");
        params.put("action", this.action);
        return params;
    }

    /**
     * Rebuilt on every send, including retries.
     */
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.create("Accept", "application/json");
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }
}
