/*
 * Parses the trip-count reply and sets up the souvenirs grid with that count. Only after that does
 * it start the souvenirs request.
 */
package com.fenlazo.dralevio.Fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SouvenirsAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripCountListener implements Response.Listener {
    public final MySouvenirsFragment fragment;

    @Override
    public final void onResponse(final Object response) {
        try {
            // The response must be a String holding a JSON object; malformed JSON or a missing key
            // throws JSONException, which is printed and leaves the fragment unchanged.
            final JSONObject object = new JSONObject((String) response);
            // For {"return":true,"data":3} the count becomes 3; when "return" is false nothing is
            // built or requested.
            if (object.getBoolean("return")) {
                fragment.tripCount = object.getInt("data");
                fragment.souvenirs = new ArrayList<>();
                fragment.adapter = new SouvenirsAdapter(fragment.getActivity(), fragment.souvenirs, fragment.tripCount);
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 2);
                fragment.recyclerView.setLayoutManager(gridLayoutManager);
                // 2 dp spacing with the final flag false, unlike the passport grid.
                fragment.recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(2, MyUtils.dpToPx(2, fragment.getActivity()), false));

                fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
                fragment.recyclerView.setAdapter(fragment.adapter);

                // The grid is ready once the trip count is known; now fetch the souvenirs.
                MySouvenirsFragment.loadSouvenirs(fragment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TripCountListener(MySouvenirsFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
