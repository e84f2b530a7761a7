/*
 * Turns the visited-places reply into PlaceBeans for FavPlacesMapActivity and then asks the map
 * fragment for its GoogleMap, forwarding it to the activity's onMapReady. Every parsed entry is
 * appended to placeList, and only those with usable coordinates are copied into placeItems. An
 * empty data array shows a toast but still loads the map. A JSON error skips the map request
 * altogether.
 */
package app.callbacks;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.android.gms.maps.SupportMapFragment;
import com.fenlazo.dralevio.Activity.FavPlacesMapActivity;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.support.v4.media.DebugLogHelper;

// 訪れた場所を placeList に追加し、座標のあるものを placeItems に移して地図を表示する Response.Listener。
public final class CountryVisitedListener implements Response.Listener {

    public final FavPlacesMapActivity activity;

    public CountryVisitedListener(FavPlacesMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        DebugLogHelper.log("getCountryVisited: ", json, "FavCountryMapActivity");
        try {
            JSONArray jSONArray = new JSONObject(json).getJSONArray("data");
            // With no places, the map is still requested so the screen is not left blank. The
            // return then skips both the parse loop and the coordinate filter.
            if (jSONArray.length() == 0) {
                Toast.makeText(activity, "No Data Found", Toast.LENGTH_SHORT).show();
                SupportMapFragment supportMapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
                FavPlacesMapActivity favPlacesMapActivity = activity;
                supportMapFragment.getMapAsync(googleMap -> favPlacesMapActivity.onMapReady(googleMap));
                return;
            }
            // Coordinates are kept as the strings sent. A missing place_name, place_lat or
            // place_long throws a JSONException that jumps to the outer catch: beans added before
            // it stay in placeList, but the map is never requested.
            for (int i = 0; i < jSONArray.length(); i++) {
                PlaceBean placeBean = new PlaceBean();
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                placeBean.setName(jSONObject.getString("place_name"));
                placeBean.setLat(jSONObject.getString("place_lat"));
                placeBean.setLng(jSONObject.getString("place_long"));
                activity.placeList.add(placeBean);
            }
            try {
                // getString turns a JSON null into the text "null", which is why the check below
                // compares strings. The filter walks all of placeList, including entries from
                // earlier calls, and any failure here is caught locally so the map still loads.
                if (activity.placeList != null && activity.placeList.size() > 0) {
                    for (int i = 0; i < activity.placeList.size(); i++) {
                        // 緯度・経度が "null" でも空でもない場所だけを残す
                        if (!((PlaceBean) activity.placeList.get(i)).getLat().equals("null")) {
                            if (!((PlaceBean) activity.placeList.get(i)).getLng().equals("null")) {
                                if (!TextUtils.isEmpty(((PlaceBean) activity.placeList.get(i)).getLat())) {
                                    if (!TextUtils.isEmpty(((PlaceBean) activity.placeList.get(i)).getLng())) {
                                        activity.placeItems.add((PlaceBean) activity.placeList.get(i));
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The map is requested only after filtering, so placeItems is complete by the time
            // onMapReady runs.
            SupportMapFragment supportMapFragment2 = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
            FavPlacesMapActivity favPlacesMapActivity2 = activity;
            supportMapFragment2.getMapAsync(googleMap -> favPlacesMapActivity2.onMapReady(googleMap));
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }
}
