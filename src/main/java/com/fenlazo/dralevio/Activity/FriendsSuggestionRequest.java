/*
 * A GET string request for one friends-suggestion page that carries a bearer token read from the
 * app's shared preferences.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FriendsSuggestionRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // Volley calls getHeaders when it sends the request, so the token is read each time it is
        // sent rather than fixed when the request is built.
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return header;
    }

    public FriendsSuggestionRequest(String url, FriendsSuggestionListener listener, FriendsSuggestionErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }
}
