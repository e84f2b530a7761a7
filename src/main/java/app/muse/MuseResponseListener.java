/*
 * Parses one page of a Volley string response into MuseModel entries, appends them to the
 * activity's museList and refreshes its adapter. The activity's public fields are the shared
 * state: isRequesting is cleared on arrival, isLastPage is set when "return" is false or the data
 * array is empty, and museList is only appended to here. Each entry is built from required
 * top-level fields, two optional user lists parsed in their own try blocks, and an optional
 * top-level user. An entry is added only after all required parts have parsed.
 */
package app.muse;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public class MuseResponseListener implements Response.Listener{


    /**
     * Activity whose museList, adapter and paging flags this listener reads and writes.
     */
    public final MuseViewActivity activity;

    public MuseResponseListener(MuseViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The response must be the raw body String; any other type throws ClassCastException,
        // which the JSONException handler below does not catch.
        String s = (String) response;
        // Cleared before parsing so that a JSON error below still lets the activity request again.
        activity.isRequesting = false;
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getBoolean throws JSONException when "return" is missing or not a boolean, which
            // ends in the outer catch without touching isLastPage.
            if (jsonObject.getBoolean("return")) {
                // Expected shape: {"return": true, "data": {"data": [ ... ]}}; a missing level
                // throws to the outer catch before any item is added.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                // An empty page is the signal that there are no more pages.
                if (jsonArray.length() > 0) {
                    // Top-level fields use getString, so one missing key ends the loop. Items
                    // already added stay in museList and are shown by the outer catch.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MuseModel museModel = new MuseModel();
                        JSONObject jsDetails = jsonArray.getJSONObject(i);
                        museModel.setId(jsDetails.getString("id"));
                        museModel.setUser_id(jsDetails.getString("user_id"));
                        museModel.setPhoto(jsDetails.getString("photo"));
                        museModel.setCountry_id(jsDetails.getString("country_id"));
                        museModel.setTime(jsDetails.getString("time"));
                        museModel.setLikes_count(jsDetails.getString("likes_count"));
                        museModel.setType(jsDetails.getString("type"));
                        museModel.setTitle(jsDetails.getString("title"));
                        museModel.setTrip_count(jsDetails.getString("trip_count"));
                        museModel.setComments_count(jsDetails.getString("comments_count"));
                        // Separate try: a bad fligh_high_latest_user list loses only that list,
                        // and the model still gets its commented users and is added.
                        try {


                            // Absent or JSON null skips the list; any other non-array value throws
                            // in getJSONArray and is caught below.
                            if (jsDetails.has("fligh_high_latest_user") && !jsDetails.isNull("fligh_high_latest_user")) {
                                JSONArray userBeanNewArrays = jsDetails.getJSONArray("fligh_high_latest_user");
                                // An empty array leaves the model's list unset rather than setting
                                // an empty list.
                                if (userBeanNewArrays.length() > 0) {
                                    ArrayList<UserBeanNewUser> userBeanNewUserArrayList = new ArrayList<>();
                                    for (int j = 0; j < userBeanNewArrays.length(); j++) {
                                        JSONObject jsonObject1 = userBeanNewArrays.getJSONObject(j);
                                        UserBeanNewUser userBeanNew = new UserBeanNewUser();
                                        // id, country_code, api_token, verify_status and
                                        // mobile_verified fall back to 0 or "". One missing key
                                        // among the others discards all entries parsed so far.
                                        userBeanNew.setId(jsonObject1.optInt("id"));
                                        userBeanNew.setName(jsonObject1.getString("name"));
                                        userBeanNew.setEmail(jsonObject1.getString("email"));
                                        userBeanNew.setCountryCode(jsonObject1.optInt("country_code"));
                                        userBeanNew.setMobile(jsonObject1.getString("mobile"));
                                        userBeanNew.setEmailVerifiedAt(jsonObject1.getString("email_verified_at"));
                                        userBeanNew.setProfilePic(jsonObject1.getString("profile_pic"));
                                        userBeanNew.setDob(jsonObject1.getString("dob"));
                                        userBeanNew.setGender(jsonObject1.getString("gender"));
                                        userBeanNew.setApiToken(jsonObject1.optString("api_token"));
                                        userBeanNew.setCountry(jsonObject1.getString("country"));
                                        userBeanNew.setState(jsonObject1.getString("state"));
                                        userBeanNew.setCity(jsonObject1.getString("city"));
                                        userBeanNew.setTime(jsonObject1.getString("time"));
                                        userBeanNew.setFcmToken(jsonObject1.getString("fcm_token"));
                                        userBeanNew.setLat(jsonObject1.getString("lat"));
                                        userBeanNew.setLng(jsonObject1.getString("lng"));
                                        userBeanNew.setCreatedAt(jsonObject1.getString("created_at"));
                                        userBeanNew.setUpdatedAt(jsonObject1.getString("updated_at"));
                                        userBeanNew.setDeletedAt(jsonObject1.getString("deleted_at"));
                                        userBeanNew.setPrivacySettingStatus(jsonObject1.getString("privacy_setting_status"));
                                        userBeanNew.setGoogleId(jsonObject1.getString("google_id"));
                                        userBeanNew.setFacebookId(jsonObject1.getString("facebook_id"));
                                        userBeanNew.setBlogger(jsonObject1.getString("Blogger"));
                                        userBeanNew.setVerifyStatus(jsonObject1.optInt("verify_status"));
                                        userBeanNew.setWebsiteName(jsonObject1.getString("website_name"));
                                        userBeanNew.setMobileVerified(jsonObject1.optInt("mobile_verified"));
                                        userBeanNew.setDeviceType(jsonObject1.getString("device_type"));
                                        userBeanNewUserArrayList.add(userBeanNew);
                                    }
                                    // Set only after every entry parsed, so the model never holds
                                    // a partial list.
                                    museModel.setUserBeanNewUserList(userBeanNewUserArrayList);
                                }
                            }
                        } catch (JSONException jsonException) {
                            // The error is logged and parsing moves on to the commented-user list.
                            jsonException.printStackTrace();
                        }

                        // Independent of the previous try, so either list can fail without
                        // affecting the other.
                        try {
                            if (jsDetails.has("latest_commented_user") && !jsDetails.isNull("latest_commented_user")) {
                                JSONArray jsonArray2 = jsDetails.getJSONArray("latest_commented_user");
                                if (jsonArray2.length() > 0) {
                                    ArrayList<LatestCommentedUser> commentedUserArrayList = new ArrayList<>();
                                    for (int k = 0; k < jsonArray2.length(); k++) {
                                        JSONObject jsonObject2 = jsonArray2.getJSONObject(k);
                                        LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                        // Unlike the user ids below, id and user_id use getInt, so
                                        // a missing or non-numeric value discards the whole
                                        // commented-user list.
                                        latestCommentedUser.setId(jsonObject2.getInt("id"));
                                        latestCommentedUser.setMemoryId(jsonObject2.getString("memory_id"));
                                        latestCommentedUser.setTripId(jsonObject2.getString("trip_id"));
                                        latestCommentedUser.setUserSouvenirId(jsonObject2.getString("user_souvenir_id"));
                                        latestCommentedUser.setUserVisaId(jsonObject2.getString("user_visa_id"));
                                        latestCommentedUser.setHangoutMemoryId(jsonObject2.getString("hangout_memory_id"));
                                        latestCommentedUser.setPingId(jsonObject2.getString("ping_id"));
                                        latestCommentedUser.setHangoutId(jsonObject2.getString("hangout_id"));
                                        latestCommentedUser.setUserId(jsonObject2.getInt("user_id"));
                                        latestCommentedUser.setComment(jsonObject2.getString("comment"));
                                        latestCommentedUser.setType(jsonObject2.getString("type"));
                                        latestCommentedUser.setTime(jsonObject2.getString("time"));

                                        // The nested user is optional: without it the comment is
                                        // still added, with no user set.
                                        if (jsonObject2.has("user") && !jsonObject2.isNull("user")) {
                                            JSONObject jsonObject5 = jsonObject2.getJSONObject("user");
                                            UserBeanNewUser userBeanNew = new UserBeanNewUser();
                                            // Same field mapping as the fligh_high_latest_user
                                            // entries above; keep the two in step when the user
                                            // fields change.
                                            userBeanNew.setId(jsonObject5.optInt("id"));
                                            userBeanNew.setName(jsonObject5.getString("name"));
                                            userBeanNew.setEmail(jsonObject5.getString("email"));
                                            userBeanNew.setCountryCode(jsonObject5.optInt("country_code"));
                                            userBeanNew.setMobile(jsonObject5.getString("mobile"));
                                            userBeanNew.setEmailVerifiedAt(jsonObject5.getString("email_verified_at"));
                                            userBeanNew.setProfilePic(jsonObject5.getString("profile_pic"));
                                            userBeanNew.setDob(jsonObject5.getString("dob"));
                                            userBeanNew.setGender(jsonObject5.getString("gender"));
                                            userBeanNew.setApiToken(jsonObject5.optString("api_token"));
                                            userBeanNew.setCountry(jsonObject5.getString("country"));
                                            userBeanNew.setState(jsonObject5.getString("state"));
                                            userBeanNew.setCity(jsonObject5.getString("city"));
                                            userBeanNew.setTime(jsonObject5.getString("time"));
                                            userBeanNew.setFcmToken(jsonObject5.getString("fcm_token"));
                                            userBeanNew.setLat(jsonObject5.getString("lat"));
                                            userBeanNew.setLng(jsonObject5.getString("lng"));
                                            userBeanNew.setCreatedAt(jsonObject5.getString("created_at"));
                                            userBeanNew.setUpdatedAt(jsonObject5.getString("updated_at"));
                                            userBeanNew.setDeletedAt(jsonObject5.getString("deleted_at"));
                                            userBeanNew.setPrivacySettingStatus(jsonObject5.getString("privacy_setting_status"));
                                            userBeanNew.setGoogleId(jsonObject5.getString("google_id"));
                                            userBeanNew.setFacebookId(jsonObject5.getString("facebook_id"));
                                            userBeanNew.setBlogger(jsonObject5.getString("Blogger"));
                                            userBeanNew.setVerifyStatus(jsonObject5.optInt("verify_status"));
                                            userBeanNew.setWebsiteName(jsonObject5.getString("website_name"));
                                            userBeanNew.setMobileVerified(jsonObject5.optInt("mobile_verified"));
                                            userBeanNew.setDeviceType(jsonObject5.getString("device_type"));
                                            // Here a missing required user key throws before the
                                            // add below, so the whole commented-user list is
                                            // dropped, not just this user.
                                            latestCommentedUser.setUser(userBeanNew);
                                        }

                                        // Added only once its fields and optional user parsed.
                                        commentedUserArrayList.add(latestCommentedUser);
                                    }
                                    // As with the other list, assigned only after every entry
                                    // parsed.
                                    museModel.setLatestCommentedUserList(commentedUserArrayList);
                                }
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }


                        // Outside any inner try: a missing key here throws to the outer catch, so
                        // this model is not added and the rest of the page is skipped.
                        if (jsDetails.has("user") && !jsDetails.isNull("user")) {
                            JSONObject jsObject = jsDetails.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            userBean.setId(jsObject.getString("id"));
                            userBean.setName(jsObject.getString("name"));
                            userBean.setEmail(jsObject.getString("email"));
                            // The "country" value is stored through setCounter.
                            userBean.setCounter(jsObject.getString("country"));
                            userBean.setProfile_pic(jsObject.getString("profile_pic"));
                            museModel.setUserBeans(userBean);
                        }
                        // Appended, not replaced, so museList grows across pages.
                        activity.museList.add(museModel);
                    }
                    // One refresh per page, after all items are in the list.
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // An empty data array marks the end of paging.
                    activity.isLastPage = true;
                    int size = activity.museList.size();
                }
            } else {
                // A false "return" also stops further paging.
                activity.isLastPage = true;
            }

        } catch (JSONException jsonException) {
            // Parse errors are logged and items added so far are shown. isLastPage keeps its
            // previous value.
            jsonException.printStackTrace();
            // Refreshes so the items added before the failure still appear.
            activity.adapter.notifyDataSetChanged();
        }

    }
}
