/*
 * On click, sends a Volley request for trending matches by the item's hashtag and country code.
 * The response and error listeners both get the trending adapter.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network3.TrendingBloggerResponseListener;
import app.network3.TrendingErrorListener2;
import app.network3.TrendingMatchRequest;

public final class TrendingHashtagClickListener implements View.OnClickListener {
    public final TrendingMemoryPojo memoryPojo;
    public final TrendingBlogerTravler.TrendingMemoryHolder holder;

    public TrendingHashtagClickListener(TrendingBlogerTravler.TrendingMemoryHolder trendingMemoryHolder, TrendingMemoryPojo trendingMemoryPojo) {
        this.holder = trendingMemoryHolder;
        this.memoryPojo = trendingMemoryPojo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrendingBlogerTravler travler = this.holder.adapter;
        String hastag = this.memoryPojo.getHastag();
        // toString needs a non-null country code, or this throws a NullPointerException.
        String countryCode = this.memoryPojo.getCountryCode().toString();
        MyUtils.checkConnection(travler.context);
        MyApplication.sharedPreferences.getKey("apiToken");
        // Both listeners get the adapter, so results and errors reach the same list.
        Request<String> request = new TrendingMatchRequest(new TrendingBloggerResponseListener(travler), new TrendingErrorListener2(travler), countryCode, hastag);
        // A 30000 ms timeout with one retry and a backoff multiplier of 1.0. Volley adds timeout ×
        // multiplier on a retry, so the first try waits 30 s and the retry waits 60 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // The request goes to the app-wide request queue.
        MyApplication.mRequestQue.add(request);
    }
}
