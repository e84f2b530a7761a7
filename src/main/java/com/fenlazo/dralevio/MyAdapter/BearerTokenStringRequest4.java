/*
 * Sends a Volley GET for the given URL, with a header map built by a helper from the stored
 * "apiToken" preference key, a "Bearer " prefix and the "Authorization" name. The string body goes
 * to a NestedUserListResponseListener3 and failures go to a FriendFeedErrorListener4.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

public final class BearerTokenStringRequest4 extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder stringBuilder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", stringBuilder, hashMap, "Authorization");
        return hashMap;
    }

    public BearerTokenStringRequest4(String url, NestedUserListResponseListener3 nestedUserListResponseListener3, FriendFeedErrorListener4 friendFeedErrorListener4) {
        super(Request.Method.GET, url, nestedUserListResponseListener3, friendFeedErrorListener4);
    }
}
