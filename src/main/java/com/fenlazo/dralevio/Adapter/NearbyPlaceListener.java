/*
 * Reads a nearby-places JSON reply and turns only its first result into a place bean. That bean is
 * appended to a list shared with a SeekBarAdapter, and the adapter is then refreshed. Because the
 * list and adapter are the same objects the card shows, each reply grows that row by at most one
 * place.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.NearByPlaceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NearbyPlaceListener implements Response.Listener {
    /**
     * This is the SeekBarAdapter's own list, so adding to it and notifying is enough for the place
     * to appear.
     */
    public final List places;
    public final SeekBarAdapter adapter;

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONArray jSONArray = new JSONObject(response).getJSONArray("results");
            // An empty results array adds nothing and leaves the adapter un-notified.
            if (jSONArray.length() > 0) {
                JSONObject jSONObject = jSONArray.getJSONObject(0);
                JSONObject location = jSONObject.getJSONObject("geometry").getJSONObject("location");
                NearByPlaceBean nearByPlaceBean = new NearByPlaceBean();
                // The name fills both the place and its title.
                nearByPlaceBean.setPlace(jSONObject.getString("name"));
                nearByPlaceBean.setPlace_title(jSONObject.getString("name"));
                nearByPlaceBean.setLatitude(location.getString("lat"));
                nearByPlaceBean.setLongitude(location.getString("lng"));
                nearByPlaceBean.setPlace_id(jSONObject.getString("place_id"));
                this.places.add(nearByPlaceBean);
                this.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A missing key or a malformed body is logged and dropped, so nothing is added and no
            // refresh happens.
            e.printStackTrace();
        }
    }

    public NearbyPlaceListener(ArrayList places, SeekBarAdapter adapter) {
        this.places = places;
        this.adapter = adapter;
    }
}
