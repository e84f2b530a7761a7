package app.network.requests;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryUserTabFragment;
import com.fenlazo.dralevio.Model.SuggetionModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends one page of a country's travellers ("data": id, name, country, trips_count, profile_pic,
 * is_follow) to the tab's list. An empty page leaves the list as it is.
 */
public final class CountryTravellersResponseListener implements Response.Listener<String> {
    public final CountryUserTabFragment fragment;

    public CountryTravellersResponseListener(CountryUserTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject root = new JSONObject(response);
            if (root.getBoolean("return")) {
                JSONArray users = root.getJSONArray("data");
                for (int i = 0; i < users.length(); i++) {
                    JSONObject user = users.getJSONObject(i);
                    SuggetionModel model = new SuggetionModel();
                    model.setId(user.getString("id"));
                    model.setName(user.getString("name"));
                    model.setCountry(user.getString("country"));
                    model.setTrips(user.getString("trips_count"));
                    model.setProfileImage(user.getString("profile_pic"));
                    model.setIs_follow(user.getString("is_follow"));
                    fragment.users.add(model);
                }
                if (users.length() > 0) fragment.suggestAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.suggestAdapter.notifyDataSetChanged();
        }
    }
}
