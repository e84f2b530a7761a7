/*
 * Parses a Google Places search reply into HappeningPlacesBeans appended to the activity's
 * placeList, then tells placesAdapter to redraw. The progress dialog is closed before parsing, so
 * it closes whatever the outcome. Parsing stops at the first JSON error, and the list keeps the
 * places already added.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.HappeningPlacesActivity;
import com.fenlazo.dralevio.Bean.HappeningPlacesBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Google Places API の結果を placeList に追加する Response.Listener。
public final class HappeningPlacesListener implements Response.Listener {

    public final HappeningPlacesActivity activity;

    public HappeningPlacesListener(HappeningPlacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        MyUtils.dismisProgressDialog();
        try {
            JSONArray jSONArray = new JSONObject(json).getJSONArray("results");
            // An empty results array returns without notifying the adapter, so the list keeps
            // showing what it showed before.
            if (jSONArray.length() <= 0) {
                return;
            }
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                HappeningPlacesBean happeningPlacesBean = new HappeningPlacesBean();
                // The id is the index within this reply, so ids restart at "0" on every call; two
                // replies both produce "0", "1" and so on.
                happeningPlacesBean.setId("" + i);
                JSONObject jSONObject2 = jSONObject.getJSONObject("geometry").getJSONObject("location");
                // Both coordinates come from geometry.location and are stored as strings;
                // getString turns a number such as 35.68 into "35.68".
                happeningPlacesBean.setLattitude(jSONObject2.getString("lat"));
                happeningPlacesBean.setLongitude(jSONObject2.getString("lng"));
                happeningPlacesBean.setPlace_id(jSONObject.getString("place_id"));
                String string = jSONObject.getString("name");
                happeningPlacesBean.setPlace(string);
                // The same name fills both place and place_title.
                happeningPlacesBean.setPlace_title(string);
                happeningPlacesBean.setBusiness_status(jSONObject.optString("business_status"));
                happeningPlacesBean.setIcon(jSONObject.getString("icon"));
                jSONObject.getString("icon");
                happeningPlacesBean.setVicinity(jSONObject.getString("vicinity"));
                // Each of these keys must be present, except business_status, which defaults to an
                // empty string, and rating, which stays null so that the list shows its fallback
                // rating. A missing one throws a JSONException, which ends the loop; the catch
                // notifies the adapter of the places already added.
                happeningPlacesBean.setRating(jSONObject.optString("rating", null));
                // Only the first photo is used: its photo_reference and the key_new string
                // resource go into a Places photo URL with maxwidth 400. With no photos key or an
                // empty array, the photo stays unset.
                if (jSONObject.has("photos")) {
                    JSONArray jSONArray2 = jSONObject.getJSONArray("photos");
                    if (jSONArray2.length() != 0) {
                        JSONObject jSONObject3 = jSONArray2.getJSONObject(0);
                        jSONObject3.toString();
                        String string2 = jSONObject3.getString("photo_reference");
                        this.activity.getString(R.string.key_new);
                        happeningPlacesBean.setPhoto("https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + string2 + "&key=" + this.activity.getString(R.string.key_new));
                    }
                }
                // A place without an opening_hours object counts as open. One that has
                // opening_hours but no open_now inside it throws, ending parsing like any other
                // missing key.
                if (jSONObject.has("opening_hours")) {
                    if (jSONObject.getJSONObject("opening_hours").getBoolean("open_now")) {
                        happeningPlacesBean.setOpen_now(true);
                    } else {
                        happeningPlacesBean.setOpen_now(false);
                    }
                } else {
                    happeningPlacesBean.setOpen_now(true);
                }
                this.activity.placeList.add(happeningPlacesBean);
            }
            // Reached only when every result parsed; otherwise the catch below does the same
            // refresh for the partial list.
            this.activity.placesAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.placesAdapter.notifyDataSetChanged();
        }
    }
}
