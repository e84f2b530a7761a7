/*
 * Parses the trip-count response. When the boolean "return" is true, it stores the integer "data"
 * in the fragment, sets a two-column vertical staggered grid, queues the souvenir request and
 * attaches a new adapter. A false flag leaves the fragment unchanged. A missing key or malformed
 * JSON throws JSONException, which is printed and ignored.
 */
package com.fenlazo.dralevio.Fragment.FriendBag;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SouvenirsAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class SouvenirsResponseListener implements Response.Listener<String> {
    public final FriendSouvenirsFragment fragment;

    public SouvenirsResponseListener(FriendSouvenirsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                this.fragment.tripCount = jsonObject.getInt("data");
                this.fragment.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                // loadSouvenirs returns as soon as the request is queued, so the adapter below is
                // built from souvenirList before the souvenir response comes back.
                FriendSouvenirsFragment.loadSouvenirs(this.fragment);
                this.fragment.souvenirsAdapter = new SouvenirsAdapter(this.fragment.getActivity(), this.fragment.souvenirList, this.fragment.tripCount);
                this.fragment.recyclerView.setAdapter(this.fragment.souvenirsAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
