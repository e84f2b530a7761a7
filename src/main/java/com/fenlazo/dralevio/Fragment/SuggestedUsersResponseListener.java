/*
 * Parses a page of suggested users, appends them to the adapter's trending list, and then
 * refreshes only that header section. If the "return" flag is false, or "data" is missing, null or
 * empty, noMoreSuggestions is set on the fragment instead.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SuggestedUsersResponseListener implements Response.Listener {
    public final  SecondTabFriendfeeds fragment;

    @Override
    public final void onResponse(Object jsonObject) {
        String response = (String) jsonObject;
        // Cleared before parsing, so even a malformed body ends the loading state.
        fragment.isLoading = false;

        try {
            JSONObject jObj = new JSONObject(response);
            boolean success = jObj.getBoolean("return");

            if (success){
                if (jObj.has("data") && !jObj.isNull("data")) {
                    JSONArray data = jObj.getJSONArray("data");
                    if (data.length()>0){
                        for (int i = 0; i < data.length(); i++) {

                            JSONObject object = data.getJSONObject(i);

                            UserBean model = new UserBean();

                            model.setId(object.getString("id"));
                            model.setName(object.getString("name"));
                            model.setProfile_pic(object.getString("profile_pic"));
                            // The "country" value is stored through setCounter.
                            model.setCounter(object.getString("country"));

                            // Users are appended, so a later page extends the header list instead
                            // of replacing it. The header is notified once, after the loop.
                            fragment.friendsAdapter.getListTrendingMemory().add(model);
                        }
                        fragment.friendsAdapter.notifyHeaderTrendingAdapter();
                    }
                    else {
                        fragment.noMoreSuggestions = true;
                    }
                }else {
                    fragment.noMoreSuggestions = true;
                }
            }else {
                fragment.noMoreSuggestions = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.friendsAdapter.notifyHeaderTrendingAdapter();
        }
    }

    public SuggestedUsersResponseListener(SecondTabFriendfeeds friendfeeds) {
        this.fragment = friendfeeds;
    }
}
