/*
 * Parses the famous traveller JSON reply into FamousTravellerBean objects, appends them to
 * TrendingFragment's travellers list and refreshes its adapter, and shows or hides noDataText by
 * whether any traveller arrived. It receives the replies of FamousTravellerRequest, and
 * TrendingErrorListener covers that request's failures.
 */
package app.dralevio.callbacks;

import android.view.View;
import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.FamousTravellerBean;
import com.fenlazo.dralevio.Fragment.TrendingFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FamousTravellerResponseListener implements Response.Listener {
    public final TrendingFragment fragment;

    /**
     * The cast to String holds because FamousTravellerRequest is a StringRequest; the raw body is
     * logged under the TrendingFragment tag before parsing.
     */
    @Override
    public final void onResponse(Object response) {
        TrendingFragment trendingFragment = this.fragment;
        String json = (String) response;
        android.support.v4.media.DebugLogHelper.log("getFamousTraveller: ", json, "TrendingFragment");
        try {
            JSONObject jSONObject = new JSONObject(json);
            // noDataText is shown when "return" is false or "data" is empty. It is hidden only
            // when at least one traveller arrives.
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                if (jSONArray.length() != 0) {
                    trendingFragment.noDataText.setVisibility(View.GONE);
                    // Travellers are appended and the list is never cleared here, so earlier
                    // entries stay: two replies of 3 travellers each leave 6 rows.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        FamousTravellerBean famousTravellerBean = new FamousTravellerBean();
                        // Every field is required. A missing key throws JSONException and ends
                        // parsing; the catch notifies the adapter of travellers already added.
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        famousTravellerBean.setName(jSONObject2.getString("name"));
                        famousTravellerBean.setEmail(jSONObject2.getString("email"));
                        famousTravellerBean.setProfile_pic(jSONObject2.getString("profile_pic"));
                        famousTravellerBean.setUid(jSONObject2.getString("uid"));
                        famousTravellerBean.setSumadd(jSONObject2.getString("sumadd"));
                        famousTravellerBean.setTrips_count(jSONObject2.getString("trips_count"));
                        famousTravellerBean.setExperiences_count(jSONObject2.getString("experiences_count"));
                        trendingFragment.travellers.add(famousTravellerBean);
                    }
                    // One notify after the loop covers every added row, and the return skips the
                    // noDataText fallback below.
                    trendingFragment.travellersAdapter.notifyDataSetChanged();
                    return;
                }
                // Reached when "return" is true but the data array is empty.
                trendingFragment.noDataText.setVisibility(View.VISIBLE);
                return;
            }
            // Reached when "return" is false.
            trendingFragment.noDataText.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            // A body that is not JSON, or lacks "return" or "data", also lands here, leaving
            // noDataText as it was.
            e.printStackTrace();
            trendingFragment.travellersAdapter.notifyDataSetChanged();
        }
    }

    public FamousTravellerResponseListener(TrendingFragment fragment) {
        this.fragment = fragment;
    }
}
