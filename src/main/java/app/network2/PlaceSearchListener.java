/*
 * Handles a place-search reply for a TripBottomSheetFragment. It closes the progress dialog and
 * reads the "candidates" array. Each entry becomes a PlaceBean that is appended to the fragment's
 * places list. Then it opens the map at the first place in that list. The list belongs to the
 * fragment and is not cleared here, so places added by earlier calls stay ahead of new ones and
 * decide where the map opens.
 */
package app.network2;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.BottomSheetFragment.TripBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceSearchListener implements Response.Listener {
    public final TripBottomSheetFragment fragment;

    public PlaceSearchListener(TripBottomSheetFragment tripBottomSheetFragment) {
        this.fragment = tripBottomSheetFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MyUtils.dismisProgressDialog();
        try {
            JSONArray jSONArray = new JSONObject(response).getJSONArray("candidates");
            // An empty candidates array returns at once, so the map is not opened.
            if (jSONArray.length() == 0) {
                return;
            }
            // A JSONException inside the loop stops it, but beans already added stay and the map
            // step below still runs. For example, if the second of three candidates has no
            // place_id, only the first is added.
            try {
                for (int i = 0; i < jSONArray.length(); i++) {
                    PlaceBean placeBean = new PlaceBean();
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    placeBean.setFormatted_address(jSONObject.getString("formatted_address"));
                    JSONObject jSONObject2 = jSONObject.getJSONObject("geometry").getJSONObject("location");
                    placeBean.setLat(jSONObject2.getString("lat"));
                    placeBean.setLng(jSONObject2.getString("lng"));
                    placeBean.setName(jSONObject.getString("name"));
                    placeBean.setPlace_id(jSONObject.getString("place_id"));
                    // photos and rating are optional. When either is missing, that field of the
                    // PlaceBean stays unset, and only the first photo's reference is kept.
                    if (jSONObject.has("photos")) {
                        JSONArray jSONArray2 = jSONObject.getJSONArray("photos");
                        if (jSONArray2.length() != 0) {
                            placeBean.setPhoto_reference(jSONArray2.getJSONObject(0).getString("photo_reference"));
                        }
                    }
                    if (jSONObject.has("rating")) {
                        placeBean.setRating(jSONObject.getString("rating"));
                    }
                    this.fragment.places.add(placeBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                ArrayList<PlaceBean> arrayList = this.fragment.places;
                // This check covers the case where parsing failed before any place was added and
                // the list was already empty.
                if (arrayList == null || arrayList.size() <= 0) {
                    return;
                }
                TripBottomSheetFragment tripBottomSheetFragment = this.fragment;
                tripBottomSheetFragment.openLocationMap(tripBottomSheetFragment.places.get(0).getLat(), this.fragment.places.get(0).getLng());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }
}
