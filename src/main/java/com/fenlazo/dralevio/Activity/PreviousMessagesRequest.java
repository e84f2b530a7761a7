/*
 * Builds the authenticated POST for messages older than a given one, sending the channel as
 * channel_id and the reference id as last_msg_id. The constructor's first_msg_id argument is the
 * value sent as last_msg_id. Headers are filled when Volley sends the request, with the stored
 * apiToken as a bearer token, in the same way as the load-chat request.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import helpers.HeaderMapFactory;

public final class PreviousMessagesRequest extends StringRequest {

    public final String channelId;
    public final String lastMsgId;

    public PreviousMessagesRequest(PreviousMessagesListener listener, PreviousMessagesErrorListener errorListener, String id, String first_msg_id) {
        super(Method.POST, "https://www.journeyhub.example/api/user/load-previous-message", listener, errorListener);
        this.channelId = id;
        this.lastMsgId = first_msg_id;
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
     * Volley form-encodes both entries as the POST body.
     */
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("channel_id", channelId);
        params.put("last_msg_id", lastMsgId);
        params.toString();
        return params;
    }
}
