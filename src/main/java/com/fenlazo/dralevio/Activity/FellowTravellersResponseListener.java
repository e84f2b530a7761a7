/*
 * Parses one page of the fellow-traveller feed into TripsDataModel objects, appends them to the
 * activity's trips list and notifies the static adapter. It first clears the progress dialog, the
 * refresh spinner and the loading flag. It then sets reachedEnd when the server reports failure,
 * sends no data or returns an empty page. Most trip fields are required, and a missing one aborts
 * the rest of the page through the outer catch. The liked-by and latest-comment user lists sit in
 * their own try blocks, so a bad entry drops only that list. Tagged people and customize plans
 * pass through the activity's scratch lists before being set on each trip.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FellowTravellersResponseListener implements Response.Listener<String> {
    public final FellowTravellersActivity activity;

    public FellowTravellersResponseListener(FellowTravellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // These three steps run before any parsing, so every exit, including the early returns and
        // the catch, leaves the dialog closed, the spinner stopped and scrolling free to request
        // again.
        MyUtils.dismisProgressDialog();
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.loading = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws when return is missing, which lands in the outer catch; a false
            // value stops paging until the next refresh.
            if (!jsonObject.getBoolean("return")) {
                activity.reachedEnd = true;
                return;
            }

            // has plus isNull covers both an absent key and an explicit JSON null, and either one
            // ends paging.
            if (!jsonObject.has("data") || jsonObject.isNull("data")) {
                activity.reachedEnd = true;
                return;
            }

            // The page array sits one level down under data.data, unlike the flat data array read
            // by the trip-by-city listener.
            JSONObject jsonData = jsonObject.getJSONObject("data");
            JSONArray jsonArray = jsonData.getJSONArray("data");

            if (jsonArray.length() > 0) {
                // Hidden as soon as a non-empty page arrives and before parsing, so it stays
                // hidden even if parsing later fails.
                FellowTravellersActivity.getNoDataView(activity).setVisibility(View.GONE);

                // Each element becomes one TripsDataModel in response order, so list order follows
                // the order the server sends.
                for (int i = 0; i < jsonArray.length(); i++) {
                    TripsDataModel tripsDataModel = new TripsDataModel();
                    JSONObject dataObject = jsonArray.getJSONObject(i);
                    // The get-style reads throw JSONException when a key is absent, ending the
                    // loop; trips appended before that stay in the list.
                    tripsDataModel.setId(dataObject.getInt("id"));
                    tripsDataModel.setUserId(dataObject.getInt("user_id"));
                    tripsDataModel.setTitle(dataObject.getString("title"));
                    tripsDataModel.setTripCategory(dataObject.getString("trip_category"));
                    tripsDataModel.setCoverImg(dataObject.getString("cover_img"));
                    tripsDataModel.setStartLocation(dataObject.getString("start_location"));
                    tripsDataModel.setEndLocation(dataObject.getString("end_location"));

                    tripsDataModel.setStart_lat(dataObject.getString("start_lat"));
                    tripsDataModel.setStart_lng(dataObject.getString("start_lng"));
                    tripsDataModel.setEnd_lat(dataObject.getString("end_lat"));
                    tripsDataModel.setEnd_lng(dataObject.getString("end_lng"));
                    tripsDataModel.setCity(dataObject.getString("city"));
                    tripsDataModel.setCountry(dataObject.getString("country"));
                    tripsDataModel.setStartTime(dataObject.getString("start_time"));
                    tripsDataModel.setEndTime(dataObject.getString("end_time"));
                    tripsDataModel.setParentId(dataObject.getString("parent_id"));
                    tripsDataModel.setTime(dataObject.getString("time"));
                    // optString tolerates a missing addmore key, unlike the getString calls around
                    // it.
                    tripsDataModel.setAddmore(dataObject.optString("addmore"));
                    tripsDataModel.setCommentCount(dataObject.getInt("comment_count"));
                    // fligh_high_count is kept as a string here, while the trip-by-city listener
                    // reads it as an int through setFlyHighCount.
                    tripsDataModel.setFligh_high_count(dataObject.getString("fligh_high_count"));
                    tripsDataModel.setIsLikeCount(dataObject.getInt("is_liked_count"));

                    // A missing or null count becomes the string 0, so each parsed trip carries
                    // both counts.
                    if (dataObject.has("been_there_count") && !dataObject.isNull("been_there_count")) {
                        tripsDataModel.setBeen_there_count(dataObject.getString("been_there_count"));
                    } else {
                        tripsDataModel.setBeen_there_count("0");
                    }

                    if (dataObject.has("been_there_user_count") && !dataObject.isNull("been_there_user_count")) {
                        tripsDataModel.setBeen_there_user_count(dataObject.getString("been_there_user_count"));
                    } else {
                        tripsDataModel.setBeen_there_user_count("0");
                    }

                    // getString returns the text null for a JSON null, so a null start_time marks
                    // the trip unspecified and any other value marks it trip.
                    if (dataObject.getString("start_time").equals("null")) {
                        tripsDataModel.setType("unspecified");
                    } else {
                        String tripType = "";
                        tripType = dataObject.getString("start_time");
                        tripsDataModel.setType("trip");
                    }
                    // These optional fields are set only when present and non-null; otherwise
                    // their setters are not called.
                    if (dataObject.has("holiday_location") && !dataObject.isNull("holiday_location")) {
                        tripsDataModel.setHoliday_location(dataObject.getString("holiday_location"));
                    }
                    if (dataObject.has("trip_type") && !dataObject.isNull("trip_type")) {
                        tripsDataModel.setTrip_type(dataObject.getString("trip_type"));

                    }

                    // Own try block: a JSONException here drops the liked-by user list for this
                    // trip only. Because the list is set after the loop, a failure part-way
                    // attaches nothing rather than a partial list.
                    try {
                        if (dataObject.has("fligh_high_latest_user") && !dataObject.isNull("fligh_high_latest_user")) {
                            // getJSONArray throws if the value exists but is not an array, and
                            // this try block catches it.
                            JSONArray fligh_high_latest_usersArray = dataObject.getJSONArray("fligh_high_latest_user");
                            if (fligh_high_latest_usersArray.length() > 0) {
                                ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                for (int j = 0; j < fligh_high_latest_usersArray.length(); j++) {
                                    JSONObject fligh_high_latest_usersObjet = fligh_high_latest_usersArray.getJSONObject(j);
                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                    // optInt yields 0 for a missing or non-numeric id,
                                    // country_code, verify_status or mobile_verified, while every
                                    // getString field here is required.
                                    userBeanNewUser.setId(fligh_high_latest_usersObjet.optInt("id"));
                                    userBeanNewUser.setName(fligh_high_latest_usersObjet.getString("name"));
                                    userBeanNewUser.setEmail(fligh_high_latest_usersObjet.getString("email"));
                                    userBeanNewUser.setCountryCode(fligh_high_latest_usersObjet.optInt("country_code"));
                                    userBeanNewUser.setMobile(fligh_high_latest_usersObjet.getString("mobile"));
                                    userBeanNewUser.setEmailVerifiedAt(fligh_high_latest_usersObjet.getString("email_verified_at"));
                                    userBeanNewUser.setProfilePic(fligh_high_latest_usersObjet.getString("profile_pic"));
                                    userBeanNewUser.setDob(fligh_high_latest_usersObjet.getString("dob"));
                                    userBeanNewUser.setGender(fligh_high_latest_usersObjet.getString("gender"));
                                    userBeanNewUser.setApiToken(fligh_high_latest_usersObjet.optString("api_token"));
                                    userBeanNewUser.setCountry(fligh_high_latest_usersObjet.getString("country"));
                                    userBeanNewUser.setState(fligh_high_latest_usersObjet.getString("state"));
                                    userBeanNewUser.setCity(fligh_high_latest_usersObjet.getString("city"));
                                    userBeanNewUser.setTime(fligh_high_latest_usersObjet.getString("time"));
                                    userBeanNewUser.setFcmToken(fligh_high_latest_usersObjet.getString("fcm_token"));
                                    userBeanNewUser.setLat(fligh_high_latest_usersObjet.getString("lat"));
                                    userBeanNewUser.setLng(fligh_high_latest_usersObjet.getString("lng"));
                                    userBeanNewUser.setCreatedAt(fligh_high_latest_usersObjet.getString("created_at"));
                                    userBeanNewUser.setUpdatedAt(fligh_high_latest_usersObjet.getString("updated_at"));
                                    userBeanNewUser.setDeletedAt(fligh_high_latest_usersObjet.getString("deleted_at"));
                                    userBeanNewUser.setPrivacySettingStatus(fligh_high_latest_usersObjet.getString("privacy_setting_status"));
                                    userBeanNewUser.setGoogleId(fligh_high_latest_usersObjet.getString("google_id"));
                                    userBeanNewUser.setFacebookId(fligh_high_latest_usersObjet.getString("facebook_id"));
                                    userBeanNewUser.setBlogger(fligh_high_latest_usersObjet.getString("Blogger"));
                                    userBeanNewUser.setVerifyStatus(fligh_high_latest_usersObjet.optInt("verify_status"));
                                    userBeanNewUser.setWebsiteName(fligh_high_latest_usersObjet.getString("website_name"));
                                    userBeanNewUser.setMobileVerified(fligh_high_latest_usersObjet.optInt("mobile_verified"));
                                    userBeanNewUser.setDeviceType(fligh_high_latest_usersObjet.getString("device_type"));
                                    userBeanNewUserList.add(userBeanNewUser);
                                }
                                tripsDataModel.setUserBeanNewUserList(userBeanNewUserList);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Same isolation for the latest-comment list: a failed entry leaves this trip
                    // without any commented-user list, while the trip itself is still parsed and
                    // added.
                    try {
                        if (dataObject.has("latest_commented_user") && !dataObject.isNull("latest_commented_user")) {
                            JSONArray latest_commented_usersArray = dataObject.getJSONArray("latest_commented_user");
                            if (latest_commented_usersArray.length() > 0) {
                                ArrayList<LatestCommentedUser> latestCommentedUserList = new ArrayList<>();
                                for (int j = 0; j < latest_commented_usersArray.length(); j++) {
                                    JSONObject latest_commented_userObject = latest_commented_usersArray.getJSONObject(j);
                                    LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                    // Here id and user_id are required ints, unlike the optInt id
                                    // of the nested user objects.
                                    latestCommentedUser.setId(latest_commented_userObject.getInt("id"));
                                    latestCommentedUser.setMemoryId(latest_commented_userObject.getString("memory_id"));
                                    latestCommentedUser.setTripId(latest_commented_userObject.getString("trip_id"));
                                    latestCommentedUser.setUserSouvenirId(latest_commented_userObject.getString("user_souvenir_id"));
                                    latestCommentedUser.setUserVisaId(latest_commented_userObject.getString("user_visa_id"));
                                    latestCommentedUser.setHangoutMemoryId(latest_commented_userObject.getString("hangout_memory_id"));
                                    latestCommentedUser.setPingId(latest_commented_userObject.getString("ping_id"));
                                    latestCommentedUser.setHangoutId(latest_commented_userObject.getString("hangout_id"));
                                    latestCommentedUser.setUserId(latest_commented_userObject.getInt("user_id"));
                                    latestCommentedUser.setComment(latest_commented_userObject.getString("comment"));
                                    latestCommentedUser.setType(latest_commented_userObject.getString("type"));
                                    latestCommentedUser.setTime(latest_commented_userObject.getString("time"));
                                    // A comment whose user is absent or null is still added, just
                                    // without a user.
                                    if (latest_commented_userObject.has("user") && !latest_commented_userObject.isNull("user")) {
                                        JSONObject userObject = latest_commented_userObject.getJSONObject("user");
                                        UserBeanNewUser user = new UserBeanNewUser();
                                        user.setId(userObject.optInt("id"));
                                        user.setName(userObject.getString("name"));
                                        user.setEmail(userObject.getString("email"));
                                        user.setCountryCode(userObject.optInt("country_code"));
                                        user.setMobile(userObject.getString("mobile"));
                                        user.setEmailVerifiedAt(userObject.getString("email_verified_at"));
                                        user.setProfilePic(userObject.getString("profile_pic"));
                                        user.setDob(userObject.getString("dob"));
                                        user.setGender(userObject.getString("gender"));
                                        // api_token is optional here through optString, as in the
                                        // fligh_high list above.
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
                                        user.setDeletedAt(userObject.getString("deleted_at"));
                                        user.setPrivacySettingStatus(userObject.getString("privacy_setting_status"));
                                        user.setGoogleId(userObject.getString("google_id"));
                                        user.setFacebookId(userObject.getString("facebook_id"));
                                        user.setBlogger(userObject.getString("Blogger"));
                                        user.setVerifyStatus(userObject.optInt("verify_status"));
                                        user.setWebsiteName(userObject.getString("website_name"));
                                        user.setMobileVerified(userObject.optInt("mobile_verified"));
                                        user.setDeviceType(userObject.getString("device_type"));
                                        latestCommentedUser.setUser(user);
                                    }

                                    latestCommentedUserList.add(latestCommentedUser);
                                }

                                tripsDataModel.setLatestCommentedUserList(latestCommentedUserList);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The trip owner is optional; when present, its id is read as a string and
                    // parsed, so a non-numeric id throws NumberFormatException, which only the
                    // outer catch stops.
                    if (dataObject.has("user") && !dataObject.isNull("user")) {

                        JSONObject userObject = dataObject.getJSONObject("user");
                        UserDetailModel userDetailModel = new UserDetailModel();
                        userDetailModel.setUserId(Integer.parseInt(userObject.getString("id")));
                        userDetailModel.setName(userObject.getString("name"));
                        userDetailModel.setEmail(userObject.getString("email"));
                        userDetailModel.setProfile_pic_url(userObject.getString("profile_pic"));
                        tripsDataModel.setTripUser(userDetailModel);

                    }
                    // Only the category name is kept.
                    if (dataObject.has("category") && !dataObject.isNull("category")) {
                        JSONObject categoryObject = dataObject.getJSONObject("category");
                        tripsDataModel.setCategory(categoryObject.getString("name"));
                    }

                    // A fresh scratch list per trip keeps one trip's tagged people out of the
                    // next. tagged_peoples itself is required: getJSONArray throws when it is
                    // absent, ending the page.
                    FellowTravellersActivity.setTaggedPeoples(activity, new ArrayList<TaggedPeoplesModel>());
                    JSONArray jsonArray1 = dataObject.getJSONArray("tagged_peoples");
                    if (jsonArray1.length() != 0) {
                        for (int k = 0; k < jsonArray1.length(); k++) {
                            TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(k);
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(k);
                            taggedPeoplesModel.setId(jsonObject1.getInt("id"));
                            taggedPeoplesModel.setUserId(jsonObject1.getInt("user_id"));
                            taggedPeoplesModel.setOwnerUserId(jsonObject1.getInt("owner_user_id"));
                            taggedPeoplesModel.setTripId(jsonObject1.getInt("trip_id"));
                            taggedPeoplesModel.setTime(jsonObject1.getString("time"));
                            taggedPeoplesModel.setDeleted_at(jsonObject1.getString("deleted_at"));
                            // Only tagged entries with a non-null user are added; for example,
                            // three entries where one lacks a user give a list of two, and if none
                            // has a user an empty list is still set on the trip.
                            if (jsonObject1.has("user") && !jsonObject1.isNull("user")) {
                                JSONObject userObject = jsonObject1.getJSONObject("user");
                                UserDetailModel userDetailModel = new UserDetailModel();
                                userDetailModel.setName(userObject.getString("name"));
                                userDetailModel.setEmail(userObject.getString("email"));
                                userDetailModel.setProfile_pic_url(userObject.getString("profile_pic"));
                                taggedPeoplesModel.setTaggedUser(userDetailModel);
                                FellowTravellersActivity.getTaggedPeoples(activity).add(taggedPeoplesModel);
                            }
                        }
                        // Attached only when the JSON array is non-empty; for an empty array the
                        // setter is not called.
                        tripsDataModel.setTaggedPeoples(FellowTravellersActivity.getTaggedPeoples(activity));
                    }


                    // Same per-trip reset for customize plans, with customize_plans required like
                    // tagged_peoples; each CustomizePlansModel receives its index k.
                    FellowTravellersActivity.setCustomizePlans(activity, new ArrayList<CustomizePlansModel>());
                    JSONArray cusPlanArray = dataObject.getJSONArray("customize_plans");
                    if (cusPlanArray.length() != 0) {
                        for (int k = 0; k < cusPlanArray.length(); k++) {
                            JSONObject customizeObj = cusPlanArray.getJSONObject(k);
                            CustomizePlansModel customizePlansModel = new CustomizePlansModel(k);
                            // Plans here also read time, latitude and longitude, which the
                            // trip-by-city listener does not read.
                            customizePlansModel.setId(customizeObj.getInt("id"));
                            customizePlansModel.setUserId(customizeObj.getInt("user_id"));
                            customizePlansModel.setTripId(customizeObj.getInt("trip_id"));
                            customizePlansModel.setDateTime(customizeObj.getString("date_time"));
                            customizePlansModel.setTime(customizeObj.getString("time"));
                            customizePlansModel.setLocation(customizeObj.getString("location"));
                            customizePlansModel.setLatitude(customizeObj.getString("latitude"));
                            customizePlansModel.setLongitude(customizeObj.getString("longitude"));
                            customizePlansModel.setIsCustomize(customizeObj.getString("is_customize"));
                            FellowTravellersActivity.getCustomizePlans(activity).add(customizePlansModel);
                        }
                        tripsDataModel.setCustomizePlans(FellowTravellersActivity.getCustomizePlans(activity));
                    }
                    // The trip is appended only after all of its required fields have parsed.
                    activity.trips.add(tripsDataModel);
                }

                // One notify per page after all of its trips are appended; the empty-state check
                // below uses the whole list built up across pages, not this page alone.
                FellowTravellersActivity.adapter.notifyDataSetChanged();
                if (activity.trips.size() != 0) {
                    FellowTravellersActivity.getNoDataView(activity).setVisibility(View.GONE);
                } else {
                    FellowTravellersActivity.adapter.notifyDataSetChanged();
                    FellowTravellersActivity.getNoDataView(activity).setText("No data found");
                    FellowTravellersActivity.getNoDataView(activity).setVisibility(View.VISIBLE);
                }
            } else {
                // An empty page is taken as the end of the feed, so scrolling requests nothing
                // more until refresh resets reachedEnd.
                activity.reachedEnd = true;
            }
        } catch (Exception e) {
            // Parse failures are logged, and the adapter is told of any trips appended before the
            // failure. loading was already cleared at the top, so scrolling can request again.
            e.printStackTrace();
            FellowTravellersActivity.adapter.notifyDataSetChanged();
        }
    }

}
