/*
 * Parses a search response into TripsDataModel objects, appends them to the fragment's trips list
 * and notifies its adapter. It first stops the spinner, then shows the no-data view and returns
 * when the "trips" array is empty, or hides it otherwise. For each trip it reads required scalar
 * fields, optional holiday and been-there fields, an optional owner user, two optional user lists,
 * a required tagged_peoples array and an optional category. Any exception outside the two inner
 * try blocks stops parsing at the outer catch.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CategoryBean;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TripsResponseListener9 implements Response.Listener<String> {

    public TripsResponseListener9(SearchTripsFragment fragment, String searchData) {
        this.fragment = fragment;
        this.searchText = searchData;
    }


    private final SearchTripsFragment fragment;

    /**
     * Query this request was sent with, captured when the listener was created; it is used only to
     * build each trip's description.
     */
    private final String searchText;


    @Override
    public final void onResponse(String response) {
        // Stopped before parsing, so the spinner ends even when the response cannot be parsed.
        fragment.swipeRefreshLayout.setRefreshing(false);
        JSONArray jsonArray;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A response that is not JSON or lacks a "trips" array throws here; the outer catch
            // then leaves noDataView as it was and notifies the adapter with the list unchanged.
            jsonArray = jsonObject.getJSONArray("trips");
            if (jsonArray.length() > 0) {
                fragment.noDataView.setVisibility(View.GONE);
            } else {
                fragment.noDataView.setVisibility(View.VISIBLE);
                // Returning here skips notifyDataSetChanged, leaving the list exactly as the
                // caller left it.
                return;
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                TripsDataModel tripsData = new TripsDataModel();
                // For the query "Paris" every trip gets the description "Exploring in Paris".
                tripsData.setDescription("Exploring in " + searchText);
                JSONObject json = jsonArray.getJSONObject(i);
                // getInt and getString throw when a key is absent, so every key read this way must
                // be present in each trip. One missing key ends the whole loop, and the catch
                // notifies the adapter of the trips added before it.
                tripsData.setId(json.getInt("id"));
                tripsData.setUserId(json.getInt("user_id"));
                // trip_category is kept as a plain string; the optional "category" object is
                // parsed separately further down.
                tripsData.setCategory(json.getString("trip_category"));
                // Counts are not typed alike: fligh_high_count is read as a string, while
                // comment_count and is_liked_count go through getInt, which accepts numbers or
                // numeric text and throws on anything else.
                tripsData.setFligh_high_count(json.getString("fligh_high_count"));
                tripsData.setCommentCount(json.getInt("comment_count"));
                tripsData.setIsLikeCount(json.getInt("is_liked_count"));
                tripsData.setTitle(json.getString("title"));
                tripsData.setCoverImg(json.getString("cover_img"));
                tripsData.setStartLocation(json.getString("start_location"));
                tripsData.setEndLocation(json.getString("end_location"));
                tripsData.setCity(json.getString("city"));
                tripsData.setCountry(json.getString("country"));
                tripsData.setStartTime(json.getString("start_time"));
                tripsData.setEndTime(json.getString("end_time"));
                tripsData.setParentId(json.getString("parent_id"));
                tripsData.setTime(json.getString("time"));

                // holiday_location, holiday_lat and holiday_long fall back to "" when absent or
                // JSON null, whereas the two been-there counts are left unset in that case.
                if (json.has("holiday_location") && !json.isNull("holiday_location")) {
                    tripsData.setHoliday_location(json.getString("holiday_location"));
                } else {
                    tripsData.setHoliday_location("");
                }

                if (json.has("been_there_count") && !json.isNull("been_there_count")) {
                    tripsData.setBeen_there_count(json.getString("been_there_count"));
                }
                if (json.has("been_there_user_count") && !json.isNull("been_there_user_count")) {
                    tripsData.setBeen_there_user_count(json.getString("been_there_user_count"));
                }
                if (json.has("holiday_lat") && !json.isNull("holiday_lat")) {
                    tripsData.setHoliday_lat(json.getString("holiday_lat"));
                } else {
                    tripsData.setHoliday_lat("");
                }
                if (json.has("holiday_long") && !json.isNull("holiday_long")) {
                    tripsData.setHoliday_long(json.getString("holiday_long"));
                } else {
                    tripsData.setHoliday_long("");
                }


                // The owner user is optional, but once it is present its id, name and profile_pic
                // are required; a missing one throws to the outer catch and ends the loop.
                if (json.has("user") && !json.isNull("user")) {
                    JSONObject jsonOfUser = json.getJSONObject("user");
                    UserDetailModel userDetails = new UserDetailModel();
                    userDetails.setUserId(jsonOfUser.getInt("id"));
                    userDetails.setName(jsonOfUser.getString("name"));
                    userDetails.setProfile_pic_url(jsonOfUser.getString("profile_pic"));

                    tripsData.setTripUser(userDetails);
                }


                // This inner try keeps failures local to the list. A missing required key in any
                // entry drops the whole list for this trip, because the setter below is never
                // reached, but the trip itself is still built and added.
                try {
                    if (json.has("fligh_high_latest_user") && !json.isNull("fligh_high_latest_user")) {
                        JSONArray json1 = json.getJSONArray("fligh_high_latest_user");
                        if (json1.length() > 0) {
                            ArrayList<UserBeanNewUser> userBeanNewUserArrayList = new ArrayList<>();
                            for (int j = 0; j < json1.length(); j++) {
                                JSONObject f_object = json1.getJSONObject(j);
                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                // Only id, country_code, api_token, verify_status and
                                // mobile_verified are read with opt methods, defaulting to 0 or
                                // ""; every other key in an entry is required.
                                userBeanNewUser.setId(f_object.optInt("id"));
                                userBeanNewUser.setName(f_object.getString("name"));
                                userBeanNewUser.setEmail(f_object.getString("email"));
                                userBeanNewUser.setCountryCode(f_object.optInt("country_code"));
                                userBeanNewUser.setMobile(f_object.getString("mobile"));
                                userBeanNewUser.setEmailVerifiedAt(f_object.getString("email_verified_at"));
                                userBeanNewUser.setProfilePic(f_object.getString("profile_pic"));
                                userBeanNewUser.setDob(f_object.getString("dob"));
                                userBeanNewUser.setGender(f_object.getString("gender"));
                                userBeanNewUser.setApiToken(f_object.optString("api_token"));
                                userBeanNewUser.setCountry(f_object.getString("country"));
                                userBeanNewUser.setState(f_object.getString("state"));
                                userBeanNewUser.setCity(f_object.getString("city"));
                                userBeanNewUser.setTime(f_object.getString("time"));
                                userBeanNewUser.setFcmToken(f_object.getString("fcm_token"));
                                userBeanNewUser.setLat(f_object.getString("lat"));
                                userBeanNewUser.setLng(f_object.getString("lng"));
                                userBeanNewUser.setCreatedAt(f_object.getString("created_at"));
                                userBeanNewUser.setUpdatedAt(f_object.getString("updated_at"));
                                userBeanNewUser.setDeletedAt(f_object.getString("deleted_at"));
                                userBeanNewUser.setPrivacySettingStatus(f_object.getString("privacy_setting_status"));
                                userBeanNewUser.setGoogleId(f_object.getString("google_id"));
                                userBeanNewUser.setFacebookId(f_object.getString("facebook_id"));
                                userBeanNewUser.setBlogger(f_object.getString("Blogger"));
                                userBeanNewUser.setVerifyStatus(f_object.optInt("verify_status"));
                                userBeanNewUser.setWebsiteName(f_object.getString("website_name"));
                                userBeanNewUser.setMobileVerified(f_object.optInt("mobile_verified"));
                                userBeanNewUser.setDeviceType(f_object.getString("device_type"));
                                userBeanNewUserArrayList.add(userBeanNewUser);
                            }
                            tripsData.setUserBeanNewUserList(userBeanNewUserArrayList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Follows the same pattern as the list above: any failure inside discards the
                // commented-user list for this trip only.
                try {
                    if (json.has("latest_commented_user") && !json.isNull("latest_commented_user")) {
                        JSONArray json1 = json.getJSONArray("latest_commented_user");
                        if (json1.length() > 0) {
                            ArrayList<LatestCommentedUser> latestCommentedUserArrayList = new ArrayList<>();
                            for (int j = 0; j < json1.length(); j++) {
                                JSONObject f_object = json1.getJSONObject(j);
                                LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                // Each comment entry needs all these keys; id and user_id are read
                                // as ints and the other linked ids as strings.
                                latestCommentedUser.setId(f_object.getInt("id"));
                                latestCommentedUser.setMemoryId(f_object.getString("memory_id"));
                                latestCommentedUser.setTripId(f_object.getString("trip_id"));
                                latestCommentedUser.setUserSouvenirId(f_object.getString("user_souvenir_id"));
                                latestCommentedUser.setUserVisaId(f_object.getString("user_visa_id"));
                                latestCommentedUser.setHangoutMemoryId(f_object.getString("hangout_memory_id"));
                                latestCommentedUser.setPingId(f_object.getString("ping_id"));
                                latestCommentedUser.setHangoutId(f_object.getString("hangout_id"));
                                latestCommentedUser.setUserId(f_object.getInt("user_id"));
                                latestCommentedUser.setComment(f_object.getString("comment"));
                                latestCommentedUser.setType(f_object.getString("type"));
                                latestCommentedUser.setTime(f_object.getString("time"));

                                // Same fields as the users read earlier; api_token, as there, is
                                // turned into "" by optString when missing.
                                if (f_object.has("user") && !f_object.isNull("user")) {
                                    JSONObject f_object_1 = f_object.getJSONObject("user");
                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                    userBeanNewUser.setId(f_object_1.optInt("id"));
                                    userBeanNewUser.setName(f_object_1.getString("name"));
                                    userBeanNewUser.setEmail(f_object_1.getString("email"));
                                    userBeanNewUser.setCountryCode(f_object_1.optInt("country_code"));
                                    userBeanNewUser.setMobile(f_object_1.getString("mobile"));
                                    userBeanNewUser.setEmailVerifiedAt(f_object_1.getString("email_verified_at"));
                                    userBeanNewUser.setProfilePic(f_object_1.getString("profile_pic"));
                                    userBeanNewUser.setDob(f_object_1.getString("dob"));
                                    userBeanNewUser.setGender(f_object_1.getString("gender"));
                                    userBeanNewUser.setApiToken(f_object_1.optString("api_token"));
                                    userBeanNewUser.setCountry(f_object_1.getString("country"));
                                    userBeanNewUser.setState(f_object_1.getString("state"));
                                    userBeanNewUser.setCity(f_object_1.getString("city"));
                                    userBeanNewUser.setTime(f_object_1.getString("time"));
                                    userBeanNewUser.setFcmToken(f_object_1.getString("fcm_token"));
                                    userBeanNewUser.setLat(f_object_1.getString("lat"));
                                    userBeanNewUser.setLng(f_object_1.getString("lng"));
                                    userBeanNewUser.setCreatedAt(f_object_1.getString("created_at"));
                                    userBeanNewUser.setUpdatedAt(f_object_1.getString("updated_at"));
                                    userBeanNewUser.setDeletedAt(f_object_1.getString("deleted_at"));
                                    userBeanNewUser.setPrivacySettingStatus(f_object_1.getString("privacy_setting_status"));
                                    userBeanNewUser.setGoogleId(f_object_1.getString("google_id"));
                                    userBeanNewUser.setFacebookId(f_object_1.getString("facebook_id"));
                                    userBeanNewUser.setBlogger(f_object_1.getString("Blogger"));
                                    userBeanNewUser.setVerifyStatus(f_object_1.optInt("verify_status"));
                                    userBeanNewUser.setWebsiteName(f_object_1.getString("website_name"));
                                    userBeanNewUser.setMobileVerified(f_object_1.optInt("mobile_verified"));
                                    userBeanNewUser.setDeviceType(f_object_1.getString("device_type"));
                                    latestCommentedUser.setUser(userBeanNewUser);
                                }
                                // An entry is kept even when it has no nested user; only its own
                                // keys above are required.
                                latestCommentedUserArrayList.add(latestCommentedUser);
                            }
                            tripsData.setLatestCommentedUserList(latestCommentedUserArrayList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONArray tagged_peoples;

                // Unlike the two user lists, tagged_peoples is read outside any inner try. A trip
                // lacking this array, or a tag lacking one of its keys or its "user" object,
                // therefore ends the whole parse.
                tagged_peoples = json.getJSONArray("tagged_peoples");
                if (tagged_peoples.length() != 0) {
                    ArrayList<TaggedPeoplesModel> taggedPeoplesList = new ArrayList<>();
                    for (int j = 0; j < tagged_peoples.length(); j++) {
                        // Each model is constructed with its position j in the tagged array.
                        TaggedPeoplesModel TaggedPeoplesModel = new TaggedPeoplesModel(j);
                        JSONObject taggedobj = tagged_peoples.getJSONObject(j);
                        TaggedPeoplesModel.setId(taggedobj.getInt("id"));
                        TaggedPeoplesModel.setUserId(taggedobj.getInt("user_id"));
                        TaggedPeoplesModel.setOwnerUserId(taggedobj.getInt("owner_user_id"));
                        TaggedPeoplesModel.setTripId(taggedobj.getInt("trip_id"));
                        TaggedPeoplesModel.setTime(taggedobj.getString("time"));
                        TaggedPeoplesModel.setDeleted_at(taggedobj.getString("deleted_at"));
                        JSONObject userObject = taggedobj.getJSONObject("user");
                        UserDetailModel taggeduserDetails = new UserDetailModel();
                        // The id is fetched with getString and then parsed, so a JSON number 42
                        // becomes "42" and then 42; text that is not an integer throws
                        // NumberFormatException, which the outer catch also handles.
                        taggeduserDetails.setUserId(Integer.parseInt(userObject.getString("id")));
                        taggeduserDetails.setName(userObject.getString("name"));
                        taggeduserDetails.setEmail(userObject.getString("email"));
                        taggeduserDetails.setMobile(userObject.getString("mobile"));
                        // profile_pic is the only optional field of a tagged user and becomes ""
                        // when missing.
                        taggeduserDetails.setProfile_pic_url(userObject.optString("profile_pic"));
                        TaggedPeoplesModel.setTaggedUser(taggeduserDetails);
                        taggedPeoplesList.add(TaggedPeoplesModel);
                    }
                    tripsData.setTaggedPeoples(taggedPeoplesList);
                }

                // The category object is optional, but once present all four of its keys are
                // required, and its id is kept as a string.
                if (json.has("category") && !json.isNull("category")) {
                    CategoryBean categoryBean;
                    categoryBean = new CategoryBean();
                    JSONObject jsnobject = json.getJSONObject("category");
                    categoryBean.setId(jsnobject.getString("id"));
                    categoryBean.setName(jsnobject.getString("name"));
                    categoryBean.setTime(jsnobject.getString("time"));
                    categoryBean.setDeleted_at(jsnobject.getString("deleted_at"));
                    tripsData.setCategoryBean(categoryBean);
                }
                // A trip is appended only after all of its required parts have parsed, so a
                // failure never leaves a half-built trip in the list.
                fragment.trips.add(tripsData);
            }
            // A single notify after the loop refreshes the view for every trip appended.
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
