/*
 * Turns the JSON reply of a hangout list request into HangoutBean items for the fragment.
 * onResponse stops the refresh spinner and checks that the message is exactly "Success". It then
 * walks data.data: for each item it reads the required scalar fields, then the two optional user
 * lists and the tags, each in its own try, then the owner's user object, and appends the bean. The
 * inner tries keep one bad sub-list from dropping the hangout. A failure in the scalar fields or
 * the owner ends the whole loop. The adapter is notified once after the loop, or from the outer
 * catch.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a response shaped like {"message":"Success","data":{"data":[...]}}. It appends one
 * HangoutBean per item to the fragment's list as it was when the request went out, so a view rebuilt
 * meanwhile, whose new request fills its new list, gets no second copy.
 */
public final class HangoutResponseListener2 implements Response.Listener<String> {
    /**
     * Read when the reply arrives, so spinner, notice and adapter are those of the view current
     * then, while items go to the list captured below.
     */
    public final HangoutFragment fragment;
    public final List<HangoutBean> list;

    public HangoutResponseListener2(HangoutFragment fragment) {
        this.fragment = fragment;
        // onRefresh empties this same object in place rather than replacing it, so a reply to a
        // refresh request still lands in the shown list.
        this.list = fragment.list;
    }

    @Override
    public void onResponse(String response) {
        // Stopped before parsing so the spinner ends even when the message differs or parsing
        // throws.
        fragment.swipeRefresh.setRefreshing(false);
        try {
            JSONObject reader = new JSONObject(response);
            // getString throws when "message" is missing, sending the reply to the outer catch
            // with nothing appended.
            String msgResponse = reader.getString("message");
            // Exact and case-sensitive; any other message leaves the list, the adapter and the
            // no-data text as they were.
            if (msgResponse.equals("Success")) {
                JSONObject getData = reader.getJSONObject("data");
                // The items sit one level down, under data.data; a missing or non-object "data"
                // throws into the outer catch.
                JSONArray dataArray = getData.getJSONArray("data");
                // An empty page adds nothing and does not notify the adapter; after a refresh the
                // adapter was already told the list was cleared.
                if (dataArray.length() > 0) {
                    // Hidden only here, on a page with items; failed or non-Success replies leave
                    // it as it was.
                    fragment.noDataText.setVisibility(View.GONE);
                    // Each pass builds one bean, and it enters the list only at the end of the
                    // pass, so a bean whose reading failed is never added.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        HangoutBean hangoutBean = new HangoutBean();
                        // These getString reads have no catch of their own, so a missing key ends
                        // the whole loop. Example: three items where the second lacks "like_count"
                        // leave one new bean in the list, since the second is never added and the
                        // third never read. Android's getString also turns numbers into text.
                        hangoutBean.setId(dataObject.getString("id"));
                        hangoutBean.setUser_id(dataObject.getString("user_id"));
                        hangoutBean.setCover_image(dataObject.getString("cover_image"));
                        hangoutBean.setTitle(dataObject.getString("title"));
                        hangoutBean.setLocation_address(dataObject.getString("location_address"));
                        hangoutBean.setLatitude(dataObject.getString("latitude"));
                        hangoutBean.setLongitude(dataObject.getString("longitude"));
                        hangoutBean.setPlace_id(dataObject.getString("place_id"));
                        hangoutBean.setDatetime(dataObject.getString("datetime"));
                        // optString gives "" for a missing "time" instead of ending the loop.
                        hangoutBean.setTime(dataObject.optString("time"));
                        hangoutBean.setComment_count(dataObject.getString("comment_count"));
                        hangoutBean.setLike_count(dataObject.getString("like_count"));


                        // Catches only JSONException, so a bad or partial user list leaves this
                        // bean without one while the hangout is still added.
                        try {
                            // An absent or null key skips the block; any other non-array value
                            // makes getJSONArray throw, caught below.
                            if (dataObject.has("fligh_high_latest_user") && (!dataObject.isNull("fligh_high_latest_user"))) {
                                JSONArray jsonArrayHighLatestUser = dataObject.getJSONArray("fligh_high_latest_user");
                                // An empty array never calls the setter, so the bean gets no list
                                // rather than an empty one.
                                if (jsonArrayHighLatestUser.length() > 0) {
                                    List<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                    for (int y = 0; y < jsonArrayHighLatestUser.length(); y++) {
                                        JSONObject jsonObject1 = jsonArrayHighLatestUser.getJSONObject(y);
                                        UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                        // optInt also accepts numeric strings; a null, missing or
                                        // other value gives 0.
                                        userBeanNewUser.setId(jsonObject1.optInt("id"));
                                        // Text fields use getString, so each key must be present;
                                        // on Android a JSON null is read as the text "null".
                                        userBeanNewUser.setName(jsonObject1.getString("name"));
                                        userBeanNewUser.setEmail(jsonObject1.getString("email"));
                                        userBeanNewUser.setCountryCode(jsonObject1.optInt("country_code"));
                                        userBeanNewUser.setMobile(jsonObject1.getString("mobile"));
                                        userBeanNewUser.setEmailVerifiedAt(jsonObject1.getString("email_verified_at"));
                                        userBeanNewUser.setProfilePic(jsonObject1.getString("profile_pic"));
                                        userBeanNewUser.setDob(jsonObject1.getString("dob"));
                                        userBeanNewUser.setGender(jsonObject1.getString("gender"));
                                        userBeanNewUser.setApiToken(jsonObject1.optString("api_token"));
                                        userBeanNewUser.setCountry(jsonObject1.getString("country"));
                                        userBeanNewUser.setState(jsonObject1.getString("state"));
                                        userBeanNewUser.setCity(jsonObject1.getString("city"));
                                        userBeanNewUser.setTime(jsonObject1.getString("time"));
                                        userBeanNewUser.setFcmToken(jsonObject1.getString("fcm_token"));
                                        userBeanNewUser.setLat(jsonObject1.getString("lat"));
                                        userBeanNewUser.setLng(jsonObject1.getString("lng"));
                                        userBeanNewUser.setCreatedAt(jsonObject1.getString("created_at"));
                                        userBeanNewUser.setUpdatedAt(jsonObject1.getString("updated_at"));
                                        userBeanNewUser.setDeletedAt(jsonObject1.getString("deleted_at"));
                                        userBeanNewUser.setPrivacySettingStatus(jsonObject1.getString("privacy_setting_status"));
                                        userBeanNewUser.setGoogleId(jsonObject1.getString("google_id"));
                                        userBeanNewUser.setFacebookId(jsonObject1.getString("facebook_id"));
                                        userBeanNewUser.setBlogger(jsonObject1.getString("Blogger"));
                                        userBeanNewUser.setVerifyStatus(jsonObject1.optInt("verify_status"));
                                        userBeanNewUser.setWebsiteName(jsonObject1.getString("website_name"));
                                        userBeanNewUser.setMobileVerified(jsonObject1.optInt("mobile_verified"));
                                        userBeanNewUser.setDeviceType(jsonObject1.getString("device_type"));

                                        // An entry missing a required key throws before the setter
                                        // below runs, so no user list is stored for this hangout.
                                        userBeanNewUserList.add(userBeanNewUser);
                                    }
                                    hangoutBean.setUserBeanNewUserList(userBeanNewUserList);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Same pattern as above: only JSONException is caught, and the list is
                        // stored only once every entry has been read.
                        try {
                            if (dataObject.has("latest_commented_user") && (!dataObject.isNull("latest_commented_user"))) {
                                JSONArray jsonArrayLatestCommentedUser = dataObject.getJSONArray("latest_commented_user");
                                if (jsonArrayLatestCommentedUser.length() > 0) {
                                    List<LatestCommentedUser> latestCommentedUserList = new ArrayList<>();
                                    for (int j = 0; j < jsonArrayLatestCommentedUser.length(); j++) {
                                        JSONObject jsonObjectLC = jsonArrayLatestCommentedUser.getJSONObject(j);
                                        LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                        // getInt accepts a number or a numeric string, so "12"
                                        // gives 12; a missing or non-numeric "id" or "user_id"
                                        // throws and drops this hangout's whole commented list.
                                        latestCommentedUser.setId(jsonObjectLC.getInt("id"));
                                        latestCommentedUser.setMemoryId(jsonObjectLC.getString("memory_id"));
                                        latestCommentedUser.setTripId(jsonObjectLC.getString("trip_id"));
                                        latestCommentedUser.setUserSouvenirId(jsonObjectLC.getString("user_souvenir_id"));
                                        latestCommentedUser.setUserVisaId(jsonObjectLC.getString("user_visa_id"));
                                        latestCommentedUser.setHangoutMemoryId(jsonObjectLC.getString("hangout_memory_id"));
                                        latestCommentedUser.setPingId(jsonObjectLC.getString("ping_id"));
                                        latestCommentedUser.setHangoutId(jsonObjectLC.getString("hangout_id"));
                                        latestCommentedUser.setUserId(jsonObjectLC.getInt("user_id"));
                                        latestCommentedUser.setComment(jsonObjectLC.getString("comment"));
                                        latestCommentedUser.setType(jsonObjectLC.getString("type"));
                                        latestCommentedUser.setTime(jsonObjectLC.getString("time"));

                                        // A missing or null "user" keeps the comment without a
                                        // user; a present "user" that lacks a read field throws
                                        // and drops the whole list.
                                        if (jsonObjectLC.has("user") && (!jsonObjectLC.isNull("user"))) {
                                            JSONObject jsonObjectLCUser = jsonObjectLC.getJSONObject("user");
                                            UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                            // Same reads as in the list above, with numeric fields
                                            // through optInt.
                                            userBeanNewUser.setId(jsonObjectLCUser.optInt("id"));
                                            userBeanNewUser.setName(jsonObjectLCUser.getString("name"));
                                            userBeanNewUser.setEmail(jsonObjectLCUser.getString("email"));
                                            userBeanNewUser.setCountryCode(jsonObjectLCUser.optInt("country_code"));
                                            userBeanNewUser.setMobile(jsonObjectLCUser.getString("mobile"));
                                            userBeanNewUser.setEmailVerifiedAt(jsonObjectLCUser.getString("email_verified_at"));
                                            userBeanNewUser.setProfilePic(jsonObjectLCUser.getString("profile_pic"));
                                            userBeanNewUser.setDob(jsonObjectLCUser.getString("dob"));
                                            userBeanNewUser.setGender(jsonObjectLCUser.getString("gender"));
                                            // A missing api_token gives "", as in the list above.
                                            userBeanNewUser.setApiToken(jsonObjectLCUser.optString("api_token"));
                                            userBeanNewUser.setCountry(jsonObjectLCUser.getString("country"));
                                            userBeanNewUser.setState(jsonObjectLCUser.getString("state"));
                                            userBeanNewUser.setCity(jsonObjectLCUser.getString("city"));
                                            userBeanNewUser.setTime(jsonObjectLCUser.getString("time"));
                                            userBeanNewUser.setFcmToken(jsonObjectLCUser.getString("fcm_token"));
                                            userBeanNewUser.setLat(jsonObjectLCUser.getString("lat"));
                                            userBeanNewUser.setLng(jsonObjectLCUser.getString("lng"));
                                            userBeanNewUser.setCreatedAt(jsonObjectLCUser.getString("created_at"));
                                            userBeanNewUser.setUpdatedAt(jsonObjectLCUser.getString("updated_at"));
                                            userBeanNewUser.setDeletedAt(jsonObjectLCUser.getString("deleted_at"));
                                            userBeanNewUser.setPrivacySettingStatus(jsonObjectLCUser.getString("privacy_setting_status"));
                                            userBeanNewUser.setGoogleId(jsonObjectLCUser.getString("google_id"));
                                            userBeanNewUser.setFacebookId(jsonObjectLCUser.getString("facebook_id"));
                                            userBeanNewUser.setBlogger(jsonObjectLCUser.getString("Blogger"));
                                            userBeanNewUser.setVerifyStatus(jsonObjectLCUser.optInt("verify_status"));
                                            userBeanNewUser.setWebsiteName(jsonObjectLCUser.getString("website_name"));
                                            userBeanNewUser.setMobileVerified(jsonObjectLCUser.optInt("mobile_verified"));
                                            userBeanNewUser.setDeviceType(jsonObjectLCUser.getString("device_type"));

                                            latestCommentedUser.setUser(userBeanNewUser);
                                        }

                                        latestCommentedUserList.add(latestCommentedUser);
                                    }

                                    hangoutBean.setLatestCommentedUserList(latestCommentedUserList);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Tags get their own try, so a failure here keeps the user lists already
                        // set on the bean.
                        try {
                            // No has check here: a missing or null "tags" makes getJSONArray
                            // throw, caught below, and the bean gets no tags.
                            JSONArray tagsArray = dataObject.getJSONArray("tags");
                            if (tagsArray.length() > 0) {
                                List<HangoutTags> tagsList = new ArrayList<>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    JSONObject tagObject = tagsArray.getJSONObject(j);
                                    HangoutTags tag = new HangoutTags();
                                    // A missing "id" or "friend_id" throws and drops every tag of
                                    // this hangout.
                                    tag.setId(tagObject.getString("id"));
                                    tag.setFriend_id(tagObject.getString("friend_id"));
                                    // A missing or null friend keeps the tag without a UserBean.
                                    if (tagObject.has("friend")) {
                                        if (!tagObject.isNull("friend")) {
                                            JSONObject friendObject = tagObject.getJSONObject("friend");
                                            UserBean user = new UserBean();
                                            user.setId(friendObject.getString("id"));
                                            user.setName(friendObject.getString("name"));
                                            user.setProfile_pic(friendObject.getString("profile_pic"));
                                            tag.setUserBean(user);
                                        }
                                    }
                                    // Read after the friend, so a tag lacking "hangout_id" still
                                    // throws and leaves the bean with no tags at all.
                                    tag.setHangout_id(tagObject.getString("hangout_id"));
                                    tagsList.add(tag);
                                }
                                // As with the lists above, an empty tags array stores no list.
                                hangoutBean.setTagsList(tagsList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // This object is outside every inner try. If "user" is missing or lacks a
                        // field, the outer catch ends parsing for this hangout and all later ones,
                        // and notifies the adapter of the items already appended.
                        JSONObject userObject = dataObject.getJSONObject("user");
                        UserDetailModel user = new UserDetailModel();
                        // getInt takes a number or a numeric string; anything else throws into the
                        // outer catch.
                        user.setUserId(userObject.getInt("id"));
                        user.setName(userObject.getString("name"));
                        user.setProfile_pic_url(userObject.getString("profile_pic"));
                        // Set before the add, so every bean that reaches the list has its owner.
                        hangoutBean.setUserDetailModel(user);

                        // Appends to the fragment's list, so results accumulate until a refresh
                        // clears it.
                        list.add(hangoutBean);
                    }
                    // One notify per page, after all of the page's items are appended.
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.noDataText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Also reached for text that is not JSON or lacks "message" or "data"; then nothing
            // was appended and this notify only redraws the current rows.
            e.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
