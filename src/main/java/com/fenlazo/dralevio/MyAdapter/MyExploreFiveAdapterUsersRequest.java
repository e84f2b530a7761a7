package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MyExploreFiveAdapterUsersRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on every call, so no header state is kept between requests.
        HashMap<String, String> params = new HashMap<>();
        StringBuilder stringBuilder = android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
        // Authorization header built from the stored API token
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", stringBuilder, params, "Authorization");
        return params;
    }

    public MyExploreFiveAdapterUsersRequest(String url, MyExploreFiveAdapterUsersResponseListener queuedUsersListeners, MyExploreFiveAdapterErrorListener QueuedUsersErrorListeners) {
        // Unlike the token request, this one takes the explore-five
        // users listener and error listener types.
        super(Request.Method.GET, url, queuedUsersListeners, QueuedUsersErrorListeners);
    }
}
