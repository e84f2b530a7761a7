/*
 * Parses a traveller search response into suggestion models and appends them to the fragment's
 * result list. The spinner is stopped before parsing, so it stops even for malformed JSON. An
 * empty "travellerUsers" array shows the no-data view instead of changing the list.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.FriendDataModel;
import com.fenlazo.dralevio.Model.FriendsSuggestionModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchTravellersResponseListener implements Response.Listener {
    public final  SearchTravellersFragment fragment;

    @Override
    public final void onResponse(Object jsonObject) {
        // The body arrives as a String because the paired request is a StringRequest.
        String response = (String) jsonObject;
        fragment.swipeRefresh.setRefreshing(false);
        String tag = fragment.tag;

        try {
            JSONObject jobject = new JSONObject(response);
            JSONArray jarray = jobject.getJSONArray("travellerUsers");
            // Results are appended, not replaced. Callers clear the list before searching, so a
            // response with an empty array leaves the list empty and shows the no-data view.
            if (jarray.length() != 0) {
                fragment.noDataView.setVisibility(View.GONE);
                for (int i = 0; i < jarray.length(); i++) {
                    FriendsSuggestionModel model = new FriendsSuggestionModel();
                    JSONObject object = jarray.getJSONObject(i);
                    model.setId(object.getString("usersId"));
                    model.setName(object.getString("name"));
                    model.setProfile_pic(object.getString("profile_pic"));
                    model.setIs_friend(object.getString("is_follow"));
                    // "friends_data" is optional: if it is absent or JSON null, the model has no
                    // friend data. Any other value must be an object with "user_id" and "status",
                    // or parsing throws.
                    if (object.has("friends_data") && !object.isNull("friends_data")) {
                        JSONObject friendDataObject = object.getJSONObject("friends_data");

                        FriendDataModel friendDataModel = new FriendDataModel();
                        friendDataModel.setUser_id(friendDataObject.getString("user_id"));
                        friendDataModel.setStatus(friendDataObject.getString("status"));
                        model.setFriendDataModel(friendDataModel);
                    }
                    fragment.searchResults.add(model);
                }
                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.noDataView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public SearchTravellersResponseListener(SearchTravellersFragment fragment) {
        this.fragment = fragment;
    }
}
