/*
 * Loads visited places for the map screen. It parses the "data" array into PlaceBean entries in
 * the activity's pendingCountries, copies those with usable coordinates into visitedCountries,
 * then requests the map from the fragment and passes it to onMapReady. An empty array shows a
 * toast and still loads the map, while a JSON error stops before the map is requested. Both lists
 * are only appended to here, so entries from earlier responses remain.
 */
package app.callbacks;

import android.support.v4.media.DebugLogHelper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.gms.maps.SupportMapFragment;
import com.fenlazo.dralevio.Activity.VisitedCountryMapActivity;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VisitedCountryResponseListener implements Response.Listener {
    public final VisitedCountryMapActivity activity;

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        DebugLogHelper.log("getCountryVisited:Robin ", body, "VisitedCountryMapActivity");
        JSONArray places;
        int index;
        try {
            // A missing "data" key or a malformed body throws JSONException, and the catch below
            // returns.
            places = (new JSONObject(body)).getJSONArray("data");
            if (places.length() == 0) {
                Toast.makeText(this.activity, "No Data Found", Toast.LENGTH_SHORT).show();
                SupportMapFragment mapFragment = (SupportMapFragment) this.activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
                VisitedCountryMapActivity mapActivity = this.activity;
                mapFragment.getMapAsync(googleMap -> mapActivity.onMapReady(googleMap));
                return;
            }

            for (index = 0; index < places.length(); ++index) {
                PlaceBean place = new PlaceBean();
                JSONObject placeJson = places.getJSONObject(index);
                // Coordinates stay strings. org.json's getString turns a JSON null into the text
                // "null", which the filter below rejects.
                place.setLat(placeJson.getString("holiday_lat"));
                place.setLng(placeJson.getString("holiday_long"));
                place.setName(placeJson.getString("holiday_location"));
                this.activity.pendingCountries.add(place);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Keep only places whose coordinates are present
        try {
            if (this.activity.pendingCountries != null && this.activity.pendingCountries.size() > 0) {
                for (index = 0; index < this.activity.pendingCountries.size(); ++index) {
                    // A place is kept only if both lat and lng are non-empty and not "null"; for
                    // example, lat "12.3" with lng "" is dropped.
                    if (!((PlaceBean) this.activity.pendingCountries.get(index)).getLat().equals("null") && !((PlaceBean) this.activity.pendingCountries.get(index)).getLng().equals("null") && !TextUtils.isEmpty(((PlaceBean) this.activity.pendingCountries.get(index)).getLat()) && !TextUtils.isEmpty(((PlaceBean) this.activity.pendingCountries.get(index)).getLng())) {
                        this.activity.visitedCountries.add((PlaceBean) this.activity.pendingCountries.get(index));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SupportMapFragment mapFragment = (SupportMapFragment) this.activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        VisitedCountryMapActivity mapActivity = this.activity;
        mapFragment.getMapAsync(googleMap -> mapActivity.onMapReady(googleMap));
    }

    public VisitedCountryResponseListener(VisitedCountryMapActivity activity) {
        this.activity = activity;
    }
}
