/*
 * Turns the JSON reply for one ping into a HelloWorldBean, appends it to the activity's list and
 * refreshes the adapter. When the "return" flag is false, or "data" is absent or null, only the
 * empty-state text is updated from the current list size. Tags, the two user arrays and the poster
 * are each parsed in their own try block, so a malformed section is logged and skipped without
 * losing the ping. Any other failure, including text that is not JSON or a missing required field,
 * is shown to the user as a toast.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.HelloWorldBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PingResponseListener implements Response.Listener<String> {
    public final MySinglePingActivity activity;

    public PingResponseListener(MySinglePingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String s) {
        // The dialog and spinner are stopped before parsing, so they end even when parsing throws.
        MyUtils.dismisProgressDialog();
        activity.swipeRefreshLayout.setRefreshing(false);
        MyUtils.dismisProgressDialog();
        JSONObject resObj = null;
        try {
            resObj = new JSONObject(s);

            // A missing or non-boolean "return" throws here and ends in the outer catch, which
            // shows a toast.
            boolean status = resObj.getBoolean("return");


            // A false flag leaves the list untouched; the empty-state text is shown only if
            // nothing was loaded earlier.
            if (!status) {
                if (MySinglePingActivity.getPings(activity).size() > 0)
                    MySinglePingActivity.getNoDataTv(activity).setVisibility(View.GONE);
                else
                    MySinglePingActivity.getNoDataTv(activity).setVisibility(View.VISIBLE);
                return;
            }
            if (!resObj.has("data") || resObj.isNull("data")) {
                if (MySinglePingActivity.getPings(activity).size() > 0)
                    MySinglePingActivity.getNoDataTv(activity).setVisibility(View.GONE);
                else
                    MySinglePingActivity.getNoDataTv(activity).setVisibility(View.VISIBLE);
            } else {
                // If "data" is not an object, for example an array, this throws to the outer catch
                // and nothing is added.
                JSONObject jsonObject = resObj.getJSONObject("data");
                MySinglePingActivity.getNoDataTv(activity).setVisibility(View.GONE);
                HelloWorldBean helloWorldBean = new HelloWorldBean();
                // These seven fields are required: if any is missing, getString throws and the
                // whole ping is dropped with a toast.
                helloWorldBean.setId(jsonObject.getString("id"));
                helloWorldBean.setUser_id(jsonObject.getString("user_id"));
                helloWorldBean.setMessage(jsonObject.getString("message"));
                helloWorldBean.setLocation(jsonObject.getString("location"));
                helloWorldBean.setTime(jsonObject.getString("time"));
                helloWorldBean.setLike_count(jsonObject.getString("like_count"));
                helloWorldBean.setComment_count(jsonObject.getString("comment_count"));
                // Only "type" is optional, and optString yields an empty string when it is
                // missing.
                helloWorldBean.setType(jsonObject.optString("type"));

                //tags work
                try {
                    if (jsonObject.has("tags") && !jsonObject.isNull("tags")) {
                        JSONArray tagsArray = jsonObject.getJSONArray("tags");
                        // An empty array leaves the bean's tag list unset rather than set to an
                        // empty list.
                        if (tagsArray.length() > 0) {
                            ArrayList<HangoutTags> tagsList = new ArrayList<>();
                            for (int j = 0; j < tagsArray.length(); j++) {

                                JSONObject obj = tagsArray.getJSONObject(j);
                                HangoutTags hangoutTags = new HangoutTags();

                                hangoutTags.setId(obj.getString("id"));
                                hangoutTags.setFriend_id(obj.getString("friend_id"));
                                // The friend object is optional, and the hangout id, taken from
                                // the tag's "ping_id", is recorded only when a friend is present.
                                if (obj.has("friend") && !obj.isNull("friend")) {
                                    JSONObject friendObj = obj.getJSONObject("friend");
                                    UserBean userBean = new UserBean();
                                    userBean.setId(friendObj.getString("id"));
                                    userBean.setName(friendObj.getString("name"));
                                    userBean.setProfile_pic(friendObj.getString("profile_pic"));
                                    hangoutTags.setUserBean(userBean);

                                    hangoutTags.setHangout_id(obj.getString("ping_id"));
                                }

                                tagsList.add(hangoutTags);
                            }

                            // The list is attached only after the loop finishes, so a
                            // JSONException in any one tag discards every tag.
                            helloWorldBean.setTagsList(tagsList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                //fligh_high_latest_user work
                try {
                    if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                        JSONArray flightHighArray = jsonObject.getJSONArray("fligh_high_latest_user");
                        if (flightHighArray.length() > 0) {
                            ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                            for (int j = 0; j < flightHighArray.length(); j++) {

                                JSONObject userObject = flightHighArray.getJSONObject(j);
                                UserBeanNewUser user = new UserBeanNewUser();

                                // The four optInt fields yield 0 when a value is missing or not
                                // numeric, so "country_code":"44" gives 44 and an absent key gives
                                // 0; every getString field is required.
                                user.setId(userObject.optInt("id"));
                                user.setName(userObject.getString("name"));
                                user.setEmail(userObject.getString("email"));
                                user.setCountryCode(userObject.optInt("country_code"));
                                user.setMobile(userObject.getString("mobile"));
                                user.setEmailVerifiedAt(userObject.getString("email_verified_at"));
                                user.setProfilePic(userObject.getString("profile_pic"));
                                user.setDob(userObject.getString("dob"));
                                user.setGender(userObject.getString("gender"));
                                // Here "api_token" may be absent, as in the commenter "user" below.
                                user.setApiToken(userObject.optString("api_token"));
                                user.setCountry(userObject.getString("country"));
                                user.setState(userObject.getString("state"));
                                user.setCity(userObject.getString("city"));
                                user.setTime(userObject.getString("time"));
                                user.setFcmToken(userObject.getString("fcm_token"));
                                user.setLat(userObject.getString("lat"));
                                user.setLng(userObject.getString("lng"));
                                user.setCreatedAt(userObject.getString("created_at"));
                                user.setUpdatedAt(userObject.getString("updated_at"));
                                // For a key present with JSON null, Android's getString returns
                                // the text "null" rather than throwing, so only a missing key
                                // fails here.
                                user.setDeletedAt(userObject.getString("deleted_at"));
                                user.setPrivacySettingStatus(userObject.getString("privacy_setting_status"));
                                user.setGoogleId(userObject.getString("google_id"));
                                user.setFacebookId(userObject.getString("facebook_id"));
                                user.setBlogger(userObject.getString("Blogger"));
                                user.setVerifyStatus(userObject.optInt("verify_status"));
                                user.setWebsiteName(userObject.getString("website_name"));
                                user.setMobileVerified(userObject.optInt("mobile_verified"));
                                user.setDeviceType(userObject.getString("device_type"));



                                userBeanNewUserList.add(user);

                            }

                            // As with tags, one failing user discards the whole list, because it
                            // is attached only after the loop.
                            helloWorldBean.setUserBeanNewUserList(userBeanNewUserList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                //latest_commented_user work

                try {
                    if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                        JSONArray latestCommentedUserArray = jsonObject.getJSONArray("latest_commented_user");
                        if (latestCommentedUserArray.length() > 0) {
                            ArrayList<LatestCommentedUser> latestCommentedUserList = new ArrayList<>();
                            for (int j = 0; j < latestCommentedUserArray.length(); j++) {

                                JSONObject userObject = latestCommentedUserArray.getJSONObject(j);
                                LatestCommentedUser latestCommentedUser = new LatestCommentedUser();

                                // Here "id" and "user_id" use getInt, so a missing or non-numeric
                                // value throws and drops every commented user.
                                latestCommentedUser.setId(userObject.getInt("id"));
                                latestCommentedUser.setMemoryId(userObject.getString("memory_id"));
                                latestCommentedUser.setTripId(userObject.getString("trip_id"));
                                latestCommentedUser.setUserSouvenirId(userObject.getString("user_souvenir_id"));
                                latestCommentedUser.setUserVisaId(userObject.getString("user_visa_id"));
                                latestCommentedUser.setHangoutMemoryId(userObject.getString("hangout_memory_id"));
                                latestCommentedUser.setPingId(userObject.getString("ping_id"));
                                latestCommentedUser.setHangoutId(userObject.getString("hangout_id"));
                                latestCommentedUser.setUserId(userObject.getInt("user_id"));
                                latestCommentedUser.setComment(userObject.getString("comment"));
                                latestCommentedUser.setType(userObject.getString("type"));
                                latestCommentedUser.setTime(userObject.getString("time"));

                                // The nested user is optional and follows the same optional and
                                // required field rules as the users above.
                                if (userObject.has("user") && !userObject.isNull("user")) {
                                    JSONObject obj = userObject.getJSONObject("user");
                                    UserBeanNewUser user = new UserBeanNewUser();

                                    user.setId(obj.optInt("id"));
                                    user.setName(obj.getString("name"));
                                    user.setEmail(obj.getString("email"));
                                    user.setCountryCode(obj.optInt("country_code"));
                                    user.setMobile(obj.getString("mobile"));
                                    user.setEmailVerifiedAt(obj.getString("email_verified_at"));
                                    user.setProfilePic(obj.getString("profile_pic"));
                                    user.setDob(obj.getString("dob"));
                                    user.setGender(obj.getString("gender"));
                                    user.setApiToken(obj.optString("api_token"));
                                    user.setCountry(obj.getString("country"));
                                    user.setState(obj.getString("state"));
                                    user.setCity(obj.getString("city"));
                                    user.setTime(obj.getString("time"));
                                    user.setFcmToken(obj.getString("fcm_token"));
                                    user.setLat(obj.getString("lat"));
                                    user.setLng(obj.getString("lng"));
                                    user.setCreatedAt(obj.getString("created_at"));
                                    user.setUpdatedAt(obj.getString("updated_at"));
                                    user.setDeletedAt(obj.getString("deleted_at"));
                                    user.setPrivacySettingStatus(obj.getString("privacy_setting_status"));
                                    user.setGoogleId(obj.getString("google_id"));
                                    user.setFacebookId(obj.getString("facebook_id"));
                                    user.setBlogger(obj.getString("Blogger"));
                                    user.setVerifyStatus(obj.optInt("verify_status"));
                                    user.setWebsiteName(obj.getString("website_name"));
                                    user.setMobileVerified(obj.optInt("mobile_verified"));
                                    user.setDeviceType(obj.getString("device_type"));

                                    latestCommentedUser.setUser(user);

                                }

                                latestCommentedUserList.add(latestCommentedUser);

                            }

                            helloWorldBean.setLatestCommentedUserList(latestCommentedUserList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //user work
                try {
                    // The poster's fields all use optString, so missing ones become empty strings;
                    // this block fails only when "user" is not an object.
                    if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                        JSONObject obj = jsonObject.getJSONObject("user");
                        UserBean userBean = new UserBean();

                        userBean.setId(obj.optString("id"));
                        userBean.setName(obj.optString("name"));
                        userBean.setEmail(obj.optString("email"));
                        userBean.setProfile_pic(obj.optString("profile_pic"));
                        userBean.setMobile(obj.optString("mobile"));


                        helloWorldBean.setUserBean(userBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // The bean is appended to the list before the adapter is notified, so the adapter
                // sees the new item when it redraws.
                MySinglePingActivity.getPings(activity).add(helloWorldBean);

                MySinglePingActivity.getAdapter(activity).notifyDataSetChanged();

                if (MySinglePingActivity.getPings(activity).size() > 0)
                    MySinglePingActivity.getNoDataTv(activity).setVisibility(View.GONE);
                else
                    MySinglePingActivity.getNoDataTv(activity).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Reached for unparseable text and for any required field that fails outside the
            // section blocks; the exception's message is shown as a short toast.
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
