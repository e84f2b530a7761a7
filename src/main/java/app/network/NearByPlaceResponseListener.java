/*
 * Volley handler for a place-search reply. From the "results" array it takes only the first place
 * and copies its name, coordinates and place_id into a NearByPlaceBean. It appends that bean to
 * the list given at construction and tells SeekBarAdapter to refresh. Each reply adds at most one
 * bean and never replaces the list.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SeekBarAdapter;
import com.fenlazo.dralevio.Bean.NearByPlaceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NearByPlaceResponseListener implements Response.Listener {

    public final List places;

    public final SeekBarAdapter seekBarAdapter;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONArray jsonArray = new JSONObject(json).getJSONArray("results");
            // An empty results array adds nothing and skips the refresh; with three results, only
            // index 0 is used.
            if (jsonArray.length() > 0) {
                JSONObject placeObject = jsonArray.getJSONObject(0);
                JSONObject locationObject = placeObject.getJSONObject("geometry").getJSONObject("location");
                NearByPlaceBean nearByPlaceBean = new NearByPlaceBean();
                nearByPlaceBean.setPlace(placeObject.getString("name"));
                nearByPlaceBean.setPlace_title(placeObject.getString("name"));
                // getString turns a numeric JSON lat or lng into text, so 12.5 becomes "12.5".
                nearByPlaceBean.setLatitude(locationObject.getString("lat"));
                nearByPlaceBean.setLongitude(locationObject.getString("lng"));
                nearByPlaceBean.setPlace_id(placeObject.getString("place_id"));
                this.places.add(nearByPlaceBean);
                this.seekBarAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public NearByPlaceResponseListener(ArrayList arrayList, SeekBarAdapter seekBarAdapter) {
        this.places = arrayList;
        this.seekBarAdapter = seekBarAdapter;
    }
}
