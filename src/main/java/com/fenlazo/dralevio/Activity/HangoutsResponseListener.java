/*
 * Parses one page of a friend's hangouts and appends it to FriendHangoutActivity's hangouts list.
 * The body must have message "Success" and an object "data" whose own "data" array holds the
 * hangouts. Each hangout becomes a HangoutBean, with its owner in a FriendHangoutUserModel and any
 * tags as HangoutTags whose friend is a UserBean. The adapter is notified once after the page, or
 * from the catch block when parsing stops part way.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.FriendHangoutUserModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HangoutsResponseListener implements Response.Listener {
    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any other message leaves the list and the empty view unchanged; a missing key throws
            // into the catch below.
            if (jsonObject.getString("message").equals("Success")) {
                JSONObject dataJSONObject = jsonObject.getJSONObject("data");

                // The array is nested one level, as in
                // {"message":"Success","data":{"data":[...]}}.
                JSONArray jsonArray = dataJSONObject.getJSONArray("data");

                if (jsonArray.length() > 0) {

                    activity.emptyView.setVisibility(View.GONE);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        HangoutBean bean = new HangoutBean();
                        bean.setId(object.getString("id"));
                        bean.setUser_id(object.getString("user_id"));

                        bean.setCover_image(object.getString("cover_image"));
                        bean.setTitle(object.getString("title"));
                        bean.setLocation_address(object.getString("location_address"));
                        bean.setLatitude(object.getString("latitude"));
                        bean.setLongitude(object.getString("longitude"));
                        bean.setPlace_id(object.getString("place_id"));
                        bean.setDatetime(object.getString("datetime"));


                        // Read with getJSONObject and no null check, so a hangout whose user is
                        // missing or null throws and ends the page at that item.
                        JSONObject userObject = object.getJSONObject("user");

                        FriendHangoutUserModel friendHangoutUserModel = new FriendHangoutUserModel();

                        friendHangoutUserModel.setId(userObject.getInt("id"));
                        friendHangoutUserModel.setName(userObject.getString("name"));
                        friendHangoutUserModel.setEmail(userObject.getString("email"));
                        friendHangoutUserModel.setMobile(userObject.getString("mobile"));
                        friendHangoutUserModel.setProfile_pic(userObject.getString("profile_pic"));

                        bean.setFriendHangoutUserModel(friendHangoutUserModel);

                        JSONArray tagsArray = object.getJSONArray("tags");
                        // With no tags setTagsList is never called, so the bean's tag list stays
                        // as HangoutBean initialises it.
                        if (tagsArray.length() > 0) {
                            ArrayList<HangoutTags> tagsList = new ArrayList<>();
                            for (int j = 0; j < tagsArray.length(); j++) {
                                JSONObject tagsObject = tagsArray.getJSONObject(j);
                                HangoutTags tagsBean = new HangoutTags();
                                tagsBean.setId(tagsObject.getString("id"));
                                tagsBean.setFriend_id(tagsObject.getString("friend_id"));

                                JSONObject friendObject = tagsObject.getJSONObject("friend");
                                UserBean friendBean = new UserBean();
                                friendBean.setId(friendObject.getString("id"));
                                friendBean.setName(friendObject.getString("name"));
                                friendBean.setProfile_pic(friendObject.getString("profile_pic"));
                                tagsBean.setUserBean(friendBean);
                                tagsBean.setHangout_id(tagsObject.getString("hangout_id"));
                                tagsList.add(tagsBean);
                            }
                            bean.setTagsList(tagsList);

                        }
                        // Added only after every field and tag has parsed, so a failing item is
                        // never half added.
                        activity.hangouts.add(bean);
                    }
                    activity.adapter.notifyDataSetChanged();

                } else {
                    // Shown whenever the page is empty, even when earlier pages are already in the
                    // list.
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            }

        }catch (Exception e ) {
            e.printStackTrace();
            // Items added before the failure still reach the screen.
            activity.adapter.notifyDataSetChanged();
        }
    }
    public HangoutsResponseListener(FriendHangoutActivity mainActivityInstance) {
        activity = mainActivityInstance;
    }

    public final FriendHangoutActivity activity;
}
