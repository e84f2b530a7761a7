/*
 * Volley POST request that sends a social login's provider type and id as form fields to the
 * server's social sign-up endpoint.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SocialSignUpRequest extends StringRequest {

    public final String type;
    public final String socialId;

    public SocialSignUpRequest(LoginSuccessListener listener, LoginErrorListener errorListener, String type, String socialId) {
        super(Request.Method.POST, "https://www.travel-service.example/api/user/sign-up-with-social", listener, errorListener);
        this.type = type;
        this.socialId = socialId;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("social_id", socialId);
        return map;
    }
}
