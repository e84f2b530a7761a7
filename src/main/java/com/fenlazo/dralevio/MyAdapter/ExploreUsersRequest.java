package com.fenlazo.dralevio.MyAdapter;

import android.support.v4.media.n_2;
import androidx.viewpager2.adapter.a_2;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request (Volley method 0) for explore users. Headers are built fresh on each call, so a
 * token saved after construction is still picked up.
 */
public final class ExploreUsersRequest extends StringRequest {

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        StringBuilder b = n_2.b("Bearer ");
        // Sends the saved API token as a bearer Authorization header
        a_2.b(MyApplication.sharedPreferences, "apiToken", b, hashMap, "Authorization");
        return hashMap;
    }

    public ExploreUsersRequest(String str, ExploreUsersResponseListener exploreUsersResponseListener, ExploreUsersErrorListener exploreUsersErrorListener) {
        super(0, str, exploreUsersResponseListener, exploreUsersErrorListener);
    }
}
