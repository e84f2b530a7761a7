/*
 * Parses one page of the trips endpoint and appends the results to the fragment's list. It stops
 * the refresh spinner, requires "return" to be true and reads the "data" array. An empty array
 * only toggles the no-data text, depending on whether anything is already listed. Otherwise each
 * element becomes a TripsDataModel with nested lists (fligh_high_latest_user,
 * latest_commented_user, tagged_peoples, customize_plans) plus the trip user and category, and is
 * appended to fragment.trips; the adapter is notified once at the end. The listener writes
 * straight into the fragment's public fields, including taggedPeoples and customizePlans.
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

/**
 * Volley delivers responses on the main thread, so the view and list fields touched here are read
 * and written on the UI thread alongside the fragment's own callbacks.
 */
public final class TripsResponseListener5 implements Response.Listener<String> {
    private final FavouriteTripsFragment fragment;

    public TripsResponseListener5(FavouriteTripsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(String response) {
        // Declared once and replaced with a new instance for each array element, so trips never
        // share a model.
        TripsDataModel tripsDataModel;

        //Making Swipe Refresh False
        fragment.swipeRefresh.setRefreshing(false);

        // The spinner is stopped above, before parsing, so a malformed body cannot leave it
        // running. An exception while reading one trip skips only that trip; any other exception
        // ends the page before any trip is added.
        try {

            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws if "return" is absent or not boolean-like, and the outer catch
            // handles that. When it is false, nothing beyond the spinner changes: the list and the
            // no-data text stay as they were.
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // An empty page marks the end of paging. Example: page 3 returns [] while 20 trips
                // are listed, so the text is hidden and the list stays as it is.
                if (jsonArray.length() == 0) {

                    // Nothing is added on this branch, so the adapter is not notified here.
                    if (fragment.trips.size() == 0) {
                        //Display No Data Text Message
                        fragment.noDataText.setText("No data found");
                        fragment.noDataText.setVisibility(View.VISIBLE);
                    } else {
                        //Hiding No Data Text Message
                        fragment.noDataText.setVisibility(View.GONE);
                    }
                } else {
                    // Hidden as soon as a non-empty page arrives, before knowing whether any of
                    // its trips parse.
                    fragment.noDataText.setVisibility(View.GONE);
                    // Each index has its own try, so appended trips keep the array order, with
                    // skipped ones left out.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {

                        tripsDataModel = new TripsDataModel();
                        JSONObject responseObj = jsonArray.getJSONObject(i);
                        // Keys read with getInt or getString are required: a missing one throws
                        // and skips this trip; later trips on the page still parse. The opt reads
                        // below fall back to "" when absent.
                        tripsDataModel.setId(responseObj.getInt("id"));
                        // getInt also accepts numeric strings, for example "7" becomes 7; a
                        // non-numeric value throws and skips the trip.
                        tripsDataModel.setUserId(responseObj.getInt("user_id"));
                        tripsDataModel.setTitle(responseObj.getString("title"));
                        tripsDataModel.setTripCategory(responseObj.getString("trip_category"));
                        tripsDataModel.setCoverImg(responseObj.getString("cover_img"));
                        tripsDataModel.setStartLocation(responseObj.getString("start_location"));
                        tripsDataModel.setEndLocation(responseObj.getString("end_location"));
                        tripsDataModel.setStart_lat(responseObj.getString("start_lat"));
                        tripsDataModel.setStart_lng(responseObj.getString("start_lng"));
                        tripsDataModel.setEnd_lat(responseObj.getString("end_lat"));
                        tripsDataModel.setEnd_lng(responseObj.getString("end_lng"));
                        tripsDataModel.setCity(responseObj.getString("city"));
                        tripsDataModel.setCountry(responseObj.getString("country"));
                        tripsDataModel.setStartTime(responseObj.getString("start_time"));
                        tripsDataModel.setEndTime(responseObj.getString("end_time"));
                        tripsDataModel.setParentId(responseObj.getString("parent_id"));
                        tripsDataModel.setTime(responseObj.getString("time"));
                        // optString gives "" for an absent key and the text "null" for a JSON
                        // null.
                        tripsDataModel.setHoliday_location(responseObj.optString("holiday_location"));
                        tripsDataModel.setHoliday_lat(responseObj.optString("holiday_lat"));
                        tripsDataModel.setHoliday_long(responseObj.optString("holiday_long"));

                        // Both checks are needed: has() rules out a missing key and isNull() a
                        // JSON null, and either case leaves the model's default. getString returns
                        // a number's text, for example 5 becomes "5".
                        if (responseObj.has("been_there_count")) {
                            if (!responseObj.isNull("been_there_count")) {
                                tripsDataModel.setBeen_there_count(responseObj.getString("been_there_count"));
                            }
                        }
                        if (responseObj.has("been_there_user_count")) {
                            if (!responseObj.isNull("been_there_user_count")) {
                                tripsDataModel.setBeen_there_user_count(responseObj.getString("been_there_user_count"));
                            }
                        }

                        // A JSONException in this block drops only the fligh_high_latest_user
                        // list; the trip itself is still parsed and added.
                        try {
                            if (responseObj.has("fligh_high_latest_user")) {

                                if (!responseObj.isNull("fligh_high_latest_user")) {
                                    JSONArray latest_fligh_high_usernew_user = responseObj.getJSONArray("fligh_high_latest_user");
                                    // An empty, null or absent array leaves the setter uncalled,
                                    // so the model keeps its default list.
                                    if (latest_fligh_high_usernew_user.length() > 0) {
                                        ArrayList<UserBeanNewUser> fligh_high_latest_user = new ArrayList<>();
                                        for (int count = 0; count < latest_fligh_high_usernew_user.length(); count++) {

                                            JSONObject userObjnew = latest_fligh_high_usernew_user.getJSONObject(count);
                                            UserBeanNewUser latest_fligh_high_user = new UserBeanNewUser();

                                            // optInt yields 0 when id is missing or not numeric,
                                            // rather than throwing.
                                            latest_fligh_high_user.setId(userObjnew.optInt("id"));
                                            latest_fligh_high_user.setName(userObjnew.getString("name"));
                                            latest_fligh_high_user.setEmail(userObjnew.getString("email"));
                                            latest_fligh_high_user.setCountryCode(userObjnew.optInt("country_code"));
                                            latest_fligh_high_user.setMobile(userObjnew.getString("mobile"));
                                            latest_fligh_high_user.setEmailVerifiedAt(userObjnew.getString("email_verified_at"));
                                            latest_fligh_high_user.setProfilePic(userObjnew.getString("profile_pic"));
                                            latest_fligh_high_user.setDob(userObjnew.getString("dob"));
                                            latest_fligh_high_user.setGender(userObjnew.getString("gender"));
                                            // As for the commenter's user below, id, country_code,
                                            // api_token, verify_status and mobile_verified may be
                                            // null or absent; one other missing key drops the whole
                                            // flying list.
                                            latest_fligh_high_user.setApiToken(userObjnew.optString("api_token"));
                                            latest_fligh_high_user.setCountry(userObjnew.getString("country"));
                                            latest_fligh_high_user.setState(userObjnew.getString("state"));
                                            latest_fligh_high_user.setCity(userObjnew.getString("city"));
                                            latest_fligh_high_user.setTime(userObjnew.getString("time"));
                                            latest_fligh_high_user.setFcmToken(userObjnew.getString("fcm_token"));
                                            latest_fligh_high_user.setLat(userObjnew.getString("lat"));
                                            latest_fligh_high_user.setLng(userObjnew.getString("lng"));
                                            latest_fligh_high_user.setCreatedAt(userObjnew.getString("created_at"));
                                            latest_fligh_high_user.setUpdatedAt(userObjnew.getString("updated_at"));
                                            latest_fligh_high_user.setDeletedAt(userObjnew.getString("deleted_at"));
                                            latest_fligh_high_user.setPrivacySettingStatus(userObjnew.getString("privacy_setting_status"));
                                            latest_fligh_high_user.setGoogleId(userObjnew.getString("google_id"));
                                            latest_fligh_high_user.setFacebookId(userObjnew.getString("facebook_id"));
                                            latest_fligh_high_user.setBlogger(userObjnew.getString("Blogger"));
                                            latest_fligh_high_user.setVerifyStatus(userObjnew.optInt("verify_status"));
                                            latest_fligh_high_user.setWebsiteName(userObjnew.getString("website_name"));
                                            latest_fligh_high_user.setMobileVerified(userObjnew.optInt("mobile_verified"));
                                            latest_fligh_high_user.setDeviceType(userObjnew.getString("device_type"));
                                            fligh_high_latest_user.add(latest_fligh_high_user);


                                        }
                                        // The list is attached only after every user parsed, so a
                                        // failure partway through leaves none of them on the trip.
                                        tripsDataModel.setUserBeanNewUserList(fligh_high_latest_user);

                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Same isolation as above: a missing required key in any commenter or its
                        // nested user drops the whole commenter list, not the trip.
                        try {
                            //Set latest commented users of trips
                            if (responseObj.has("latest_commented_user")) {

                                if (!responseObj.isNull("latest_commented_user")) {
                                    JSONArray latest_commented_users = responseObj.getJSONArray("latest_commented_user");
                                    if (latest_commented_users.length() > 0) {
                                        ArrayList<LatestCommentedUser> latest_commented_user_list = new ArrayList<>();
                                        for (int j = 0; j < latest_commented_users.length(); j++) {
                                            JSONObject userObj = latest_commented_users.getJSONObject(j);
                                            LatestCommentedUser latest_commented_user = new LatestCommentedUser();
                                            // Required integers here, unlike the optInt ids of the
                                            // nested user; if one is missing, the whole commenter
                                            // list is dropped.
                                            latest_commented_user.setId(userObj.getInt("id"));
                                            latest_commented_user.setMemoryId(userObj.getString("memory_id"));
                                            latest_commented_user.setTripId(userObj.getString("trip_id"));
                                            latest_commented_user.setUserSouvenirId(userObj.getString("user_souvenir_id"));
                                            latest_commented_user.setUserVisaId(userObj.getString("user_visa_id"));
                                            latest_commented_user.setHangoutMemoryId(userObj.getString("hangout_memory_id"));
                                            latest_commented_user.setPingId(userObj.getString("ping_id"));
                                            latest_commented_user.setHangoutId(userObj.getString("hangout_id"));
                                            latest_commented_user.setUserId(userObj.getInt("user_id"));
                                            latest_commented_user.setComment(userObj.getString("comment"));
                                            latest_commented_user.setType(userObj.getString("type"));
                                            latest_commented_user.setTime(userObj.getString("time"));

                                            // A commenter with no user, or a null user, is still
                                            // kept; only its user stays unset.
                                            if (userObj.has("user")) {

                                                if (!userObj.isNull("user")) {
                                                    JSONObject latest_user = userObj.getJSONObject("user");
                                                    UserBeanNewUser latest_commentedUser = new UserBeanNewUser();
                                                    latest_commentedUser.setId(latest_user.optInt("id"));
                                                    latest_commentedUser.setName(latest_user.getString("name"));
                                                    latest_commentedUser.setEmail(latest_user.getString("email"));
                                                    latest_commentedUser.setCountryCode(latest_user.optInt("country_code"));
                                                    latest_commentedUser.setMobile(latest_user.getString("mobile"));
                                                    latest_commentedUser.setEmailVerifiedAt(latest_user.getString("email_verified_at"));
                                                    latest_commentedUser.setProfilePic(latest_user.getString("profile_pic"));
                                                    latest_commentedUser.setDob(latest_user.getString("dob"));
                                                    latest_commentedUser.setGender(latest_user.getString("gender"));
                                                    latest_commentedUser.setApiToken(latest_user.optString("api_token"));
                                                    latest_commentedUser.setCountry(latest_user.getString("country"));
                                                    latest_commentedUser.setState(latest_user.getString("state"));
                                                    latest_commentedUser.setCity(latest_user.getString("city"));
                                                    latest_commentedUser.setTime(latest_user.getString("time"));
                                                    latest_commentedUser.setFcmToken(latest_user.getString("fcm_token"));
                                                    latest_commentedUser.setLat(latest_user.getString("lat"));
                                                    latest_commentedUser.setLng(latest_user.getString("lng"));
                                                    latest_commentedUser.setCreatedAt(latest_user.getString("created_at"));
                                                    latest_commentedUser.setUpdatedAt(latest_user.getString("updated_at"));
                                                    latest_commentedUser.setDeletedAt(latest_user.getString("deleted_at"));
                                                    latest_commentedUser.setPrivacySettingStatus(latest_user.getString("privacy_setting_status"));
                                                    latest_commentedUser.setGoogleId(latest_user.getString("google_id"));
                                                    latest_commentedUser.setFacebookId(latest_user.getString("facebook_id"));
                                                    latest_commentedUser.setBlogger(latest_user.getString("Blogger"));
                                                    latest_commentedUser.setVerifyStatus(latest_user.optInt("verify_status"));
                                                    latest_commentedUser.setWebsiteName(latest_user.getString("website_name"));
                                                    latest_commentedUser.setMobileVerified(latest_user.optInt("mobile_verified"));
                                                    latest_commentedUser.setDeviceType(latest_user.getString("device_type"));
                                                    latest_commented_user.setUser(latest_commentedUser);
                                                }
                                            }
                                            // Added after the optional user step, so every
                                            // commenter that reaches here is kept in array order.
                                            latest_commented_user_list.add(latest_commented_user);
                                        }
                                        tripsDataModel.setLatestCommentedUserList(latest_commented_user_list);

                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        //setting type
                        if (responseObj.optString("start_time").equals("null")) {
                            // start_time was already read with getString at the top, which throws
                            // for an absent key, so here it is present; a JSON null reads as the
                            // text "null" and marks the trip "unspecified".
                            tripsDataModel.setType("unspecified");
                        } else {
                            tripsDataModel.setType("trip");
                        }

                        //  Trip Data

                        if (responseObj.has("trip_type")) {
                            // Absent or null trip_type leaves the model's default.
                            if (!responseObj.isNull("trip_type")) {
                                tripsDataModel.setTrip_type(responseObj.optString("trip_type"));
                            }
                        }

                        //trip user
                        if (responseObj.has("user")) {

                            // Unlike the two lists above, this block has no inner try: once user
                            // is present and non-null, a missing name, email, mobile or
                            // profile_pic skips the whole trip.
                            if (!responseObj.isNull("user")) {
                                JSONObject tripUsers = responseObj.getJSONObject("user");
                                UserDetailModel tripUser = new UserDetailModel();
                                // id is read as text and then parsed, which accepts both 7 and
                                // "7"; a non-numeric id throws NumberFormatException, caught by
                                // the per-trip block, skipping this trip.
                                tripUser.setUserId(Integer.parseInt(tripUsers.getString("id")));
                                tripUser.setName(tripUsers.getString("name"));
                                tripUser.setEmail(tripUsers.getString("email"));
                                tripUser.setMobile(tripUsers.getString("mobile"));
                                tripUser.setProfile_pic_url(tripUsers.getString("profile_pic"));
                                tripsDataModel.setTripUser(tripUser);
                            }
                        }


                        //Set category
                        if (responseObj.has("category")) {
                            if (!responseObj.isNull("category")) {
                                JSONObject category = responseObj.getJSONObject("category");
                                // A present, non-null category must have "name", otherwise the
                                // trip is skipped.
                                tripsDataModel.setCategory(category.getString("name"));
                            }

                        }


                        //Setting Tagged Peoples
                        fragment.taggedPeoples = new ArrayList<>();
                        // tagged_peoples and customize_plans sit outside the inner try blocks: if
                        // either is missing or null, this trip is skipped. A fresh list
                        // per trip means the fragment field ends up holding the last trip's list.
                        JSONArray tagged_peoples_objects_array = responseObj.getJSONArray("tagged_peoples");
                        // For an empty array the setter is not called, so the trip keeps its
                        // default tagged list.
                        if (tagged_peoples_objects_array.length() != 0) {
                            for (int j = 0; j < tagged_peoples_objects_array.length(); j++) {

                                // The constructor receives the element's position j in the array.
                                TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(j);
                                JSONObject responseObject2 = tagged_peoples_objects_array.getJSONObject(j);
                                // All of these keys are required; one missing key in any tagged
                                // entry skips the whole trip.
                                taggedPeoplesModel.setId(responseObject2.getInt("id"));
                                taggedPeoplesModel.setUserId(responseObject2.getInt("user_id"));
                                taggedPeoplesModel.setOwnerUserId(responseObject2.getInt("owner_user_id"));
                                taggedPeoplesModel.setTripId(responseObject2.getInt("trip_id"));
                                taggedPeoplesModel.setTime(responseObject2.getString("time"));
                                taggedPeoplesModel.setDeleted_at(responseObject2.getString("deleted_at"));
                                if (responseObject2.has("user")) {
                                    if (!responseObject2.isNull("user")) {
                                        JSONObject taggedUserObject = responseObject2.getJSONObject("user");
                                        UserDetailModel taggedUser = new UserDetailModel();
                                        // Parsed from text as with the trip user, so both 7 and
                                        // "7" work.
                                        taggedUser.setUserId(Integer.parseInt(taggedUserObject.getString("id")));
                                        taggedUser.setName(taggedUserObject.getString("name"));
                                        taggedUser.setEmail(taggedUserObject.getString("email"));
                                        taggedUser.setMobile(taggedUserObject.getString("mobile"));
                                        // profile_pic is optional for tagged users ("" when
                                        // absent), while the trip user requires it.
                                        taggedUser.setProfile_pic_url(taggedUserObject.optString("profile_pic"));
                                        taggedPeoplesModel.setTaggedUser(taggedUser);
                                    }
                                }
                                fragment.taggedPeoples.add(taggedPeoplesModel);
                            }
                            // The model gets the same list object that fragment.taggedPeoples
                            // holds.
                            tripsDataModel.setTaggedPeoples(fragment.taggedPeoples);
                        }

                        // Required counts: if any is missing, the trip is skipped even though its
                        // tagged people were already parsed.
                        tripsDataModel.setCommentCount(responseObj.getInt("comment_count"));
                        tripsDataModel.setFlyHighCount(responseObj.getInt("fligh_high_count"));
                        tripsDataModel.setIsLikeCount(responseObj.getInt("is_liked_count"));


                        //Setting Customized Plans
                        fragment.customizePlans = new ArrayList<>();
                        // Required array: an absent or null customize_plans skips the trip.
                        JSONArray customizePlanArray = responseObj.getJSONArray("customize_plans");
                        if (customizePlanArray.length() != 0) {
                            for (int j = 0; j < customizePlanArray.length(); j++) {

                                JSONObject cposO = customizePlanArray.getJSONObject(j);

                                // As with tagged people, the constructor receives the position j.
                                CustomizePlansModel customizePlansModel = new CustomizePlansModel(j);
                                customizePlansModel.setId(cposO.getInt("id"));
                                customizePlansModel.setUserId(cposO.getInt("user_id"));
                                customizePlansModel.setTripId(cposO.getInt("trip_id"));
                                customizePlansModel.setDateTime(cposO.getString("date_time"));
                                customizePlansModel.setLocation(cposO.getString("location"));
                                // is_customize is kept as text, so a JSON number or boolean is
                                // stored as its text form.
                                customizePlansModel.setIsCustomize(cposO.getString("is_customize"));
                                fragment.customizePlans.add(customizePlansModel);
                            }
                            // Skipped for an empty array, leaving the model's default plan list.
                            tripsDataModel.setCustomizePlans(fragment.customizePlans);
                        }


                        // Reached only when every required read above succeeded, so each trip is
                        // either added with all its required data or not at all.
                        fragment.trips.add(tripsDataModel);
                        } catch (Exception e) {
                            // Catches JSONException, NumberFormatException and any other failure
                            // for this element, logs it, and the loop moves on to the next index.
                            e.printStackTrace();
                        }
                    }


                    // One notification per page, after the loop; it also runs when every trip on
                    // the page was skipped.
                    fragment.adapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            // Exceptions are only logged; they come before any row of the page is added.
            e.printStackTrace();
        }
    }
}
