/*
 * Parses one page of the hangout explore response into HangoutBean objects and appends them to the
 * fragment's shared list, which its adapter displays. The spinner is stopped first, whatever the
 * outcome. Only a response whose "return" flag is true is read; otherwise the list and empty-state
 * view are left as they were. A missing required key or malformed JSON ends parsing at that item,
 * and the adapter is still refreshed so items already appended appear.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HangoutResponseListener4 implements Response.Listener {
    public final UnknownFragmentFragment fragment;

    public HangoutResponseListener4(UnknownFragmentFragment unknownFragmentFragment) {
        this.fragment = unknownFragmentFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Done before parsing so the pull-to-refresh spinner stops even when the body fails to
        // parse.
        this.fragment.refreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                // Items sit two levels deep, under data.data, not directly under data.
                JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("data");

                if (dataArray.length() > 0) {
                    this.fragment.noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject data = dataArray.getJSONObject(i);
                        HangoutBean hangoutBean = new HangoutBean();
                        // Every hangout field here is required; a missing key throws and stops
                        // this and all later items on the page.
                        hangoutBean.setId(data.getString("id"));
                        hangoutBean.setUser_id(data.getString("user_id"));
                        hangoutBean.setCover_image(data.getString("cover_image"));
                        hangoutBean.setTitle(data.getString("title"));
                        hangoutBean.setLocation_address(data.getString("location_address"));
                        hangoutBean.setLatitude(data.getString("latitude"));
                        hangoutBean.setLongitude(data.getString("longitude"));
                        hangoutBean.setPlace_id(data.getString("place_id"));
                        hangoutBean.setDatetime(data.getString("datetime"));
                        //tags
                        if (data.has("tags") && !data.isNull("tags")) {
                            // Tags are optional: an absent or null key, or an empty array, leaves
                            // the bean's tag list unset rather than empty.
                            JSONArray tagsArray = data.getJSONArray("tags");
                            if (tagsArray.length() > 0) {
                                ArrayList<HangoutTags> tagsList = new ArrayList<HangoutTags>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    JSONObject tagsData = tagsArray.getJSONObject(j);
                                    HangoutTags hangoutTags = new HangoutTags();
                                    hangoutTags.setId(tagsData.getString("id"));
                                    hangoutTags.setFriend_id(tagsData.getString("friend_id"));
                                    hangoutTags.setHangout_id(tagsData.getString("hangout_id"));
                                    // A tag's friend is optional and carries only id, name and
                                    // picture, no email.
                                    if (tagsData.has("friend") && !tagsData.isNull("friend")) {
                                        JSONObject userData = tagsData.getJSONObject("friend");
                                        UserBean userBean = new UserBean();
                                        userBean.setId(userData.getString("id"));
                                        userBean.setName(userData.getString("name"));
                                        userBean.setProfile_pic(userData.getString("profile_pic"));
                                        hangoutTags.setUserBean(userBean);
                                    }
                                    tagsList.add(hangoutTags);
                                }
                                hangoutBean.setTagsList(tagsList);
                            }
                        }
                        // The posting user is optional too; without it the bean has no UserBean.
                        if (data.has("user") && !data.isNull("user")) {
                            JSONObject userData = data.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            userBean.setId(userData.getString("id"));
                            userBean.setName(userData.getString("name"));
                            userBean.setEmail(userData.getString("email"));
                            userBean.setProfile_pic(userData.getString("profile_pic"));
                            hangoutBean.setUserBean(userBean);
                        }
                        this.fragment.list.add(hangoutBean);
                    }

                    // One full refresh after the whole page is appended, rather than one per item.
                    this.fragment.hangoutAdapter.notifyDataSetChanged();
                } else if (fragment.list.size() > 0) {
                    fragment.noDataView.setVisibility(View.GONE);
                } else {
                    fragment.noDataView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ignored) {
            // Shows whatever items were appended before the failure.
            this.fragment.hangoutAdapter.notifyDataSetChanged();
        }
    }
}
