/*
 * Volley GET for a page of a friend's hangouts, sending the body to HangoutsResponseListener and
 * failures to HangoutsErrorListener.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class HangoutsRequest extends StringRequest {


    @Override
    public final Map<String, String> getHeaders() {

        final HashMap<String, String> headerMap = new HashMap<>();
        // Asks for JSON, which HangoutsResponseListener parses with JSONObject.
        headerMap.put("Accept", "application/json");

        // Read from shared preferences on each send; with no token stored the value is "Bearer
        // null".
        headerMap.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", null));

        return headerMap;
    }
    public HangoutsRequest(String url, HangoutsResponseListener myHangoutResponseListener, HangoutsErrorListener myHangoutsErrorListener) {
        super(Request.Method.GET, url, myHangoutResponseListener, myHangoutsErrorListener);
    }
}
