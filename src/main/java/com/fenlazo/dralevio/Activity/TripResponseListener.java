/*
 * Turns the trip-by-id JSON reply into one TripsDataModel and hands it to the owning
 * MySingleTripActivity. It first clears the progress dialog and refresh spinner, then shows a
 * toast and returns when the return flag is false or data is absent. Required fields use throwing
 * getters, so any missing one aborts the whole parse in the outer catch and nothing is added. The
 * two nested user lists have their own catches and are only left unset on error. The tagged-people
 * and plan lists are written to the activity's fields before the model is appended to trips and
 * the static adapter is notified.
 */
package com.fenlazo.dralevio.Activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CategoryBean;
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

final class TripResponseListener implements Response.Listener<String> {
    /**
     * Owning activity whose views and list fields this listener writes; Volley delivers the
     * response on the main thread, so UI calls here are allowed.
     */
    private final MySingleTripActivity activity;

    TripResponseListener(MySingleTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Both indicators are cleared before any parsing, so they are reset on every path,
        // including the early returns and a failed parse.
        MyUtils.dismisProgressDialog();
        activity.swipeRefreshLayout.setRefreshing(false);

        TripsDataModel model = null;
        try {
            JSONObject object = new JSONObject(response);
            // getBoolean throws if return is missing or cannot be read as a boolean, which lands
            // in the outer catch without a toast.
            if (!object.getBoolean("return")) {
                Toast.makeText(activity, "No Data Found", Toast.LENGTH_SHORT).show();
                return;
            }

            // has plus isNull treats an absent key and an explicit JSON null alike; without this
            // check getJSONObject would throw instead of the toast being shown.
            if (!object.has("data") || object.isNull("data")) {
                Toast.makeText(activity, "No Data Found", Toast.LENGTH_SHORT).show();
                return;
            }

            JSONObject dataObject = object.getJSONObject("data");
            model = new TripsDataModel();
            // From here on, every key read with getInt or getString must exist. getString does not
            // fail on a JSON null, though; it returns the text "null".
            model.setId(dataObject.getInt("id"));
            model.setUserId(dataObject.getInt("user_id"));
            model.setTitle(dataObject.getString("title"));
            model.setTripCategory(dataObject.getString("trip_category"));
            model.setCoverImg(dataObject.getString("cover_img"));
            model.setStartLocation(dataObject.getString("start_location"));
            model.setEndLocation(dataObject.getString("end_location"));
            model.setStart_lat(dataObject.getString("start_lat"));
            model.setStart_lng(dataObject.getString("start_lng"));
            model.setEnd_lat(dataObject.getString("end_lat"));
            model.setEnd_lng(dataObject.getString("end_lng"));
            model.setCity(dataObject.getString("city"));
            model.setCountry(dataObject.getString("country"));
            model.setStartTime(dataObject.getString("start_time"));
            model.setEndTime(dataObject.getString("end_time"));
            model.setParentId(dataObject.getString("parent_id"));
            model.setTime(dataObject.getString("time"));
            model.setCommentCount(dataObject.getInt("comment_count"));
            // Kept here as text and later read again with getInt for setFlyHighCount, so the value
            // must also parse as a number.
            model.setFligh_high_count(dataObject.getString("fligh_high_count"));
            model.setIsLikeCount(dataObject.getInt("is_liked_count"));
           // These two counts are optional; when absent or null the setters are skipped and the
           // model keeps whatever value it starts with.
           if (dataObject.has("been_there_count") && !dataObject.isNull("been_there_count")) {
                model.setBeen_there_count(dataObject.getString("been_there_count"));
            }
            if (dataObject.has("been_there_user_count") && !dataObject.isNull("been_there_user_count")) {
                model.setBeen_there_user_count(dataObject.getString("been_there_user_count"));
            }

            // Because getString yields "null" for a JSON null, a trip whose start_time is null is
            // typed unspecified, while any real start time makes it a trip.
            if (dataObject.getString("start_time").equals("null")) {
                model.setType("unspecified");
            } else {
                model.setType("trip");
            }

            // Errors in this block are caught here, so a malformed liker list only leaves the list
            // unset and parsing of the trip continues.
            try {
                if (dataObject.has("fligh_high_latest_user") && !dataObject.isNull("fligh_high_latest_user")) {
                    JSONArray fly_high_latest_pics_array = dataObject.getJSONArray("fligh_high_latest_user");
                    // An empty array sets nothing, so the model's list keeps its starting value
                    // rather than becoming an empty list.
                    if (fly_high_latest_pics_array.length() > 0) {
                        ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                        for (int i = 0; i < fly_high_latest_pics_array.length(); i++) {
                            JSONObject flyHighLatestPics = fly_high_latest_pics_array.getJSONObject(i);
                            UserBeanNewUser model1 = new UserBeanNewUser();
                            // Ids and numeric flags use opt getters, which substitute a default
                            // when the key is missing; the remaining fields use getString and
                            // abort this whole list on a missing key.
                            model1.setId(flyHighLatestPics.optInt("id"));
                            model1.setName(flyHighLatestPics.getString("name"));
                            model1.setEmail(flyHighLatestPics.getString("email"));
                            model1.setCountryCode(flyHighLatestPics.optInt("country_code"));
                            model1.setMobile(flyHighLatestPics.getString("mobile"));
                            model1.setEmailVerifiedAt(flyHighLatestPics.getString("email_verified_at"));
                            model1.setProfilePic(flyHighLatestPics.getString("profile_pic"));
                            model1.setDob(flyHighLatestPics.getString("dob"));
                            model1.setGender(flyHighLatestPics.getString("gender"));
                            model1.setApiToken(flyHighLatestPics.optString("api_token"));
                            model1.setCountry(flyHighLatestPics.getString("country"));
                            model1.setState(flyHighLatestPics.getString("state"));
                            model1.setCity(flyHighLatestPics.getString("city"));
                            model1.setTime(flyHighLatestPics.getString("time"));
                            model1.setFcmToken(flyHighLatestPics.getString("fcm_token"));
                            model1.setLat(flyHighLatestPics.getString("lat"));
                            model1.setLng(flyHighLatestPics.getString("lng"));
                            model1.setCreatedAt(flyHighLatestPics.getString("created_at"));
                            model1.setUpdatedAt(flyHighLatestPics.getString("updated_at"));
                            model1.setDeletedAt(flyHighLatestPics.getString("deleted_at"));
                            model1.setPrivacySettingStatus(flyHighLatestPics.getString("privacy_setting_status"));
                            model1.setGoogleId(flyHighLatestPics.getString("google_id"));
                            model1.setFacebookId(flyHighLatestPics.getString("facebook_id"));
                            model1.setBlogger(flyHighLatestPics.getString("Blogger"));
                            model1.setVerifyStatus(flyHighLatestPics.optInt("verify_status"));
                            model1.setWebsiteName(flyHighLatestPics.getString("website_name"));
                            model1.setMobileVerified(flyHighLatestPics.optInt("mobile_verified"));
                            model1.setDeviceType(flyHighLatestPics.getString("device_type"));
                            userBeanNewUserList.add(model1);
                        }

                        // The list is attached only after every entry has parsed, so a failure
                        // partway drops the whole list, not just the bad entry.
                        model.setUserBeanNewUserList(userBeanNewUserList);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // Same local catch as the liker list above: the commenter list is optional, and a
                // bad entry drops the whole list without affecting the trip.
                if (dataObject.has("latest_commented_user") && !dataObject.isNull("latest_commented_user")) {
                    JSONArray latest_commented_user_array = dataObject.getJSONArray("latest_commented_user");
                    if (latest_commented_user_array.length() > 0) {
                        ArrayList<LatestCommentedUser> latestCommentedUserList = new ArrayList<>();
                        for (int i = 0; i < latest_commented_user_array.length(); i++) {
                            JSONObject latest_commented_user = latest_commented_user_array.getJSONObject(i);
                            LatestCommentedUser model2 = new LatestCommentedUser();

                            // Here id and user_id use getInt, so a missing or non-numeric one ends
                            // this list's parse.
                            model2.setId(latest_commented_user.getInt("id"));
                            model2.setMemoryId(latest_commented_user.getString("memory_id"));
                            model2.setTripId(latest_commented_user.getString("trip_id"));
                            model2.setUserSouvenirId(latest_commented_user.getString("user_souvenir_id"));
                            model2.setUserVisaId(latest_commented_user.getString("user_visa_id"));
                            model2.setHangoutMemoryId(latest_commented_user.getString("hangout_memory_id"));
                            model2.setPingId(latest_commented_user.getString("ping_id"));
                            model2.setHangoutId(latest_commented_user.getString("hangout_id"));
                            model2.setUserId(latest_commented_user.getInt("user_id"));
                            model2.setComment(latest_commented_user.getString("comment"));
                            model2.setType(latest_commented_user.getString("type"));
                            model2.setTime(latest_commented_user.getString("time"));

                            // A comment without a nested user is still added, just with no user
                            // attached.
                            if (latest_commented_user.has("user") && !latest_commented_user.isNull("user")) {
                                JSONObject user = latest_commented_user.getJSONObject("user");
                                UserBeanNewUser model1 = new UserBeanNewUser();
                                model1.setId(user.optInt("id"));
                                model1.setName(user.getString("name"));
                                model1.setEmail(user.getString("email"));
                                model1.setCountryCode(user.optInt("country_code"));
                                model1.setMobile(user.getString("mobile"));
                                model1.setEmailVerifiedAt(user.getString("email_verified_at"));
                                model1.setProfilePic(user.getString("profile_pic"));
                                model1.setDob(user.getString("dob"));
                                model1.setGender(user.getString("gender"));
                                // Here api_token is read with optString, so a missing key gives an
                                // empty string, as in the fly-high list above.
                                model1.setApiToken(user.optString("api_token"));
                                model1.setCountry(user.getString("country"));
                                model1.setState(user.getString("state"));
                                model1.setCity(user.getString("city"));
                                model1.setTime(user.getString("time"));
                                model1.setFcmToken(user.getString("fcm_token"));
                                model1.setLat(user.getString("lat"));
                                model1.setLng(user.getString("lng"));
                                model1.setCreatedAt(user.getString("created_at"));
                                model1.setUpdatedAt(user.getString("updated_at"));
                                model1.setDeletedAt(user.getString("deleted_at"));
                                model1.setPrivacySettingStatus(user.getString("privacy_setting_status"));
                                model1.setGoogleId(user.getString("google_id"));
                                model1.setFacebookId(user.getString("facebook_id"));
                                model1.setBlogger(user.getString("Blogger"));
                                model1.setVerifyStatus(user.optInt("verify_status"));
                                model1.setWebsiteName(user.getString("website_name"));
                                model1.setMobileVerified(user.optInt("mobile_verified"));
                                model1.setDeviceType(user.getString("device_type"));

                                model2.setUser(model1);
                            }
                            latestCommentedUserList.add(model2);
                        }
                        // As with the likers, the list is set only when the array had at least one
                        // entry and all of them parsed.
                        model.setLatestCommentedUserList(latestCommentedUserList);

                    }
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }

            // Unlike the lists above, this block and the category block sit in the outer try, so a
            // bad owner or category object discards the whole trip.
            if (dataObject.has("user") && !dataObject.isNull("user")) {
                JSONObject userObject = dataObject.getJSONObject("user");
                UserDetailModel userModel = new UserDetailModel();
                // The id is read as text and then parsed, so a JSON number and a numeric string
                // are both accepted; a non-numeric value throws NumberFormatException, which the
                // outer catch also handles.
                userModel.setUserId(Integer.parseInt(userObject.getString("id")));
                userModel.setName(userObject.getString("name"));
                userModel.setEmail(userObject.getString("email"));
                userModel.setMobile(userObject.getString("mobile"));
                userModel.setProfile_pic_url(userObject.getString("profile_pic"));
                model.setTripUser(userModel);
            }

            if (dataObject.has("category") && !dataObject.isNull("category")) {
                JSONObject categoryObject = dataObject.getJSONObject("category");
                CategoryBean categoryModel = new CategoryBean();
                categoryModel.setId(categoryObject.getString("id"));
                categoryModel.setName(categoryObject.getString("name"));
                categoryModel.setTime(categoryObject.getString("time"));
                model.setCategoryBean(categoryModel);
            }

            // setting the tagged peoples data
            activity.taggedPeoples = new ArrayList<>();
            // tagged_peoples is required: getJSONArray throws if it is missing or null, aborting
            // the whole trip. The activity's list has already been replaced, so it stays empty
            // when that happens.
            JSONArray taggedPeoplesArray = dataObject.getJSONArray("tagged_peoples");
            if (taggedPeoplesArray.length() != 0) {
                for (int i = 0; i < taggedPeoplesArray.length(); i++) {
                    // Each tag model is constructed with its array position, so the first tag gets
                    // 0 and the third gets 2.
                    TaggedPeoplesModel tagModel = new TaggedPeoplesModel(i);
                    JSONObject tagObject = taggedPeoplesArray.getJSONObject(i);
                    tagModel.setId(tagObject.getInt("id"));
                    tagModel.setUserId(tagObject.getInt("user_id"));
                    tagModel.setOwnerUserId(tagObject.getInt("owner_user_id"));
                    tagModel.setTripId(tagObject.getInt("trip_id"));
                    tagModel.setTime(tagObject.getString("time"));
                    tagModel.setDeleted_at(tagObject.getString("deleted_at"));

                    // A tag without a user object is still added, just with no tagged user.
                    if (tagObject.has("user") && !tagObject.isNull("user")) {
                        JSONObject userObject = tagObject.getJSONObject("user");
                        UserDetailModel userModel = new UserDetailModel();
                        userModel.setName(userObject.getString("name"));
                        userModel.setEmail(userObject.getString("email"));
                        userModel.setMobile(userObject.getString("mobile"));
                        // profile_pic uses optString, so a tagged user without a picture is still
                        // kept, whereas name, email and mobile are required.
                        userModel.setProfile_pic_url(userObject.optString("profile_pic"));
                        tagModel.setTaggedUser(userModel);

                    }

                    activity.taggedPeoples.add(tagModel);
                }

                // The model shares the activity's list object; it is set only when at least one
                // tag exists, otherwise the model's tagged list is left as it was.
                model.setTaggedPeoples(activity.taggedPeoples);
            }

            // setFlyHighCount stores fligh_high_count as an int next to the text copy set earlier;
            // comment_count and is_liked_count are read again with the same keys.
            model.setCommentCount(dataObject.getInt("comment_count"));
            model.setFlyHighCount(dataObject.getInt("fligh_high_count"));
            model.setIsLikeCount(dataObject.getInt("is_liked_count"));

            // setting the customize plans data
            activity.customizePlans = new ArrayList<>();
            // Plans are optional, unlike tagged people: an absent or null key leaves the
            // activity's list empty and the model's plans unset.
            if (dataObject.has("customize_plans") && !dataObject.isNull("customize_plans")) {
                JSONArray customizePlansJsonArray = dataObject.getJSONArray("customize_plans");

                if (customizePlansJsonArray.length() != 0) {

                    for (int i = 0; i < customizePlansJsonArray.length(); i++) {
                        JSONObject customizePlanObject = customizePlansJsonArray.getJSONObject(i);
                        // As with tags, each plan model is numbered by its position in the array.
                        CustomizePlansModel customizePlansModel = new CustomizePlansModel(i);
                        customizePlansModel.setId(customizePlanObject.getInt("id"));
                        customizePlansModel.setUserId(customizePlanObject.getInt("user_id"));
                        customizePlansModel.setTripId(customizePlanObject.getInt("trip_id"));
                        customizePlansModel.setDateTime(customizePlanObject.getString("date_time"));
                        customizePlansModel.setLocation(customizePlanObject.getString("location"));
                        customizePlansModel.setIsCustomize(customizePlanObject.getString("is_customize"));
                        activity.customizePlans.add(customizePlansModel);
                    }

                    model.setCustomizePlans(activity.customizePlans);
                }
            }

            // finally adding the data to trips.
            activity.trips.add(model);
            // Notifies through the static field, which holds the adapter built by the most recent
            // onCreate over its trips list.
            MySingleTripActivity.adapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Any JSON or number error above ends here: it is only logged, no row is added and no
            // toast appears, though the dialog and spinner were already cleared.
            e.printStackTrace();
        }
    }
}
