/*
 * Builds the authenticated POST that fetches a channel's history, sending chat_channel_id as a
 * form field and handing the result to the ChatActivity listener pair. Volley asks for the headers
 * when it sends the request, so the apiToken stored at that moment is used.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class LoadChatRequest extends StringRequest {

    public final String chatChannelId;

    public LoadChatRequest(LoadChatListener listener, LoadChatErrorListener errorListener, String chatChannelId) {
        super(Method.POST, "https://www.journeyhub.example/api/user/load-chat", listener, errorListener);
        this.chatChannelId = chatChannelId;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder bearer = new StringBuilder("Bearer ");
        // Passes the stored apiToken key, the Bearer prefix and the Authorization header name to
        // the helper that fills the header map.
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    /**
     * Volley form-encodes this map as the POST body.
     */
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("chat_channel_id", chatChannelId);
        return params;
    }
}
