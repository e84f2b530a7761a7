/*
 * Parses one page of friend suggestions from the server's JSON reply, appends them to the
 * activity's shared list and refreshes the adapter. The reply needs a boolean return flag and a
 * data array of objects with id, name and profile_pic, and each object becomes a UserBean. The
 * overlay is hidden before parsing, so it is hidden on every outcome.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendsSuggestionListener implements Response.Listener {
    public final ViewFriendsSuggestionActivity activity;

    @Override
    public final void onResponse(Object instantData) {
        // The request is a StringRequest, so the body arrives as a String.
        String response = (String) instantData;
        activity.progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject1 = new JSONObject(response);
            // When return is false, nothing is added and the no-data text is left as it was.
            if (jsonObject1.getBoolean("return")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("data");
                if (jsonArray.length() > 0) {
                    activity.noDataTextView.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        UserBean user = new UserBean();
                        user.setId(jsonObject.getString("id"));
                        user.setName(jsonObject.getString("name"));
                        user.setProfile_pic(jsonObject.getString("profile_pic"));
                        activity.suggestions.add(user);
                    }
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // An empty page that follows earlier pages keeps the list showing. The no-data
                    // text appears only when nothing has been loaded at all.
                    if (activity.suggestions.size() > 0) {
                        activity.noDataTextView.setVisibility(View.GONE);
                    } else {
                        activity.noDataTextView.setVisibility(View.VISIBLE);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Users parsed before a malformed entry stay in the list, so the adapter is still
            // refreshed to show them.
            activity.adapter.notifyDataSetChanged();
        }

    }

    public FriendsSuggestionListener(ViewFriendsSuggestionActivity activity) {
        super();
        this.activity = activity;
    }
}
