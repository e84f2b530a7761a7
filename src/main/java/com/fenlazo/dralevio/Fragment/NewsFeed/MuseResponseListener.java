/*
 * Parses one page of the muse list response into MuseModel items and appends them to the
 * fragment's static list. Each item's fly-high users and latest commenters are parsed in their own
 * try blocks, so a failure there drops only that nested list; a failure in the item's own fields
 * or its user ends the rest of the page. The fragment's spinner is stopped before parsing begins,
 * and the empty-state text and adapter are updated according to what the page held.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw Listener: Volley's StringRequest hands it the body as an Object, which onResponse casts to
 * String.
 */
public final class MuseResponseListener implements Response.Listener {
    public final MuseFragment2 fragment;

    public MuseResponseListener(MuseFragment2 museFragment) {
        this.fragment = museFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        // Filled by the assignment inside the fly-high condition, which checks its length in the
        // same expression.
        JSONArray flyHighArray;
        String response = (String) obj;
        // Stopped before parsing, so the spinner ends even when the body fails to parse or reports
        // no data.
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject root = new JSONObject(response);
            // A false "return" flag shows the no-data text and leaves the list unchanged; a
            // missing flag throws and lands in the outer catch.
            if (!root.getBoolean("return")) {
                this.fragment.noDataText.setVisibility(View.VISIBLE);
                return;
            }
            // Items sit in the "data" array nested inside the top-level "data" object.
            JSONArray dataArray = root.getJSONObject("data").getJSONArray("data");
            // A non-empty page hides the no-data text at once and appends each item in order.
            if (dataArray.length() > 0) {
                this.fragment.noDataText.setVisibility(View.GONE);
                for (int i = 0; i < dataArray.length(); i++) {
                    MuseModel listBean = new MuseModel();
                    JSONObject item = dataArray.getJSONObject(i);
                    // These fields are required: getString throws on a missing one, which skips
                    // this item and every later one in the page via the outer catch.
                    listBean.setId(item.getString("id"));
                    listBean.setUser_id(item.getString("user_id"));
                    listBean.setPhoto(item.getString("photo"));
                    // A country_id reading as the text "null", in any letter case, becomes an
                    // empty string; any other value is kept as given.
                    if (item.getString("country_id").equalsIgnoreCase("null")) {
                        item.getString("country_id");
                        listBean.setCountry_id("");
                    } else {
                        item.getString("country_id");
                        listBean.setCountry_id(item.getString("country_id"));
                    }
                    listBean.setTime(item.getString("time"));
                    listBean.setLikes_count(item.getString("likes_count"));
                    listBean.setTitle(item.getString("title"));
                    listBean.setType(item.getString("type"));
                    listBean.setTrip_count(item.getString("trip_count"));
                    listBean.setComments_count(item.getString("comments_count"));
                    // Separate try, so a bad fly-high entry loses only this item's fly-high list;
                    // the item itself is still added.
                    try {
                        // Requires the key to be present, not JSON null and a non-empty array;
                        // otherwise no fly-high list is set here.
                        if (item.has("fligh_high_latest_user") && !item.isNull("fligh_high_latest_user") && (flyHighArray = item.getJSONArray("fligh_high_latest_user")).length() > 0) {
                            ArrayList<UserBeanNewUser> flyHighUsers = new ArrayList<>();
                            for (int j = 0; j < flyHighArray.length(); j++) {
                                JSONObject flyHighUser = flyHighArray.getJSONObject(j);
                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                // optInt yields 0 for a missing or non-numeric value, while each
                                // getString field must be present or the whole list for this item
                                // is dropped.
                                userBeanNewUser.setId(flyHighUser.optInt("id"));
                                userBeanNewUser.setName(flyHighUser.getString("name"));
                                userBeanNewUser.setEmail(flyHighUser.getString("email"));
                                userBeanNewUser.setCountryCode(flyHighUser.optInt("country_code"));
                                userBeanNewUser.setMobile(flyHighUser.getString("mobile"));
                                userBeanNewUser.setEmailVerifiedAt(flyHighUser.getString("email_verified_at"));
                                userBeanNewUser.setProfilePic(flyHighUser.getString("profile_pic"));
                                userBeanNewUser.setDob(flyHighUser.getString("dob"));
                                userBeanNewUser.setGender(flyHighUser.getString("gender"));
                                // As for the commenter below, a missing api_token gives "" here.
                                userBeanNewUser.setApiToken(flyHighUser.optString("api_token"));
                                userBeanNewUser.setCountry(flyHighUser.getString("country"));
                                userBeanNewUser.setState(flyHighUser.getString("state"));
                                userBeanNewUser.setCity(flyHighUser.getString("city"));
                                userBeanNewUser.setTime(flyHighUser.getString("time"));
                                userBeanNewUser.setFcmToken(flyHighUser.getString("fcm_token"));
                                userBeanNewUser.setLat(flyHighUser.getString("lat"));
                                userBeanNewUser.setLng(flyHighUser.getString("lng"));
                                userBeanNewUser.setCreatedAt(flyHighUser.getString("created_at"));
                                userBeanNewUser.setUpdatedAt(flyHighUser.getString("updated_at"));
                                userBeanNewUser.setDeletedAt(flyHighUser.getString("deleted_at"));
                                userBeanNewUser.setPrivacySettingStatus(flyHighUser.getString("privacy_setting_status"));
                                userBeanNewUser.setGoogleId(flyHighUser.getString("google_id"));
                                userBeanNewUser.setFacebookId(flyHighUser.getString("facebook_id"));
                                userBeanNewUser.setBlogger(flyHighUser.getString("Blogger"));
                                userBeanNewUser.setVerifyStatus(flyHighUser.optInt("verify_status"));
                                userBeanNewUser.setWebsiteName(flyHighUser.getString("website_name"));
                                userBeanNewUser.setMobileVerified(flyHighUser.optInt("mobile_verified"));
                                userBeanNewUser.setDeviceType(flyHighUser.getString("device_type"));
                                flyHighUsers.add(userBeanNewUser);
                            }
                            // Set only when the loop finishes, so a partly parsed list is never
                            // attached.
                            listBean.setUserBeanNewUserList(flyHighUsers);
                        }
                    } catch (JSONException e) {
                        // The failure is printed and parsing moves on to the commenter list.
                        e.printStackTrace();
                    }
                    // Same pattern for the latest commenters: one bad entry drops this item's
                    // commenter list but not the item.
                    try {
                        if (item.has("latest_commented_user") && !item.isNull("latest_commented_user")) {
                            JSONArray commentedArray = item.getJSONArray("latest_commented_user");
                            // An empty array sets no list, the same as a missing key.
                            if (commentedArray.length() > 0) {
                                ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                for (int k = 0; k < commentedArray.length(); k++) {
                                    JSONObject commentJson = commentedArray.getJSONObject(k);
                                    LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                    // id, user_id, user_souvenir_id, comment, type and time are
                                    // required; the other ids use optString and become an empty
                                    // string when absent.
                                    latestCommentedUser.setId(commentJson.getInt("id"));
                                    latestCommentedUser.setMemoryId(commentJson.optString("memory_id"));
                                    latestCommentedUser.setTripId(commentJson.optString("trip_id"));
                                    latestCommentedUser.setUserSouvenirId(commentJson.getString("user_souvenir_id"));
                                    latestCommentedUser.setUserVisaId(commentJson.optString("user_visa_id"));
                                    latestCommentedUser.setHangoutMemoryId(commentJson.optString("hangout_memory_id"));
                                    latestCommentedUser.setPingId(commentJson.optString("ping_id"));
                                    latestCommentedUser.setHangoutId(commentJson.optString("hangout_id"));
                                    latestCommentedUser.setUserId(commentJson.getInt("user_id"));
                                    latestCommentedUser.setComment(commentJson.getString("comment"));
                                    latestCommentedUser.setType(commentJson.getString("type"));
                                    latestCommentedUser.setTime(commentJson.getString("time"));
                                    // The nested user is optional; without it the comment is kept
                                    // with no user set.
                                    if (commentJson.has("user") && !commentJson.isNull("user")) {
                                        JSONObject commenterJson = commentJson.getJSONObject("user");
                                        UserBeanNewUser commenter = new UserBeanNewUser();
                                        commenter.setId(commenterJson.optInt("id"));
                                        // Same field rules as the fly-high users above: optInt
                                        // numbers default to 0, and a missing string field throws
                                        // and discards this item's commenter list.
                                        commenter.setName(commenterJson.getString("name"));
                                        commenter.setEmail(commenterJson.getString("email"));
                                        commenter.setCountryCode(commenterJson.optInt("country_code"));
                                        commenter.setMobile(commenterJson.getString("mobile"));
                                        commenter.setEmailVerifiedAt(commenterJson.getString("email_verified_at"));
                                        commenter.setProfilePic(commenterJson.getString("profile_pic"));
                                        commenter.setDob(commenterJson.getString("dob"));
                                        commenter.setGender(commenterJson.getString("gender"));
                                        commenter.setApiToken(commenterJson.optString("api_token"));
                                        commenter.setCountry(commenterJson.getString("country"));
                                        commenter.setState(commenterJson.getString("state"));
                                        commenter.setCity(commenterJson.getString("city"));
                                        commenter.setTime(commenterJson.getString("time"));
                                        commenter.setFcmToken(commenterJson.getString("fcm_token"));
                                        commenter.setLat(commenterJson.getString("lat"));
                                        commenter.setLng(commenterJson.getString("lng"));
                                        commenter.setCreatedAt(commenterJson.getString("created_at"));
                                        commenter.setUpdatedAt(commenterJson.getString("updated_at"));
                                        commenter.setDeletedAt(commenterJson.getString("deleted_at"));
                                        commenter.setPrivacySettingStatus(commenterJson.getString("privacy_setting_status"));
                                        commenter.setGoogleId(commenterJson.getString("google_id"));
                                        commenter.setFacebookId(commenterJson.getString("facebook_id"));
                                        commenter.setBlogger(commenterJson.getString("Blogger"));
                                        commenter.setVerifyStatus(commenterJson.optInt("verify_status"));
                                        commenter.setWebsiteName(commenterJson.getString("website_name"));
                                        commenter.setMobileVerified(commenterJson.optInt("mobile_verified"));
                                        commenter.setDeviceType(commenterJson.getString("device_type"));
                                        latestCommentedUser.setUser(commenter);
                                    }
                                    commentedUsers.add(latestCommentedUser);
                                }
                                // Attached only after every commenter has parsed.
                                listBean.setLatestCommentedUserList(commentedUsers);
                            }
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // Outside any inner try: an error here reaches the outer catch, ending the
                    // page with this item not added.
                    if (item.has("user") && !item.isNull("user")) {
                        JSONObject userJson = item.getJSONObject("user");
                        UserBean userBean = new UserBean();
                        userBean.setId(userJson.getString("id"));
                        userBean.setName(userJson.getString("name"));
                        userBean.setEmail(userJson.getString("email"));
                        // The user's country is stored through setCounter.
                        userBean.setCounter(userJson.getString("country"));
                        userBean.setProfile_pic(userJson.getString("profile_pic"));
                        listBean.setUserBeans(userBean);
                    }
                    // Appends rather than replaces, so pages accumulate until the fragment clears
                    // the list.
                    MuseFragment2.list.add(listBean);
                }
                // One notify after the whole page, so the grid redraws once per response.
                this.fragment.adapter.notifyDataSetChanged();
                return;
            }
            // An empty page keeps the no-data text hidden when earlier pages already filled the
            // list. Example: page 3 returning no items after 20 are loaded leaves the grid as is;
            // page 1 returning none shows the text.
            if (MuseFragment2.list.size() > 0) {
                this.fragment.noDataText.setVisibility(View.GONE);
            } else {
                this.fragment.noDataText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
            // Items appended before the failure stay in the list, so the adapter is still notified
            // to show them.
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
