/*
 * Builds a Volley GET string request whose headers are rebuilt on every call to getHeaders. Each
 * build sends "Bearer " followed by the apiToken value read from MyApplication's shared
 * preferences. The two constructors accept the listener pairs for the chat list and for the
 * been-there users list.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedStringRequest extends StringRequest {

    public AuthenticatedStringRequest(String url, ChatListResponseListener responseListener, ChatListErrorListener errorListener) {
        super(Request.Method.GET, url, responseListener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = new HashMap();
        headers.toString();
        StringBuilder  sbuild =   new StringBuilder("Bearer ");
        headers.put("Authorization", sbuild.append( MyApplication.    sharedPreferences. getKey("apiToken")).toString());
        return headers;
    }

    public AuthenticatedStringRequest(String url,BeenThereUsersResponseListener bResponseListener, BeenThereUsersErrorListener bErrorListener) {
        super(Request.Method.GET, url, bResponseListener, bErrorListener);
    }
}
