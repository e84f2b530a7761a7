/*
 * Parses one page of the friend's-friends response and appends it to FriendFriendActivity's
 * friends list. It first dismisses the progress dialog and stops the refresh spinner. When
 * "return" is true, each element of "data" becomes a MyFriends with optional user and friend
 * details, and the adapter is notified once after the loop. An empty page shows the empty view
 * only when nothing was loaded before.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.MyFriends;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendsResponseListener implements Response.Listener {

    @Override
    public final void onResponse(Object o) {

        String t = (String) o;
        MyUtils.dismisProgressDialog();
        activity.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject1 = new JSONObject(t);

            // A missing key throws into the catch below; false leaves the list and empty view as
            // they were.
            boolean isSuccess = jsonObject1.getBoolean("return");

            if (isSuccess) {

                JSONArray jsonArray = jsonObject1.getJSONArray("data");

                if (jsonArray.length() != 0) {
                    activity.emptyView.setVisibility(View.GONE);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jObj = jsonArray
                                .getJSONObject(i);

                        MyFriends friends = new MyFriends();
                        friends.setId(jObj.getInt("id"));
                        friends.setUserId(jObj.getInt("user_id"));
                        friends.setFriendId(jObj.getInt("friend_id"));
                        friends.setTime(jObj.getString("time"));
                        friends.setStatus(jObj.getString("status"));

                        // Checking both has and isNull means a missing key or a JSON null leaves
                        // the user unset instead of throwing.
                        if (jObj.has("user") && !jObj.isNull("user")) {
                            UserDetailModel userDetailModel = new UserDetailModel();

                            JSONObject userObject = jObj.getJSONObject("user");

                            userDetailModel.setUserId(userObject.getInt("id"));
                            userDetailModel.setName(userObject.getString("name"));
                            userDetailModel.setProfile_pic_url(userObject.getString("profile_pic"));
                            friends.setUser(userDetailModel);
                        }

                        if (jObj.has("friend") && !jObj.isNull("friend")) {
                            UserDetailModel userDetailModel = new UserDetailModel();

                            JSONObject userObject = jObj.getJSONObject("friend");

                            userDetailModel.setUserId(userObject.getInt("id"));
                            userDetailModel.setName(userObject.getString("name"));
                            userDetailModel.setProfile_pic_url(userObject.getString("profile_pic"));
                            friends.setFriend(userDetailModel);
                        }



                        // Added only after all its fields parse, so a failing element is never
                        // half added.
                        activity.friends.add(friends);
                    }

                    activity.adapter.notifyDataSetChanged();
                } else {
                    // Example: page 3 returns [] after 40 items are shown, so the empty view stays
                    // hidden; if page 1 returns [], "No data found" appears.
                    if(activity.friends.size() != 0) {
                        activity.emptyView.setVisibility(View.GONE);
                    } else {
                        activity.emptyView.setText("No data found");
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
            // A missing or mistyped field stops the page here. Items added before it stay in the
            // list and are notified.
            e.printStackTrace();
            activity.adapter.notifyDataSetChanged();
        }
    }
    public FriendsResponseListener(FriendFriendActivity mainActivityInstance) {
        activity = mainActivityInstance;
    }

    public final FriendFriendActivity activity;
}
