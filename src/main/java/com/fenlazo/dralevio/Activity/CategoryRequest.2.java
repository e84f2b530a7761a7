package com.fenlazo.dralevio.Activity;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import androidx.viewpager2.adapter.a_2;

 /**
  * GET request for the experience categories that sends JSON and authorization headers.
  */
 public final class CategoryRequest extends StringRequest {


    public CategoryRequest(String url, CategoryResponseListener listener, CategoryErrorListener errorListener) {
        // Method 0 is Volley's Request.Method.GET.
        super(0,url,listener,errorListener);
    }

    @Override
    public final Map<String, String> getHeaders () {
        // A fresh map is built on every call, so header changes take effect on the next request.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");

        // The builder starts with "Bearer " and is passed to a_2.b along with the headers map.
        StringBuilder builder = new StringBuilder("Bearer ");
        a_2.b(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");

        return headers;
    }
}
