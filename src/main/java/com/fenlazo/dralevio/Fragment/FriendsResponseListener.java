/*
 * Parses one page of the friends reply, appends its entries to the fragment's shared friendsList,
 * then refreshes the adapter and the empty-state text. It writes straight into MyFriendsFragment's
 * public fields (swipeRefreshLayout, noDataView, friendsList, adapter) and into the activity's
 * static title. The fragment's views must therefore exist when a reply arrives. A reply is acted
 * on only when its "return" flag is true, and the page's entries sit in its "data" array.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.FriendsActivity;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Model.MyFriends;
import com.fenlazo.dralevio.Model.UserDetailModel;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendsResponseListener implements Response.Listener<String> {

    public FriendsResponseListener(MyFriendsFragment fragment) {
        this.fragment = fragment;
    }

    public final MyFriendsFragment fragment;

    @Override
    public final void onResponse(String response) {
        // The spinner is stopped before any parsing, so it ends even when the body is malformed or
        // "return" is false.
        fragment.swipeRefreshLayout.setRefreshing(false);
        try {

            JSONObject jsonObject = new JSONObject(response);
            // When "return" is false nothing else changes: no rows, no title and no empty-state
            // update. A missing "return" key throws into the catch.
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    fragment.noDataView.setVisibility(View.GONE);
                    // The count is this page's length, not the list total. A second page of 7
                    // entries sets "My Friends (7)" even with 17 rows listed.
                    FriendsActivity.titleTv.setText("My Friends (" + jsonArray.length() + ")");
                    int i = 0;
                    int count = jsonArray.length();

                    while (i < count) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        MyFriends friends = new MyFriends();
                        // id, user_id, friend_id, time and status are required. If one is missing,
                        // the catch drops the rest of the page; entries added before it stay, and
                        // the adapter is notified of them.
                        friends.setId(jsonObj.getInt("id"));
                        friends.setUserId(jsonObj.getInt("user_id"));
                        friends.setFriendId(jsonObj.getInt("friend_id"));
                        friends.setTime(jsonObj.getString("time"));
                        friends.setStatus(jsonObj.getString("status"));
                        // user and friend are optional, so a missing or JSON null key leaves that
                        // side unset. Once present, its id, name and profile_pic are all required.
                        if (jsonObj.has("user") && !jsonObj.isNull("user")) {
                            UserDetailModel userModel = new UserDetailModel();
                            JSONObject userObject = jsonObj.getJSONObject("user");
                            userModel.setUserId(userObject.getInt("id"));
                            userModel.setName(userObject.getString("name"));
                            userModel.setProfile_pic_url(userObject.getString("profile_pic"));
                            friends.setUser(userModel);
                        }

                        if (jsonObj.has("friend") && !jsonObj.isNull("friend")) {
                            UserDetailModel friendModel = new UserDetailModel();
                            JSONObject friendObject = jsonObj.getJSONObject("friend");
                            friendModel.setUserId(friendObject.getInt("id"));
                            friendModel.setName(friendObject.getString("name"));
                            friendModel.setProfile_pic_url(friendObject.getString("profile_pic"));
                            friends.setFriend(friendModel);
                        }

                        // Both variables are reused for the two trips. Each block builds a fresh
                        // TripBean, so trip1 and trip2 never share an object.
                        TripBean tripBean;
                        JSONObject tripObject;
                        // trip1 goes to setTripBean and trip2 to setTripBean2. Both are optional,
                        // but a present trip needs all eighteen fields, read with getString so
                        // numeric values come back as their text.
                        if (jsonObj.has("trip1") && !jsonObj.isNull("trip1")) {
                            tripObject = jsonObj.getJSONObject("trip1");
                            tripBean = new TripBean();
                            tripBean.setId(tripObject.getString("id"));
                            tripBean.setUser_id(tripObject.getString("user_id"));
                            tripBean.setTitle(tripObject.getString("title"));
                            tripBean.setTrip_category(tripObject.getString("trip_category"));
                            tripBean.setCover_img(tripObject.getString("cover_img"));
                            tripBean.setStart_location(tripObject.getString("start_location"));
                            tripBean.setEnd_location(tripObject.getString("end_location"));
                            tripBean.setStart_lat(tripObject.getString("start_lat"));
                            tripBean.setStart_lng(tripObject.getString("start_lng"));
                            tripBean.setEnd_lat(tripObject.getString("end_lat"));
                            tripBean.setEnd_lng(tripObject.getString("end_lng"));
                            tripBean.setCity(tripObject.getString("city"));
                            tripBean.setState(tripObject.getString("state"));
                            tripBean.setCountry(tripObject.getString("country"));
                            tripBean.setStart_time(tripObject.getString("start_time"));
                            tripBean.setEnd_time(tripObject.getString("end_time"));
                            tripBean.setParent_id(tripObject.getString("parent_id"));
                            tripBean.setTime(tripObject.getString("time"));
                            friends.setTripBean(tripBean);
                        }

                        if (jsonObj.has("trip2") && !jsonObj.isNull("trip2")) {
                            tripObject = jsonObj.getJSONObject("trip2");
                            tripBean = new TripBean();
                            tripBean.setId(tripObject.getString("id"));
                            tripBean.setUser_id(tripObject.getString("user_id"));
                            tripBean.setTitle(tripObject.getString("title"));
                            tripBean.setTrip_category(tripObject.getString("trip_category"));
                            tripBean.setCover_img(tripObject.getString("cover_img"));
                            tripBean.setStart_location(tripObject.getString("start_location"));
                            tripBean.setEnd_location(tripObject.getString("end_location"));
                            tripBean.setStart_lat(tripObject.getString("start_lat"));
                            tripBean.setStart_lng(tripObject.getString("start_lng"));
                            tripBean.setEnd_lat(tripObject.getString("end_lat"));
                            tripBean.setEnd_lng(tripObject.getString("end_lng"));
                            tripBean.setCity(tripObject.getString("city"));
                            tripBean.setState(tripObject.getString("state"));
                            tripBean.setCountry(tripObject.getString("country"));
                            tripBean.setStart_time(tripObject.getString("start_time"));
                            tripBean.setEnd_time(tripObject.getString("end_time"));
                            tripBean.setParent_id(tripObject.getString("parent_id"));
                            tripBean.setTime(tripObject.getString("time"));
                            friends.setTripBean2(tripBean);
                        }

                        // An entry is appended only after all its fields have parsed, so a failing
                        // entry is never half added.
                        fragment.friendsList.add(friends);
                        i++;
                    }

                    // One notify covers the whole page, because the adapter was built on this same
                    // list in onCreateView.
                    fragment.adapter.notifyDataSetChanged();
                } else if (fragment.friendsList.size() != 0) {
                    // An empty page after earlier pages keeps the existing rows on show with the
                    // no-data text hidden. Nothing was added, so no notify is made.
                    fragment.noDataView.setVisibility(View.GONE);
                } else {
                    // An empty first page, with nothing listed yet, sets and shows the "No data
                    // found" text.
                    fragment.noDataView.setText("No data found");
                    fragment.noDataView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A body that is not JSON, or that lacks "return" or "data", also lands here. The list
            // is then unchanged, and the notify just redraws the current rows.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
