/*
 * Parses a place-search reply into NearByPlaceBean items on the home screen and rebuilds the
 * autocomplete dropdown from the place names. The activity's suggest list, nearbyPlaces list,
 * adapter and autocomplete view are shared state written directly.
 */
package app.callbacks;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Bean.NearByPlaceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NearbyPlacesResponseListener implements Response.Listener<String> {

        public final HomeActivity activity;

        public NearbyPlacesResponseListener(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(String response) {

            try {
                // Parsing json object response
                JSONObject jsonResponse = new JSONObject(response);

                // A missing "results" key throws JSONException, which is caught below, leaving the
                // screen unchanged.
                JSONArray predsJsonArray = jsonResponse.getJSONArray("results");
                // An empty result array keeps the previous suggestions in place.
                if (predsJsonArray.length() > 0) {
                    if (activity.suggest != null) {
                        // Suggestions are cleared only when at least one result arrived, so the
                        // dropdown shows just the newest names.
                        activity.suggest.clear();
                    }
                    for (int i = 0; i < predsJsonArray.length(); i++) {
                        JSONObject object = predsJsonArray.getJSONObject(i);
                        // Each result needs geometry.location with "lat" and "lng", or the loop
                        // stops at that item.
                        JSONObject geoMetry = object.getJSONObject("geometry");
                        JSONObject latLng = geoMetry.getJSONObject("location");
                        NearByPlaceBean nearByPlaceBean = new NearByPlaceBean();
                        nearByPlaceBean.setPlace(object.getString("name"));
                        // The name fills both the place and the title fields.
                        nearByPlaceBean.setPlace_title(object.getString("name"));
                        nearByPlaceBean.setLatitude(latLng.getString("lat"));
                        nearByPlaceBean.setLongitude(latLng.getString("lng"));
                        nearByPlaceBean.setPlace_id(object.getString("place_id"));
                        // nearbyPlaces is not cleared here, so beans from earlier replies remain
                        // ahead of the new ones.
                        activity.nearbyPlaces.add(nearByPlaceBean);

                        activity.suggest.add(object.getString("name"));

                    }
                    // A new adapter is built on each non-empty reply and attached to the
                    // autocomplete view.
                    activity.aAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, activity.suggest);
                    activity.autoComplete.setAdapter(activity.aAdapter);
                    activity.aAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
