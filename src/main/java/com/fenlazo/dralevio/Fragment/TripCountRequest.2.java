package com.fenlazo.dralevio.Fragment;

import android.support.v4.media.n_2;

import androidx.viewpager2.adapter.a_2;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import network.HeaderMapFactory;

public final class TripCountRequest extends StringRequest {

    @Override
    public final Map<String, String> getHeaders() {
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = n_2.b("Bearer ");
        a_2.b(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
    public TripCountRequest(String url,TripCountListener tripCountListener,TripCountErrorListener tripCountErrorListener) {
        super(0, url, tripCountListener,tripCountErrorListener);
    }

}
