package com.fenlazo.dralevio.Adapter;

import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * A Volley GET request.
 */
public final class AuthStringRequest extends StringRequest {
    public AuthStringRequest(String url, BeenThereResponseListener listener, ListErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    /**
     * Headers are built anew on every call. The builder starts with "Bearer ", and StoredHeaderHelper.putStoredHeader is given
     * the stored "apiToken" key and the "Authorization" header name.
     */
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String,String> headers = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        builder.append("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
