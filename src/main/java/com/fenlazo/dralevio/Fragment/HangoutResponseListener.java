/*
 * Turns a hangout page response into HangoutBean items for FriendHangoutFragment. Only a "message"
 * of "Success" is processed, and its "data" object holds the paged "data" array. Each hangout
 * takes its required fields, an optional tag list with optional friend details, and the optional
 * posting user. It is then appended to the fragment's list, with one adapter refresh after the
 * loop. An empty page leaves the list alone and shows the no-data view only when nothing has been
 * loaded yet.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HangoutResponseListener implements Response.Listener {

    public final FriendHangoutFragment hangoutFragment;

    public HangoutResponseListener(FriendHangoutFragment hangoutFragment) {
        this.hangoutFragment=hangoutFragment;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        // Stopped first so the refresh spinner ends even when the message is not "Success" or
        // parsing fails.
        hangoutFragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject json = new JSONObject(response);
            String message = json.getString("message");
            // Any other message leaves the list and the no-data view unchanged.
            if (message.equals("Success")) {
                JSONObject data = json.getJSONObject("data");
                JSONArray hangoutsArray = data.getJSONArray("data");
                if (hangoutsArray.length() > 0) {
                    hangoutFragment.noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < hangoutsArray.length(); i++) {
                        // A hangout with a missing required field is skipped; the rest of the page is kept.
                        try {
                        JSONObject obj = hangoutsArray.getJSONObject(i);
                        HangoutBean hb = new HangoutBean();
                        hb.setId(obj.getString("id"));
                        hb.setUser_id(obj.getString("user_id"));
                        hb.setCover_image(obj.getString("cover_image"));
                        hb.setTitle(obj.getString("title"));
                        hb.setLocation_address(obj.getString("location_address"));
                        hb.setLatitude(obj.getString("latitude"));
                        hb.setLongitude(obj.getString("longitude"));
                        hb.setPlace_id(obj.getString("place_id"));
                        hb.setDatetime(obj.getString("datetime"));

                        try {
                            // Tags have their own catch. A missing "tags" array or a faulty tag
                            // drops every tag of this hangout, but the hangout itself is still
                            // added.
                            JSONArray tagsj = obj.getJSONArray("tags");
                            if (tagsj.length() > 0) {
                                ArrayList<HangoutTags> list_tags = new ArrayList<>();
                                for (int j = 0; j < tagsj.length(); j++) {
                                    JSONObject objtag = tagsj.getJSONObject(j);
                                    HangoutTags hgTags = new HangoutTags();
                                    hgTags.setId(objtag.getString("id"));
                                    hgTags.setFriend_id(objtag.getString("friend_id"));
                                    // A tag whose friend is absent or JSON null keeps only its id
                                    // and friend_id, because hangout_id is read only inside this
                                    // branch.
                                    if (objtag.has("friend") && !objtag.isNull("friend")) {
                                        JSONObject friendj = objtag.getJSONObject("friend");
                                        UserBean tagsUser = new UserBean();
                                        tagsUser.setId(friendj.getString("id"));
                                        tagsUser.setName(friendj.getString("name"));
                                        tagsUser.setProfile_pic(friendj.getString("profile_pic"));
                                        hgTags.setUserBean(tagsUser);

                                        hgTags.setHangout_id(objtag.getString("hangout_id"));
                                    }
                                    list_tags.add(hgTags);
                                }
                                // Set only when at least one tag exists, so an empty array leaves
                                // the bean's tag list at whatever HangoutBean starts with.
                                hb.setTagsList(list_tags);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This lies outside the tag catch. A present user missing id, name, email
                        // or profile_pic therefore throws to the per-hangout catch and skips the
                        // whole hangout, while an absent or null user just leaves it unset.
                        if (obj.has("user") && !obj.isNull("user")) {
                            JSONObject friendj = obj.getJSONObject("user");
                            UserBean tagsUser = new UserBean();
                            tagsUser.setId(friendj.getString("id"));
                            tagsUser.setName(friendj.getString("name"));
                            tagsUser.setEmail(friendj.getString("email"));
                            tagsUser.setProfile_pic(friendj.getString("profile_pic"));
                            hb.setUserBean(tagsUser);
                        }
                        hangoutFragment.list.add(hb);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Called once per page after all appends, even if every hangout was skipped.
                    hangoutFragment.hangoutAdapter.notifyDataSetChanged();
                } else {
                    // When a later page comes back empty, the rows already loaded stay visible. An
                    // empty first page shows the no-data view.
                    if (hangoutFragment.list.size() > 0){
                        hangoutFragment.noDataView.setVisibility(View.GONE);

                    } else {
                        hangoutFragment.noDataView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception excp) {
            // Also catches a body that is not a String, and a missing "message" or "data", so no
            // such response reaches the caller.
            excp.printStackTrace();
        }
    }
}
