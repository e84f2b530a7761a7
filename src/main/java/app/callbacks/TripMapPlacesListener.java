package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.Bean.PlaceBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply of get-customize-places: each planned place ("location", "latitude", "longitude") is
 * added to the map's places, then the timeline pages are fetched from the current page on; the
 * timeline listener adds its places and clusters them all.
 */
public final class TripMapPlacesListener implements Response.Listener<String> {
    public final TripMapActivity activity;

    public TripMapPlacesListener(TripMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject plan = data.getJSONObject(i);
                    PlaceBean bean = new PlaceBean();
                    bean.setLat(plan.getString("latitude"));
                    bean.setLng(plan.getString("longitude"));
                    bean.setName(plan.getString("location"));
                    activity.places.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.getTripTimeLine(activity.timelinePage);
    }
}
