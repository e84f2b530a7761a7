package app.explore;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMyExploreFragment;
import com.fenlazo.dralevio.Model.SuggetionModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the explore fragment's follower suggestions from the all-suggestion-users response.
 */
public final class SuggestionResponse implements Response.Listener {
    public final NewMyExploreFragment fragment;

    public SuggestionResponse(NewMyExploreFragment newMyExploreFragment) {
        this.fragment = newMyExploreFragment;
    }

    @Override
    public final void onResponse(Object obj) {

        String response = (String) obj;
        // Stopped before parsing so the spinner ends even when the body is bad.
        fragment.swipeRefresh.setRefreshing(false);
        try {
            JSONObject root = new JSONObject(response);
            if (root.getBoolean("return")) {
                JSONArray users = root.getJSONArray("data");
                if (users.length() > 0) {
                    // Entries are appended. This method never clears suggestFollowers, so each
                    // call adds to what is already there.
                    for (int i = 0; i < users.length(); i++) {
                        SuggetionModel suggetionModel = new SuggetionModel();
                        JSONObject userJson = users.getJSONObject(i);
                        // A missing field throws and ends the loop. Rows already added stay in the
                        // list, and the catch notifies the adapter of them.
                        suggetionModel.setId(userJson.getString("id"));
                        suggetionModel.setName(userJson.getString("name"));
                        suggetionModel.setCountry(userJson.getString("country"));
                        suggetionModel.setTrips(userJson.getString("trips_count"));
                        suggetionModel.setProfileImage(userJson.getString("profile_pic"));
                        fragment.suggestFollowers.add(suggetionModel);
                    }
                    fragment.suggestAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.suggestAdapter.notifyDataSetChanged();
        }

    }

}
