/*
 * A GET request to the used-experience-categories endpoint, answered as a string, that asks for
 * JSON and sends the stored API token as a bearer header.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class UsedCategoriesRequest extends StringRequest {
    public UsedCategoriesRequest(CategoriesResponseListener categoriesListener, CategoriesErrorListener errorListener) {
        super(Request.Method.GET, "https://www.journeys.example/api/user/get-used-experience-categories", categoriesListener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders()  {
        // The header map is built on every call from the "apiToken" preference, so the token
        // currently stored is the one sent.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder sb = new StringBuilder("Bearer ");
        sb.append(MyApplication.sharedPreferences.getKey("apiToken"));
        headers.put("Authorization", sb.toString());
        return headers;
    }
}
