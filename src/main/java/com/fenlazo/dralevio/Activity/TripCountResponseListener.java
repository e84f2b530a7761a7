/*
 * Parses the trip count reply. When "return" is true, it stores the integer "data" in tripCount,
 * creates a new souvenir list and SouvenirsAdapter, attaches a vertical two-column staggered grid
 * and calls loadSouvenirs. The souvenir request is therefore sent only after this success. On a
 * false "return" or bad JSON, nothing is created and souvenirs stays null.
 */
package com.fenlazo.dralevio.Activity;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SouvenirsAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripCountResponseListener implements Response.Listener {
    public final AllSouvenirsActivity owner;

    public TripCountResponseListener(AllSouvenirsActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        String response_souvenir = (String) response;

        try {
            JSONObject jsonObject = new JSONObject(response_souvenir);
            boolean success = jsonObject.getBoolean("return");

            if (success) {
                // getInt throws if "data" cannot be read as an int. For example, "data": 3 sets
                // tripCount to 3, which is then passed to the adapter.
                owner.tripCount = jsonObject.getInt("data");
                // The list and adapter are created and attached before loadSouvenirs queues its
                // request, so both exist by the time the reply arrives.
                owner.souvenirs = new ArrayList<>();
                owner.adapter = new SouvenirsAdapter(owner, owner.souvenirs, owner.tripCount);
                owner.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                owner.recyclerView.setAdapter(owner.adapter);
                AllSouvenirsActivity.loadSouvenirs(owner);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
