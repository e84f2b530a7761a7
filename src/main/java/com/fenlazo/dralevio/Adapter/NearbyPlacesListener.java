/*
 * Handles a nearby-search response by turning only the first entry of its results array into a
 * NearByPlaceBean and appending it to the given list. The place name fills both place and
 * place_title, and latitude and longitude are read from geometry.location as strings. An empty
 * results array or any JSON error adds nothing and leaves the adapter untouched.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.NearByPlaceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NearbyPlacesListener implements Response.Listener {

    private final SeekBarAdapter adapter;
    private final List places;

    @Override
    public final void onResponse(Object response) {

        String json = (String) response;
        try {
            JSONObject jsonObj = new JSONObject(json);

            JSONArray place = jsonObj.getJSONArray("results");

            // Only the first search result is added
            if (place.length() > 0) {
                JSONObject data = place.getJSONObject(0);
                JSONObject location = data.getJSONObject("geometry").getJSONObject("location");
                NearByPlaceBean pro = new NearByPlaceBean();
                pro.setPlace(data.getString("name"));
                pro.setPlace_title(data.getString("name"));
                pro.setLatitude(location.getString("lat"));
                pro.setLongitude(location.getString("lng"));
                pro.setPlace_id(data.getString("place_id"));
                this.places.add(pro);
                // Several of these listeners can append to one list, and each response refreshes
                // the whole adapter.
                adapter.notifyDataSetChanged();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public NearbyPlacesListener(ArrayList<NearByPlaceBean>list, SeekBarAdapter adapter) {
        this.places = list;
        this.adapter = adapter;
    }
}
