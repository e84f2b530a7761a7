/*
 * Parses a successful hangout-detail response into one HangoutBean, adds it to the activity's
 * static list and refreshes the adapter. The body must be a JSON object whose "return" flag is
 * true and whose "data" object holds the hangout. The core fields are required. The fly-high
 * users, latest commenters, owner and tags are each parsed in their own try block, so a bad
 * section loses only that section. The progress dialog and the swipe spinner, started by
 * getHangoutData or by the refresh gesture, are stopped first on every response.
 */
package com.fenlazo.dralevio.Activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HangoutDetailListener implements Response.Listener {
    /**
     * The activity that issued the request: it is the Toast context and supplies swipeRefresh and
     * adapter.
     */
    public final MySingleHangoutActivity activity;

    @Override
    public final void onResponse(Object response) {
        // StringRequest delivers the body as a String, so this cast holds for requests built by
        // HangoutDetailRequest. The value arrives as Object because the raw Listener type is used.
        String responseString = (String) response;
        int i;
        int i2;
        // Stopping the dialog and spinner before parsing ensures both end even when parsing fails
        // or "return" is false.
        MyUtils.dismisProgressDialog();
        this.activity.swipeRefresh.setRefreshing(false);
        try {
            JSONObject root = new JSONObject(responseString);
            // When "return" is false nothing is added and no message is shown. A missing "return"
            // key throws and is handled by the outer catch, which shows an error message.
            if (root.getBoolean("return")) {
                // If "return" is true but "data" is missing or JSON null, the user is told no data
                // was found and nothing is added to the list.
                if (!root.has("data") || root.isNull("data")) {
                    Toast.makeText(this.activity, "No Data Found", Toast.LENGTH_SHORT).show();
                    return;
                }
                // "data" must be an object. Any other type throws JSONException, which the outer
                // catch turns into the error toast.
                JSONObject data = root.getJSONObject("data");
                HangoutBean hangoutBean = new HangoutBean();
                // Fields read with getString are required: if one is missing, the outer catch
                // drops the whole hangout and shows an error message. Fields read with optString default
                // to an empty string.
                hangoutBean.setId(data.getString("id"));
                hangoutBean.setUser_id(data.getString("user_id"));
                hangoutBean.setCover_image(data.optString("cover_image"));
                hangoutBean.setTitle(data.getString("title"));
                hangoutBean.setLocation_address(data.getString("location_address"));
                hangoutBean.setLatitude(data.getString("latitude"));
                hangoutBean.setLongitude(data.getString("longitude"));
                hangoutBean.setPlace_id(data.getString("place_id"));
                hangoutBean.setDatetime(data.getString("datetime"));
                hangoutBean.setTime(data.optString("time"));
                hangoutBean.setComment_count(data.optString("comment_count"));
                hangoutBean.setLike_count(data.optString("like_count"));
                // Each optional section below has its own catch, so a malformed section is logged
                // and skipped while the hangout is still added at the end. For example, a tags
                // entry lacking "hangout_id" leaves the tags list unset, but the title and
                // location still show.
                try {
                    if (data.has("fligh_high_latest_user") && !data.isNull("fligh_high_latest_user")) {
                        JSONArray flyHighUsers = data.getJSONArray("fligh_high_latest_user");
                        // An empty array is treated like an absent key, so this code never sets an
                        // empty fly-high list on the bean.
                        if (flyHighUsers.length() > 0) {
                            ArrayList flyHighList = new ArrayList();
                            for (i = 0; i < flyHighUsers.length(); i++) {
                                JSONObject userJson = flyHighUsers.getJSONObject(i);
                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                // id, country_code, "api_token", verify_status and mobile_verified
                                // may be null or absent. One missing key among the others in any
                                // user discards all fly-high users.
                                userBeanNewUser.setId(userJson.optInt("id"));
                                userBeanNewUser.setName(userJson.getString("name"));
                                userBeanNewUser.setEmail(userJson.getString("email"));
                                // optInt falls back to 0 when the value is absent or not numeric,
                                // so a user without a country code gets 0 instead of failing.
                                userBeanNewUser.setCountryCode(userJson.optInt("country_code"));
                                userBeanNewUser.setMobile(userJson.getString("mobile"));
                                userBeanNewUser.setEmailVerifiedAt(userJson.getString("email_verified_at"));
                                userBeanNewUser.setProfilePic(userJson.getString("profile_pic"));
                                userBeanNewUser.setDob(userJson.getString("dob"));
                                userBeanNewUser.setGender(userJson.getString("gender"));
                                userBeanNewUser.setApiToken(userJson.optString("api_token"));
                                userBeanNewUser.setCountry(userJson.getString("country"));
                                userBeanNewUser.setState(userJson.getString("state"));
                                userBeanNewUser.setCity(userJson.getString("city"));
                                userBeanNewUser.setTime(userJson.getString("time"));
                                userBeanNewUser.setFcmToken(userJson.getString("fcm_token"));
                                userBeanNewUser.setLat(userJson.getString("lat"));
                                userBeanNewUser.setLng(userJson.getString("lng"));
                                userBeanNewUser.setCreatedAt(userJson.getString("created_at"));
                                userBeanNewUser.setUpdatedAt(userJson.getString("updated_at"));
                                userBeanNewUser.setDeletedAt(userJson.getString("deleted_at"));
                                userBeanNewUser.setPrivacySettingStatus(userJson.getString("privacy_setting_status"));
                                userBeanNewUser.setGoogleId(userJson.getString("google_id"));
                                userBeanNewUser.setFacebookId(userJson.getString("facebook_id"));
                                userBeanNewUser.setBlogger(userJson.getString("Blogger"));
                                userBeanNewUser.setVerifyStatus(userJson.optInt("verify_status"));
                                userBeanNewUser.setWebsiteName(userJson.getString("website_name"));
                                userBeanNewUser.setMobileVerified(userJson.optInt("mobile_verified"));
                                userBeanNewUser.setDeviceType(userJson.getString("device_type"));
                                flyHighList.add(userBeanNewUser);
                            }
                            hangoutBean.setUserBeanNewUserList(flyHighList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // The same pattern applies here: the commenter list is attached only after
                    // every entry parses. "id" and "user_id" are read with getInt, so a
                    // non-numeric value in any entry drops the whole list.
                    if (data.has("latest_commented_user") && !data.isNull("latest_commented_user")) {
                        JSONArray commentArray = data.getJSONArray("latest_commented_user");
                        if (commentArray.length() > 0) {
                            ArrayList commentedUsers = new ArrayList();
                            for (i = 0; i < commentArray.length(); i++) {
                                JSONObject commentJson = commentArray.getJSONObject(i);
                                LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                latestCommentedUser.setId(commentJson.getInt("id"));
                                latestCommentedUser.setMemoryId(commentJson.getString("memory_id"));
                                latestCommentedUser.setTripId(commentJson.getString("trip_id"));
                                latestCommentedUser.setUserSouvenirId(commentJson.getString("user_souvenir_id"));
                                latestCommentedUser.setUserVisaId(commentJson.getString("user_visa_id"));
                                latestCommentedUser.setHangoutMemoryId(commentJson.getString("hangout_memory_id"));
                                latestCommentedUser.setPingId(commentJson.getString("ping_id"));
                                latestCommentedUser.setHangoutId(commentJson.getString("hangout_id"));
                                latestCommentedUser.setUserId(commentJson.getInt("user_id"));
                                latestCommentedUser.setComment(commentJson.getString("comment"));
                                latestCommentedUser.setType(commentJson.getString("type"));
                                latestCommentedUser.setTime(commentJson.getString("time"));
                                // The nested user is optional. When it is missing or JSON null,
                                // the commenter is still added with no user set.
                                if (commentJson.has("user") && !commentJson.isNull("user")) {
                                    JSONObject commentUserJson = commentJson.getJSONObject("user");
                                    UserBeanNewUser commentUser = new UserBeanNewUser();
                                    commentUser.setId(commentUserJson.optInt("id"));
                                    // A missing required key in the nested user throws out of the
                                    // loop. One incomplete user therefore drops the entire
                                    // commenter list, not only this entry.
                                    commentUser.setName(commentUserJson.getString("name"));
                                    commentUser.setEmail(commentUserJson.getString("email"));
                                    commentUser.setCountryCode(commentUserJson.optInt("country_code"));
                                    commentUser.setMobile(commentUserJson.getString("mobile"));
                                    commentUser.setEmailVerifiedAt(commentUserJson.getString("email_verified_at"));
                                    commentUser.setProfilePic(commentUserJson.getString("profile_pic"));
                                    commentUser.setDob(commentUserJson.getString("dob"));
                                    commentUser.setGender(commentUserJson.getString("gender"));
                                    // As for the fly-high users, "api_token" is optional here.
                                    commentUser.setApiToken(commentUserJson.optString("api_token"));
                                    commentUser.setCountry(commentUserJson.getString("country"));
                                    commentUser.setState(commentUserJson.getString("state"));
                                    commentUser.setCity(commentUserJson.getString("city"));
                                    commentUser.setTime(commentUserJson.getString("time"));
                                    commentUser.setFcmToken(commentUserJson.getString("fcm_token"));
                                    commentUser.setLat(commentUserJson.getString("lat"));
                                    commentUser.setLng(commentUserJson.getString("lng"));
                                    commentUser.setCreatedAt(commentUserJson.getString("created_at"));
                                    commentUser.setUpdatedAt(commentUserJson.getString("updated_at"));
                                    commentUser.setDeletedAt(commentUserJson.getString("deleted_at"));
                                    commentUser.setPrivacySettingStatus(commentUserJson.getString("privacy_setting_status"));
                                    commentUser.setGoogleId(commentUserJson.getString("google_id"));
                                    commentUser.setFacebookId(commentUserJson.getString("facebook_id"));
                                    commentUser.setBlogger(commentUserJson.getString("Blogger"));
                                    commentUser.setVerifyStatus(commentUserJson.optInt("verify_status"));
                                    commentUser.setWebsiteName(commentUserJson.getString("website_name"));
                                    commentUser.setMobileVerified(commentUserJson.optInt("mobile_verified"));
                                    commentUser.setDeviceType(commentUserJson.getString("device_type"));
                                    latestCommentedUser.setUser(commentUser);
                                }
                                commentedUsers.add(latestCommentedUser);
                            }
                            hangoutBean.setLatestCommentedUserList(commentedUsers);
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                try {
                    // The owner fields are set one by one. If "name" is present but "profile_pic"
                    // is missing, the bean keeps the name and the picture stays unset after the
                    // exception is swallowed.
                    if (data.has("user") && !data.isNull("user")) {
                        JSONObject ownerJson = data.getJSONObject("user");
                        hangoutBean.setUser_name(ownerJson.getString("name"));
                        hangoutBean.setUser_profile(ownerJson.getString("profile_pic"));
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                try {
                    // Unlike the other sections there is no has/isNull check here. A missing or
                    // null "tags" throws on this line and is caught, leaving no tags list.
                    JSONArray tagsArray = data.getJSONArray("tags");
                    if (tagsArray.length() > 0) {
                        ArrayList tagsList = new ArrayList();
                        for (i2 = 0; i2 < tagsArray.length(); i2++) {
                            JSONObject tagJson = tagsArray.getJSONObject(i2);
                            HangoutTags hangoutTags = new HangoutTags();
                            hangoutTags.setId(tagJson.getString("id"));
                            hangoutTags.setFriend_id(tagJson.getString("friend_id"));
                            // A tag without a friend object is still kept, with no UserBean
                            // attached.
                            if (tagJson.has("friend") && !tagJson.isNull("friend")) {
                                JSONObject friendJson = tagJson.getJSONObject("friend");
                                UserBean userBean = new UserBean();
                                userBean.setId(friendJson.getString("id"));
                                userBean.setName(friendJson.getString("name"));
                                userBean.setProfile_pic(friendJson.getString("profile_pic"));
                                hangoutTags.setUserBean(userBean);
                            }
                            // "hangout_id" is read after the friend block, so a friend lacking
                            // "profile_pic" aborts before this line and the whole tags list is
                            // dropped.
                            hangoutTags.setHangout_id(tagJson.getString("hangout_id"));
                            tagsList.add(hangoutTags);
                        }
                        hangoutBean.setTagsList(tagsList);
                    }
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
                // The bean goes into the same static list the adapter was built with in initView,
                // so notifyDataSetChanged makes it appear. The refresh handler clears the list
                // first, so a reload does not stack a second copy beside the first.
                MySingleHangoutActivity.list.add(hangoutBean);
                this.activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception unused) {
            unused.printStackTrace();
            Toast.makeText(this.activity, "Unable to load hangout", Toast.LENGTH_SHORT).show();
        }
    }

    public HangoutDetailListener(MySingleHangoutActivity mySingleHangoutActivity) {
        this.activity = mySingleHangoutActivity;
    }
}
