/*
 * Volley GET to a fixed points-details endpoint. The third constructor argument is kept and sent
 * after "Bearer " in the Authorization header, next to an Accept header that asks for JSON.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PointsRequest extends StringRequest {

    public final String userId;

    public PointsRequest(PointsListener listener, PointsErrorListener errorListener, String user) {
        super(Request.Method.GET, "https://www.journeyhub.example/api/users-point-details", listener, errorListener);
        this.userId = user;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Accept", "application/json");
        headerMap.put("Authorization", "Bearer " + this.userId);
        return headerMap;
    }
}
