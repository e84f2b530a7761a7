package explore;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.FamousTravellerBean;
import com.fenlazo.dralevio.Fragment.NewsFeed.TravelerFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends a page of famous travellers to the traveller tab's list. The no-data text shows only
 * when the tab has no traveller at all; an empty later page just ends the paging spinner.
 */
public final class FamousTravellersResponseListener implements Response.Listener<String> {
    public final TravelerFragment fragment;

    public FamousTravellersResponseListener(TravelerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(String response) {
        fragment.refreshLayout.setRefreshing(false);
        fragment.progressBar.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            JSONArray data = json.getBoolean("return") ? json.getJSONArray("data") : new JSONArray();
            for (int i = 0; i < data.length(); i++) {
                JSONObject traveller = data.getJSONObject(i);
                FamousTravellerBean bean = new FamousTravellerBean();
                bean.setName(traveller.getString("name"));
                bean.setEmail(traveller.getString("email"));
                bean.setProfile_pic(traveller.getString("profile_pic"));
                bean.setUid(traveller.getString("uid"));
                bean.setSumadd(traveller.getString("sumadd"));
                bean.setTrips_count(traveller.getString("trips_count"));
                bean.setExperiences_count(traveller.getString("experiences_count"));
                fragment.travellerList.add(bean);
            }
            fragment.noDataView.setVisibility(fragment.travellerList.isEmpty() ? View.VISIBLE : View.GONE);
            fragment.travellersAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            fragment.travellersAdapter.notifyDataSetChanged();
        }
    }
}
