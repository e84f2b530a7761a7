/*
 * Parses the hangout grid reply into HangoutBeans, appends them to MyHongoutGridFragment's static
 * list, then notifies the fragment's adapter. Only a "message" of exactly "Success" is acted on,
 * and the entries sit in data.data. Each hangout's string fields and its tags array are required.
 * Tags become HangoutTags that may carry a friend.
 */
package com.fenlazo.dralevio.Fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HangoutResponseListener3 implements Response.Listener<String> {
    /**
     * The fragment whose spinner, empty-state view and adapter this listener updates.
     */
    public final MyHongoutGridFragment fragment;
    @Override
    public void onResponse(String response) {
        // Stopped before parsing, so the spinner ends whatever the reply holds.
        fragment.swipeRefreshLayout.setRefreshing(false);
        // Parse errors are logged. Hangouts added before the error stay in the list, and the
        // adapter is notified of them.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("message");
            // Any other message, such as "Failed", leaves the list and the empty-state view
            // untouched. A missing "message" key throws into the catch.
            if (message.equals("Success")) {
                JSONArray data = jsonObject.getJSONObject("data").getJSONArray("data");
                // A non-empty page hides the no-data view before adding rows. An empty one shows
                // it with whatever text it already holds, because this listener never sets that
                // text.
                if (data.length() > 0) {
                    fragment.noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject dl = data.getJSONObject(i);
                        HangoutBean hangoutBean = new HangoutBean();
                        hangoutBean.setId(dl.getString("id"));
                        hangoutBean.setUser_id(dl.getString("user_id"));
                        hangoutBean.setCover_image(dl.getString("cover_image"));
                        hangoutBean.setTitle(dl.getString("title"));
                        hangoutBean.setLocation_address(dl.getString("location_address"));
                        hangoutBean.setLatitude(dl.getString("latitude"));
                        hangoutBean.setLongitude(dl.getString("longitude"));
                        hangoutBean.setPlace_id(dl.getString("place_id"));
                        hangoutBean.setDatetime(dl.getString("datetime"));
                        // tags must be present as an array. An empty one skips setTagsList, so the
                        // bean's tag list is never assigned.
                        JSONArray tags = dl.getJSONArray("tags");
                        if (tags.length() > 0) {
                            ArrayList<HangoutTags> tagsArrayList = new ArrayList<>();
                            for (int j = 0; j < tags.length(); j++) {
                                JSONObject tagsObject = tags.getJSONObject(j);
                                HangoutTags hangoutTags = new HangoutTags();
                                hangoutTags.setId(tagsObject.getString("id"));
                                hangoutTags.setFriend_id(tagsObject.getString("friend_id"));
                                // friend is optional per tag. hangout_id is read only when friend
                                // is present, so a tag without a friend gets no hangout id.
                                if (tagsObject.has("friend") && !tagsObject.isNull("friend")) {
                                    JSONObject friend = tagsObject.getJSONObject("friend");
                                    UserBean userBean = new UserBean();
                                    userBean.setId(friend.getString("id"));
                                    userBean.setName(friend.getString("name"));
                                    userBean.setProfile_pic(friend.getString("profile_pic"));
                                    hangoutTags.setUserBean(userBean);
                                    hangoutTags.setHangout_id(tagsObject.getString("hangout_id"));
                                }
                                tagsArrayList.add(hangoutTags);
                            }
                            hangoutBean.setTagsList(tagsArrayList);
                        }
                        // This is written to the static list, the same instance the adapter
                        // received in initView.
                        MyHongoutGridFragment.list.add(hangoutBean);
                    }
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.noDataView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.e("HangoutResponseListener3", "Failed to parse hangout list", e);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public HangoutResponseListener3(MyHongoutGridFragment fragment) {
        this.fragment =fragment;
    }
}
