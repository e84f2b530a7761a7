package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SouvenirsMapActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Model.SouvenirsModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.gms.maps.SupportMapFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the souvenirs map from the user's souvenirs: each one whose trip has an end point becomes a
 * marker there, then the map is requested.
 */
public final class SouvenirsMapResponseListener implements Response.Listener<String> {
    public final SouvenirsMapActivity activity;

    public SouvenirsMapResponseListener(SouvenirsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        try {
            JSONArray souvenirs = new JSONObject(response).getJSONArray("souvenir");
            for (int i = 0; i < souvenirs.length(); i++) {
                JSONObject json = souvenirs.getJSONObject(i);
                JSONObject trip = json.optJSONObject("trip");
                // A souvenir without a trip end point has no place on the map.
                if (trip == null || trip.optString("end_lat").isEmpty() || trip.optString("end_lng").isEmpty()
                        || trip.isNull("end_lat") || trip.isNull("end_lng")) continue;
                TripBean tripBean = new TripBean();
                tripBean.setId(trip.getString("id"));
                tripBean.setTitle(trip.getString("title"));
                tripBean.setEnd_lat(trip.getString("end_lat"));
                tripBean.setEnd_lng(trip.getString("end_lng"));
                SouvenirsModel souvenir = new SouvenirsModel();
                souvenir.setId(json.getString("id"));
                souvenir.setUser_id(json.getString("user_id"));
                souvenir.setTrip_id(json.getString("trip_id"));
                souvenir.setSouvenir_name(json.getString("souvenir_name"));
                souvenir.setTime(json.getString("time"));
                souvenir.setTrip(trip.toString());
                souvenir.setTripBean(tripBean);
                activity.souvenirs.add(souvenir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SupportMapFragment mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        mapFragment.getMapAsync(googleMap -> activity.onMapReady(googleMap));
    }
}
