/*
 * Parses a successful trips response into TripsDataModel objects, appends them to the fragment's
 * trips list, notifies the static adapter and toggles the no-data views. The body must be an
 * object whose return key is true and whose data.data array holds one object per trip. Each trip's
 * fly-high users, latest commenters, owner, category, tagged people and customized plans are
 * attached to its model. Optional keys are guarded with has and isNull. The two user lists each
 * fail alone inside their own try block, and any other failure stops the page at the outer catch.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;
import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TripsResponseListener implements Response.Listener<String> {
    /**
     * The fragment whose views, lists and spinner this listener updates, fixed at construction.
     */
    public final AllTripGridFragment fragment;

    public TripsResponseListener(AllTripGridFragment allTripGridFragment) {
        this.fragment = allTripGridFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        AllTripGridFragment allTripGridFragment = this.fragment;
        // The spinner is stopped first so it ends even when parsing fails below.
        allTripGridFragment.swipeRefreshLayout.setRefreshing(false);
        try {
            // A body that is not a JSON object throws here and goes to the outer catch, which
            // still notifies the adapter.
            JSONObject jsonObject = new JSONObject(response);
            // A missing return key throws. A false value adds nothing and changes no view apart
            // from the stopped spinner.
            if (jsonObject.getBoolean("return")) {
                // Trips sit in a data array nested inside a data object.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                // An empty page is handled differently depending on whether earlier pages loaded
                // anything.
                if (jsonArray.length() <= 0) {
                    // Trips are already shown, so a later page came back empty: only the images
                    // are hidden, and the list and the no-data text keep their state.
                    if (allTripGridFragment.trips.size() != 0) {
                        AllTripGridFragment.getNoDataImageView1(allTripGridFragment).setVisibility(View.GONE);
                        AllTripGridFragment.getNoDataImageView2(allTripGridFragment).setVisibility(View.GONE);
                        AllTripGridFragment.getNoDataImageView3(allTripGridFragment).setVisibility(View.GONE);
                        return;
                    }
                    // No trips at all, for example after a refresh cleared the list. The adapter
                    // is told about the empty list and the no-data text replaces the images.
                    AllTripGridFragment.adapter.notifyDataSetChanged();
                    AllTripGridFragment.getNoDataImageView3(allTripGridFragment).setVisibility(View.GONE);
                    AllTripGridFragment.getNoDataImageView2(allTripGridFragment).setVisibility(View.GONE);
                    AllTripGridFragment.getNoDataImageView1(allTripGridFragment).setVisibility(View.GONE);
                    AllTripGridFragment.getNoDataTextView(allTripGridFragment).setVisibility(View.VISIBLE);
                    return;
                }
                // A non-empty page hides every no-data view before parsing starts.
                AllTripGridFragment.getNoDataTextView(allTripGridFragment).setVisibility(View.GONE);
                AllTripGridFragment.getNoDataImageView1(allTripGridFragment).setVisibility(View.GONE);
                AllTripGridFragment.getNoDataImageView2(allTripGridFragment).setVisibility(View.GONE);
                AllTripGridFragment.getNoDataImageView3(allTripGridFragment).setVisibility(View.GONE);
                // Required fields are read with getInt/getString, which throw when a key is
                // absent. Such a throw ends the whole page at the outer catch. Trips added earlier
                // in the loop stay in the list, and the outer catch notifies the adapter of them.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A new model for each array element. It is added to trips only after all of
                    // its parts have parsed, so a throw part way through leaves no half-filled
                    // trip in the list.
                    TripsDataModel tripsDataModel = new TripsDataModel();
                    JSONObject tripJson = jsonArray.getJSONObject(i);
                    // getInt also accepts a number sent as text, such as "12". Any other text, or
                    // a missing key, throws.
                    tripsDataModel.setId(tripJson.getInt("id"));
                    tripsDataModel.setUserId(tripJson.getInt("user_id"));
                    tripsDataModel.setTitle(tripJson.getString("title"));
                    tripsDataModel.setTripCategory(tripJson.getString("trip_category"));
                    // getString turns a JSON number into its text and a JSON null into the text
                    // null, so these string fields never stay unset.
                    tripsDataModel.setCoverImg(tripJson.getString("cover_img"));
                    tripsDataModel.setStartLocation(tripJson.getString("start_location"));
                    tripsDataModel.setEndLocation(tripJson.getString("end_location"));
                    tripsDataModel.setStart_lat(tripJson.getString("start_lat"));
                    tripsDataModel.setStart_lng(tripJson.getString("start_lng"));
                    tripsDataModel.setEnd_lat(tripJson.getString("end_lat"));
                    tripsDataModel.setEnd_lng(tripJson.getString("end_lng"));
                    tripsDataModel.setCity(tripJson.getString("city"));
                    tripsDataModel.setCountry(tripJson.getString("country"));
                    tripsDataModel.setStartTime(tripJson.getString("start_time"));
                    tripsDataModel.setEndTime(tripJson.getString("end_time"));
                    tripsDataModel.setParentId(tripJson.getString("parent_id"));
                    tripsDataModel.setTime(tripJson.getString("time"));
                    tripsDataModel.setAddmore(tripJson.getString("addmore"));
                    tripsDataModel.setCommentCount(tripJson.getInt("comment_count"));
                    tripsDataModel.setFligh_high_count(tripJson.getString("fligh_high_count"));
                    tripsDataModel.setIsLikeCount(tripJson.getInt("is_liked_count"));
                    // Optional fields are guarded, so when the key is missing or null the setter
                    // is skipped and the model keeps its default instead of the text null.
                    if (tripJson.has("been_there_count") && !tripJson.isNull("been_there_count")) {
                        tripsDataModel.setBeen_there_count(tripJson.getString("been_there_count"));
                    }
                    if (tripJson.has("been_there_user_count") && !tripJson.isNull("been_there_user_count")) {
                        tripsDataModel.setBeen_there_user_count(tripJson.getString("been_there_user_count"));
                    }
                    // start_time is read again. Because a JSON null comes back as the text null, a
                    // trip without a start time is typed unspecified and every other trip is typed
                    // trip.
                    if (tripJson.getString("start_time").equals("null")) {
                        tripsDataModel.setType("unspecified");
                    } else {
                        tripsDataModel.setType("trip");
                    }
                    if (tripJson.has("holiday_location") && !tripJson.isNull("holiday_location")) {
                        tripsDataModel.setHoliday_location(tripJson.getString("holiday_location"));
                    }
                    if (tripJson.has("trip_type") && !tripJson.isNull("trip_type")) {
                        tripsDataModel.setTrip_type(tripJson.getString("trip_type"));
                    }
                    // A JSONException here drops only this trip's fly-high list. The list is
                    // attached after its loop, so a failure on any user leaves the trip with none,
                    // and parsing moves on to the commenters. Other exception types still reach
                    // the outer catch.
                    try {
                        if (tripJson.has("fligh_high_latest_user") && !tripJson.isNull("fligh_high_latest_user")) {
                            JSONArray flyHighUsers = tripJson.getJSONArray("fligh_high_latest_user");
                            // An empty array attaches no list, so the model keeps its default list
                            // value.
                            if (flyHighUsers.length() > 0) {
                                ArrayList<UserBeanNewUser> flyHighUserList = new ArrayList<>();
                                for (int userIndex = 0; userIndex < flyHighUsers.length(); userIndex++) {
                                    JSONObject userJson = flyHighUsers.getJSONObject(userIndex);
                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                    // id, country_code, verify_status and mobile_verified use
                                    // optInt, which gives 0 when the key is missing or not
                                    // numeric. Every other user key except api_token is required
                                    // and throws when missing.
                                    userBeanNewUser.setId(userJson.optInt("id"));
                                    userBeanNewUser.setName(userJson.getString("name"));
                                    userBeanNewUser.setEmail(userJson.getString("email"));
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
                                    flyHighUserList.add(userBeanNewUser);
                                }
                                // Attached only after every user in the array has parsed.
                                tripsDataModel.setUserBeanNewUserList(flyHighUserList);
                            }
                        }
                    } catch (JSONException flyHighException) {
                        flyHighException.printStackTrace();
                    }
                    try {
                        // Same isolation as the fly-high block: a JSONException drops only this
                        // trip's commenter list.
                        if (tripJson.has("latest_commented_user") && !tripJson.isNull("latest_commented_user")) {
                            JSONArray commentedUsers = tripJson.getJSONArray("latest_commented_user");
                            if (commentedUsers.length() > 0) {
                                ArrayList<LatestCommentedUser> commentedUserList = new ArrayList<>();
                                for (int commentIndex = 0; commentIndex < commentedUsers.length(); commentIndex++) {
                                    JSONObject commentJson = commentedUsers.getJSONObject(commentIndex);
                                    LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                    // The commenter's own id and user_id are required ints, unlike
                                    // the optInt ids of the nested user.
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
                                    // The nested user is optional. Without it the commenter is
                                    // still added, with no user set.
                                    if (commentJson.has("user") && !commentJson.isNull("user")) {
                                        JSONObject commentUserJson = commentJson.getJSONObject("user");
                                        UserBeanNewUser commentUser = new UserBeanNewUser();
                                        commentUser.setId(commentUserJson.optInt("id"));
                                        commentUser.setName(commentUserJson.getString("name"));
                                        commentUser.setEmail(commentUserJson.getString("email"));
                                        commentUser.setCountryCode(commentUserJson.optInt("country_code"));
                                        commentUser.setMobile(commentUserJson.getString("mobile"));
                                        commentUser.setEmailVerifiedAt(commentUserJson.getString("email_verified_at"));
                                        commentUser.setProfilePic(commentUserJson.getString("profile_pic"));
                                        commentUser.setDob(commentUserJson.getString("dob"));
                                        commentUser.setGender(commentUserJson.getString("gender"));
                                        // optString yields an empty string when api_token is
                                        // absent, as in the fly-high parsing above.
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
                                    commentedUserList.add(latestCommentedUser);
                                }
                                tripsDataModel.setLatestCommentedUserList(commentedUserList);
                            }
                        }
                    } catch (JSONException commentsException) {
                        commentsException.printStackTrace();
                    }
                    // The owner's id is read as text and parsed, so a non-numeric id, or the text
                    // null, throws NumberFormatException. The inner catches do not cover that, so
                    // it ends the page at the outer catch.
                    if (tripJson.has("user") && !tripJson.isNull("user")) {
                        JSONObject tripUserJson = tripJson.getJSONObject("user");
                        UserDetailModel userDetailModel = new UserDetailModel();
                        userDetailModel.setUserId(Integer.parseInt(tripUserJson.getString("id")));
                        userDetailModel.setName(tripUserJson.getString("name"));
                        userDetailModel.setEmail(tripUserJson.getString("email"));
                        userDetailModel.setProfile_pic_url(tripUserJson.getString("profile_pic"));
                        tripsDataModel.setTripUser(userDetailModel);
                    }
                    if (tripJson.has("category") && !tripJson.isNull("category")) {
                        // Only the category's name is kept.
                        tripsDataModel.setCategory(tripJson.getJSONObject("category").getString("name"));
                    }
                    // A fresh list for every trip, stored in the fragment field and then given to
                    // this trip's model. If the array is empty the list is never attached and the
                    // model keeps its default.
                    allTripGridFragment.taggedPeoples = new ArrayList<>();
                    // tagged_peoples is required: getJSONArray throws when it is missing, null or
                    // not an array, which ends the page at the outer catch.
                    JSONArray taggedPeoplesJson = tripJson.getJSONArray("tagged_peoples");
                    if (taggedPeoplesJson.length() != 0) {
                        for (int tagIndex = 0; tagIndex < taggedPeoplesJson.length(); tagIndex++) {
                            // Each tagged model is constructed with its position in the array,
                            // starting at 0.
                            TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(tagIndex);
                            JSONObject taggedJson = taggedPeoplesJson.getJSONObject(tagIndex);
                            // All four ids are required ints, so a missing one ends the page.
                            taggedPeoplesModel.setId(taggedJson.getInt("id"));
                            taggedPeoplesModel.setUserId(taggedJson.getInt("user_id"));
                            taggedPeoplesModel.setOwnerUserId(taggedJson.getInt("owner_user_id"));
                            taggedPeoplesModel.setTripId(taggedJson.getInt("trip_id"));
                            taggedPeoplesModel.setTime(taggedJson.getString("time"));
                            taggedPeoplesModel.setDeleted_at(taggedJson.getString("deleted_at"));
                            if (taggedJson.has("user") && !taggedJson.isNull("user")) {
                                JSONObject taggedUserJson = taggedJson.getJSONObject("user");
                                UserDetailModel taggedUserDetail = new UserDetailModel();
                                taggedUserDetail.setName(taggedUserJson.getString("name"));
                                taggedUserDetail.setEmail(taggedUserJson.getString("email"));
                                // profile_pic uses optString, so a tagged user without it gets an
                                // empty string, while name and email are required. No id is set on
                                // this UserDetailModel, unlike the trip owner.
                                taggedUserDetail.setProfile_pic_url(taggedUserJson.optString("profile_pic"));
                                taggedPeoplesModel.setTaggedUser(taggedUserDetail);
                            }
                            allTripGridFragment.taggedPeoples.add(taggedPeoplesModel);
                        }
                        tripsDataModel.setTaggedPeoples(allTripGridFragment.taggedPeoples);
                    }
                    // Handled like the tagged people: customize_plans is required and gets a fresh
                    // list per trip, attached only when the array is not empty.
                    allTripGridFragment.customizePlans = new ArrayList<>();
                    JSONArray customizePlansJson = tripJson.getJSONArray("customize_plans");
                    if (customizePlansJson.length() != 0) {
                        for (int planIndex = 0; planIndex < customizePlansJson.length(); planIndex++) {
                            JSONObject planJson = customizePlansJson.getJSONObject(planIndex);
                            CustomizePlansModel customizePlansModel = new CustomizePlansModel(planIndex);
                            customizePlansModel.setId(planJson.getInt("id"));
                            customizePlansModel.setUserId(planJson.getInt("user_id"));
                            customizePlansModel.setTripId(planJson.getInt("trip_id"));
                            customizePlansModel.setDateTime(planJson.getString("date_time"));
                            customizePlansModel.setTime(planJson.getString("time"));
                            customizePlansModel.setLocation(planJson.getString("location"));
                            customizePlansModel.setLatitude(planJson.getString("latitude"));
                            customizePlansModel.setLongitude(planJson.getString("longitude"));
                            customizePlansModel.setIsCustomize(planJson.getString("is_customize"));
                            allTripGridFragment.customizePlans.add(customizePlansModel);
                        }
                        tripsDataModel.setCustomizePlans(allTripGridFragment.customizePlans);
                    }
                    // Reached only when every required part of this trip has parsed.
                    allTripGridFragment.trips.add(tripsDataModel);
                }
                // The adapter is notified once per page, after the whole loop, not once per trip.
                AllTripGridFragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AllTripGridFragment.adapter.notifyDataSetChanged();
        }
    }
}
