/*
 * GET string request for one page of the blogger list, sending JSON-accept and bearer-token
 * headers. Its body goes to the blogger response listener and failures go to the blogger error
 * listener.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class FamousBloggerRequest extends StringRequest {

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder authorization = new StringBuilder("Bearer ");
        // The token is read from shared preferences each time Volley asks for headers, so a token
        // saved after the request was built is still sent.
        authorization.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        headers.put("Authorization", authorization.toString());
        return headers;
    }

    public FamousBloggerRequest(String url, FamousBloggerResponseListener bodyListener, FamousBloggerErrorListener errorListener) {
        super(Request.Method.GET, url, bodyListener, errorListener);
    }


}
