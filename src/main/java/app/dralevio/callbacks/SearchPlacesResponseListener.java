/*
 * Parses a reply whose "candidates" array lists places into PlaceBean objects appended to
 * SearchPlacesFragment.places, refreshing its adapter. noResultsView is shown or hidden by whether
 * any candidate arrived. SearchPlacesErrorListener shows the same view on failure.
 */
package app.dralevio.callbacks;

import android.view.View;
import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.Fragment.SearchPlacesFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchPlacesResponseListener implements Response.Listener {
    public final SearchPlacesFragment fragment;

    @Override
    public final void onResponse(Object response) {
        SearchPlacesFragment searchPlacesFragment = this.fragment;
        String json = (String) response;
        try {
            // A body without "candidates" throws JSONException, so nothing on screen changes.
            JSONArray jSONArray = new JSONObject(json).getJSONArray("candidates");
            // An empty array shows noResultsView. Otherwise the view is hidden.
            if (jSONArray.length() != 0) {
                searchPlacesFragment.noResultsView.setVisibility(View.GONE);
                for (int i = 0; i < jSONArray.length(); i++) {
                    PlaceBean placeBean = new PlaceBean();
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    placeBean.setFormatted_address(jSONObject.getString("formatted_address"));
                    // lat and lng are read as strings from geometry.location, so a numeric 48.85
                    // becomes "48.85".
                    JSONObject jSONObject2 = jSONObject.getJSONObject("geometry").getJSONObject("location");
                    placeBean.setLat(jSONObject2.getString("lat"));
                    placeBean.setLng(jSONObject2.getString("lng"));
                    placeBean.setName(jSONObject.getString("name"));
                    placeBean.setPlace_id(jSONObject.getString("place_id"));
                    // "photos" is optional and the photo reference stays unset when absent. Only
                    // the first photo's reference is used.
                    JSONArray jSONArray2 = jSONObject.optJSONArray("photos");
                    if (jSONArray2 != null && jSONArray2.length() != 0) {
                        placeBean.setPhoto_reference(jSONArray2.getJSONObject(0).getString("photo_reference"));
                    }
                    // rating is optional; the has() check stops a missing one from throwing, and
                    // the bean's rating then stays unset.
                    if (jSONObject.has("rating")) {
                        placeBean.setRating(jSONObject.getString("rating"));
                    }
                    searchPlacesFragment.places.add(placeBean);
                    // The adapter is notified after each add, so rows appear as each candidate is
                    // parsed. If a later candidate throws, the earlier rows stay shown.
                    searchPlacesFragment.adapter.notifyDataSetChanged();
                }
                // The return skips showing noResultsView below.
                return;
            }
            searchPlacesFragment.noResultsView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public SearchPlacesResponseListener(SearchPlacesFragment fragment) {
        this.fragment = fragment;
    }
}
