/*
 * Parses one page of a friend's muse list and appends it to the fragment's museList. The response
 * string is read as JSON, and when its "return" flag is true the items under data.data become
 * MuseModel objects. Each gets a UserBean built from its nested user object, and the adapter is
 * notified once per page. Page numbering lives in FriendMuseFragment; this listener only appends,
 * so the fragment clears museList before a refresh.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;
import com.android.volley.Response;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.UserBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FriendMuseResponseListener implements Response.Listener {
    public final FriendMuseFragment fragment;

    public FriendMuseResponseListener(FriendMuseFragment friendMuseFragment) {
        this.fragment = friendMuseFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        // StringRequest delivers the body as a String, so this cast holds for requests built by
        // FriendMuseRequest.
        String response = (String) obj;
        // The spinner stops before parsing, so it stops even when the body is not valid JSON.
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "return" key throws JSONException and lands in the catch. A false flag
            // shows noDataText even when earlier pages are already listed.
            if (jsonObject.getBoolean("return")) {
                // Items sit two levels down, under data and then data again.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                // An empty page shows noDataText only when nothing is loaded yet. Past the last
                // page, existing items stay and the text is hidden.
                if (jsonArray.length() == 0) {
                    if (this.fragment.museList == null || this.fragment.museList.size() <= 0) {
                        this.fragment.noDataText.setVisibility(View.VISIBLE);
                    } else {
                        this.fragment.noDataText.setVisibility(View.GONE);
                    }
                } else {
                    this.fragment.noDataText.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MuseModel museModel = new MuseModel();
                        // Every key read below is required. A missing one throws JSONException,
                        // which ends the loop. Posts already added stay in museList, and the
                        // catch notifies the adapter of them.
                        JSONObject item = jsonArray.getJSONObject(i);
                        museModel.setId(item.getString("id"));
                        museModel.setUser_id(item.getString("user_id"));
                        museModel.setPhoto(item.getString("photo"));
                        museModel.setCountry_id(item.getString("country_id"));
                        museModel.setTime(item.getString("time"));
                        museModel.setLikes_count(item.getString("likes_count"));
                        museModel.setTitle(item.getString("title"));
                        museModel.setTrip_count(item.getString("trip_count"));
                        museModel.setType(item.getString("type"));
                        museModel.setComments_count(item.getString("comments_count"));
                        JSONObject user = item.getJSONObject("user");
                        UserBean userBean = new UserBean();
                        userBean.setId(user.getString("id"));
                        userBean.setName(user.getString("name"));
                        userBean.setEmail(user.getString("email"));
                        userBean.setCounter(user.getString("country"));
                        userBean.setProfile_pic(user.getString("profile_pic"));
                        museModel.setUserBeans(userBean);
                        this.fragment.museList.add(museModel);
                    }
                    // One notice per page, after every item is added.
                    this.fragment.museAdapter.notifyDataSetChanged();
                }
            } else {
                this.fragment.noDataText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.fragment.museAdapter.notifyDataSetChanged();
        }
    }
}
