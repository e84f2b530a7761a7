/*
 * Rebuilds the activity's friend search results from a reply whose "return" is true. Each returned
 * person becomes a FriendBean whose check flag is set when its id already appears in the
 * activity's friendBeanAddedList. The search adapter is refreshed once the list is filled. An
 * empty data array instead shows the passed no-people view and leaves the earlier results and
 * adapter untouched.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.CreateTripActivity;
import com.fenlazo.dralevio.Model.FriendBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendListResponseListener implements Response.Listener<String> {
    public final CreateTripActivity activity;
    public final MaterialTextView view;

    public FriendListResponseListener(CreateTripActivity createTripActivity, MaterialTextView noPeopleFound) {
        this.activity = createTripActivity;
        this.view = noPeopleFound;
    }

    @Override
    final public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    view.setVisibility(View.GONE);
                    // Cleared only when there are new rows, so each search replaces the previous
                    // results instead of adding to them.
                    activity.searchResults.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FriendBean friendBean = new FriendBean();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        boolean addedPerson = false;
                        // Compares against every already-added friend, ignoring case; for example
                        // an added id "12" and a returned id "12" give a checked bean.
                        for (FriendBean f : activity.friendBeanAddedList) {
                            if (f.getId().equalsIgnoreCase(jsonObject2.getString("id"))) {
                                addedPerson = true;
                            }
                        }
                        if (!addedPerson) {
                            jsonObject2.optString("name");
                            friendBean.setCheck(false);
                        } else {
                            jsonObject2.optString("name");
                            friendBean.setCheck(true);
                        }
                        friendBean.setId(jsonObject2.getString("id"));
                        // optString yields an empty string for a missing name or picture, while a
                        // missing id has already thrown at getString.
                        friendBean.setName(jsonObject2.optString("name"));
                        friendBean.setProfile_pic(jsonObject2.optString("profile_pic"));
                        activity.searchResults.add(friendBean);
                    }
                    activity.friendSearchAdapter.notifyDataSetChanged();
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            // A failure partway through leaves searchResults rebuilt only in part; the adapter
            // is notified of what was built.
            activity.friendSearchAdapter.notifyDataSetChanged();
            ex.printStackTrace();
        }
    }
}
