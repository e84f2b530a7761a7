/*
 * Turns a place-search reply into PlaceBean entries appended to the fragment's places list, then
 * passes the first entry's lat and lng to openLocationMap. The body must be a JSON object with a
 * candidates array. Each candidate needs formatted_address, geometry.location.lat and lng, name
 * and place_id; photos and rating are optional.
 */
package app.network2;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.BottomSheetFragment.TripunspecifiedBottomSheetFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceSearchResponseListener3 implements Response.Listener {
    public final TripunspecifiedBottomSheetFragment fragment;

    public PlaceSearchResponseListener3(TripunspecifiedBottomSheetFragment tripunspecifiedBottomSheetFragment) {
        this.fragment = tripunspecifiedBottomSheetFragment;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        // Closed before parsing so the dialog goes away whatever the body holds.
        MyUtils.dismisProgressDialog();
        try {
            // A missing candidates key throws JSONException, which the outer catch logs, and
            // nothing is added.
            JSONArray candidates = new JSONObject(body).getJSONArray("candidates");
            // An empty array skips both the loop and the map call.
            if (candidates.length() != 0) {
                // This catch ends the loop at the first malformed candidate, while earlier beans
                // stay in the list and the map step still runs. Example: three candidates where
                // the second lacks name give one added bean, and openLocationMap then runs with
                // it.
                try {
                    int length = candidates.length();
                    for (int i = 0; i < length; i++) {
                        PlaceBean placeBean = new PlaceBean();
                        JSONObject candidate = candidates.getJSONObject(i);
                        placeBean.setFormatted_address(candidate.getString("formatted_address"));
                        JSONObject location = candidate.getJSONObject("geometry").getJSONObject("location");
                        // getString turns a numeric lat or lng into text, so 48.85 is stored as
                        // "48.85".
                        placeBean.setLat(location.getString("lat"));
                        placeBean.setLng(location.getString("lng"));
                        placeBean.setName(candidate.getString("name"));
                        placeBean.setPlace_id(candidate.getString("place_id"));
                        if (candidate.has("photos")) {
                            JSONArray photos = candidate.getJSONArray("photos");
                            if (photos.length() != 0) {
                                // Only the first photo's photo_reference is kept; an empty photos
                                // array leaves it unset.
                                placeBean.setPhoto_reference(photos.getJSONObject(0).getString("photo_reference"));
                            }
                        }
                        if (candidate.has("rating")) {
                            // A numeric rating is also accepted, with 4.5 stored as "4.5".
                            placeBean.setRating(candidate.getString("rating"));
                        }
                        // A bean is added only once every required field has been read.
                        this.fragment.places.add(placeBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (this.fragment.places != null) {
                    try {
                        // places is only appended to here, so if it already held entries, index 0
                        // is the oldest one and not this reply's first candidate.
                        if (this.fragment.places.size() > 0) {
                            TripunspecifiedBottomSheetFragment.openLocationMap(this.fragment, this.fragment.places.get(0).getLat(), this.fragment.places.get(0).getLng());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
