/*
 * Builds Volley GET string requests whose header map is filled by a helper given the stored
 * "apiToken" preference key, a builder seeded with "Bearer " and the "Authorization" header name.
 * Its two constructors differ only in which listener pair receives the string body or the error.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;
import com.android.volley.Request;

public final class BearerTokenStringRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        StringBuilder stringBuilder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", stringBuilder, hashMap, "Authorization");
        return hashMap;
    }

    public BearerTokenStringRequest(String url, NestedUserListResponseListener nestedUserListResponseListener, FriendFeedErrorListener friendFeedErrorListener) {
        super(Request.Method.GET, url, nestedUserListResponseListener, friendFeedErrorListener);
    }

    public BearerTokenStringRequest(String url,
                                    TrendingUsersResponseListener trendingUsersResponseListener,
                                    UsersErrorListener usersErrorListener) {
        super(Request.Method.GET, url, trendingUsersResponseListener, usersErrorListener);
    }
}
