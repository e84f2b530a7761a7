/*
 * When a cube is clicked, builds a MatchTrendingRequest for that cube's country code and type and
 * queues it on the app's shared Volley queue. Replies and failures go to CubeDataResponseListener
 * and CubeDataErrorListener, both bound to the same CubeDataAdapter, so the adapter that owns the
 * clicked row receives the result.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Model.CubeData;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network3.CubeDataErrorListener;
import app.network3.CubeDataResponseListener;
import app.network3.MatchTrendingRequest;

// Requests the data for the clicked cube's country and type
public final class CountryRequestClickListener implements View.OnClickListener {
    public final CubeDataAdapter.AllMemoryHolderTwo holder;
    public final CubeData country;

    public CountryRequestClickListener(CubeDataAdapter.AllMemoryHolderTwo holder, CubeData country) {
        this.holder = holder;
        this.country = country;
    }

    @Override
    public final void onClick(View v) {
        CubeDataAdapter adapter = holder.adapter;
        String type = country.getType();
        // getCountry_code() must not return null here, since toString() is called on it directly.
        String countryCode = country.getCountry_code().toString();
        MyUtils.checkConnection(adapter.context);
        MyApplication.sharedPreferences.getKey("apiToken");
        Request<String> stringRequest = new MatchTrendingRequest(
                new CubeDataResponseListener(adapter),
                new CubeDataErrorListener(adapter),
                countryCode,
                type
        );
        // Timeout of 30000 ms with one retry; with a backoff multiplier of 1.0, Volley raises the
        // timeout to 60000 ms for that retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);
    }
}
