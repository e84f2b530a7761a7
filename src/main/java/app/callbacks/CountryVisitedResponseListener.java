/*
 * Parses the visited-countries response for the favourite-country map, then asks the map fragment
 * for its map and hands it to the activity's onMapReady. Each entry becomes a PlaceBean appended
 * to the activity's favourite list. Entries whose latitude and longitude both hold real values are
 * also copied into its country items, which the map callback can then use. The map is requested
 * whether or not data arrived, so an empty result still shows a map after a toast.
 */
package app.callbacks;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.gms.maps.SupportMapFragment;
import com.fenlazo.dralevio.Activity.FavCountryMapActivity;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CountryVisitedResponseListener implements Response.Listener<String> {

    public final FavCountryMapActivity activity;

    public CountryVisitedResponseListener(FavCountryMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        android.support.v4.media.DebugLogHelper.log("getCountryVisited: ", response, "FavCountryMapActivity");
        try {
            JSONObject json = new JSONObject(response);
            JSONArray array = json.getJSONArray("data");
            if (array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    PlaceBean bean = new PlaceBean();
                    JSONObject resultObject = array.getJSONObject(i);
                    bean.setLat(resultObject.getString("country_lat"));
                    bean.setLng(resultObject.getString("country_long"));
                    bean.setName(resultObject.getString("country_name"));
                    activity.favouriteList.add(bean);
                }
                try {
                    // The scan covers the whole favourite list, including entries from any earlier
                    // response, not only the ones just added.
                    if (activity.favouriteList != null && activity.favouriteList.size() > 0) {
                        for (int i = 0; i < activity.favouriteList.size(); i++) {
                            // An entry is skipped when either coordinate is empty or is the
                            // literal text "null". getString returns that text for a JSON null, as
                            // in {"country_lat": null}.
                            if (!((PlaceBean) activity.favouriteList.get(i)).getLat().equals("null")
                                    && !((PlaceBean) activity.favouriteList.get(i)).getLng().equals("null") && !TextUtils.isEmpty(((PlaceBean) activity.favouriteList.get(i)).getLat()) && !TextUtils.isEmpty(((PlaceBean) activity.favouriteList.get(i)).getLng())) {
                                activity.countryItems.add((PlaceBean) activity.favouriteList.get(i));
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure in this filtering is only logged; the map is still requested
                    // below.
                    e.printStackTrace();
                }
                // findFragmentById must return the SupportMapFragment declared under mapFragment
                // in the layout; otherwise the cast or the getMapAsync call fails.
                SupportMapFragment mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
                mapFragment.getMapAsync(googleMap -> activity.onMapReady(googleMap));
            } else {
                Toast.makeText(activity, "No Data Found", Toast.LENGTH_SHORT).show();
                SupportMapFragment mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
                mapFragment.getMapAsync(googleMap -> activity.onMapReady(googleMap));
            }
        } catch (JSONException e) {
            // A body without a "data" array ends here, with no toast and no map request.
            e.printStackTrace();
        }
    }
}
