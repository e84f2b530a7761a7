/*
 * Parses a nearby-place search reply and adds only its first result to the list a SeekBarAdapter
 * shows. The reply text must be a JSON object with a "results" array. The first entry's name,
 * geometry.location lat and lng, and place_id fill one NearByPlaceBean, which is appended to the
 * shared list before the adapter is told to redraw. Any JSONException, including one from a
 * missing key, is printed and the reply is dropped.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.NearByPlaceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NearbyPlaceResponseListener implements Response.Listener {
    public final List places;
    public final SeekBarAdapter adapter;

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject jsonObject = new JSONObject((String) response);
            JSONArray jsonArray = jsonObject.getJSONArray("results");
            // An empty "results" array skips both the append and the redraw, so the list is left
            // as it was.
            if (jsonArray.length() > 0) {

                JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                JSONObject geo = jsonObject1.getJSONObject("geometry");
                JSONObject loc = geo.getJSONObject("location");


                NearByPlaceBean nearByPlaceBean = new NearByPlaceBean();
                // Place and place_title both take the same "name" value.
                nearByPlaceBean.setPlace(jsonObject1.getString("name"));
                nearByPlaceBean.setPlace_title(jsonObject1.getString("name"));

                nearByPlaceBean.setLatitude(loc.getString("lat"));
                nearByPlaceBean.setLongitude(loc.getString("lng"));
                nearByPlaceBean.setPlace_id(jsonObject1.getString("place_id"));
                places.add(nearByPlaceBean);


                // SingleTripsFeedAdapter hands the same list to this listener and to the
                // SeekBarAdapter, so this notify is what makes the appended bean appear.
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public NearbyPlaceResponseListener(ArrayList places, SeekBarAdapter adapter) {
        this.places = places;
        this.adapter = adapter;
    }
}
