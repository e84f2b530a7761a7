/*
 * Parses one page of a trending feed, delivered as the body of a Volley string response, into
 * ExploreAllData rows and appends them to the trending list held by the NewTrendingMainFragment
 * passed in. onResponse first clears the fragment's loading flag and empties the list when the
 * page number is 1. It then reads the top-level return flag and data array; a false flag or an
 * empty array sets the fragment's trendingEnded flag and stops. Each data entry is sorted by its
 * trndingType string into one of five shapes (trip, memory, hangout, hangoutmemory, muses), each
 * filled from getString and optString reads and from nested lists of users, tags and documents.
 * Nested lists wrapped in their own try blocks fail alone, while a failure anywhere else ends the
 * page at that entry. The adapter is notified once after the loop, or from the final catch when
 * parsing stops early.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Model.CategoryBean;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MuseAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley calls onResponse with the raw response body. The page number is fixed at construction,
 * and it decides whether the fragment's list is cleared before new rows go in. The listener keeps
 * no parsed state of its own: it reads its two fields and writes the fragment's list, its two
 * flags and its adapter.
 */
public final class TrendingFeedListener implements Response.Listener<String> {

    /**
     * Fragment whose trendingLoading and trendingEnded fields are written directly. Its trending
     * list and adapter are reached through the fragment's static getTrendingList and
     * getTrendingAdapter accessors, with this reference passed in.
     */
    public final NewTrendingMainFragment this$0;
    /**
     * Page number this response belongs to. Only the value 1 is treated specially: it clears the
     * list before parsing, so a first page replaces earlier rows, while any other page, say 3,
     * appends after them.
     */
    public final int val$nextpage;

    /**
     * Only stores the fragment and the page number. Nothing is read or changed until onResponse
     * runs.
     */
    public TrendingFeedListener(NewTrendingMainFragment maintravelogueFragment, int nextPage) {
        this.this$0 = maintravelogueFragment;
        this.val$nextpage = nextPage;
    }

    /**
     * Turns one response body into feed rows. The order is fixed: clear the loading flag, clear
     * the list if this is page 1, check the envelope, parse entries in server order, then notify
     * the adapter. A JSONException from a required field, or any other Exception, jumps to the
     * final catch, which still notifies the adapter so that rows added before the failure appear.
     * trendingEnded is only ever set to true here, on a false return flag or an empty data array,
     * and never back to false.
     */
    @Override
    public void onResponse(String response) {
        // Cleared before anything can fail, so the flag is false on every way out of this method:
        // both early returns, a normal finish and the final catch.
        this.this$0.trendingLoading = false;
        // Assigned only when the return flag is true; the other path returns before the array is
        // read.
        JSONArray jSONArray;
        // Page 1 empties the list and notifies at once, before the body is parsed. The empty list
        // is shown even if the response then turns out false, empty or unparseable. For example, a
        // page-1 body of {"return":false} leaves the feed empty and marks it ended.
        if (this.val$nextpage == 1) {
            NewTrendingMainFragment.getTrendingList(this.this$0).clear();
            NewTrendingMainFragment.getTrendingAdapter(this.this$0).notifyDataSetChanged();
        }
        try {
            // Text that is not a JSON object throws JSONException here. That lands in the final
            // catch, which notifies the adapter but leaves trendingEnded unchanged, so a malformed
            // page does not mark the feed as finished.
            JSONObject jSONObject = new JSONObject(response);
            // getBoolean throws when return is missing or not a boolean, and org.json also accepts
            // the strings "true" and "false" here. getJSONArray throws if data is missing or is
            // not an array, which also ends in the final catch.
            if (jSONObject.getBoolean("return")) {
                jSONArray = jSONObject.getJSONArray("data");
            } else {
                // A false return flag is treated as the end of the feed. The method returns
                // without notifying the adapter, so on pages after the first the rows already
                // shown stay as they were.
                this.this$0.trendingEnded = true;
                return;
            }
            // A data array with zero entries also ends the feed, just as a false flag does, and
            // again no adapter notify happens here.
            if (jSONArray.length() <= 0) {
                this.this$0.trendingEnded = true;
                return;
            }
            // Entries are added in server order, one row per entry. If an entry throws outside one
            // of the inner try blocks, the loop stops at that entry. Rows already added stay in
            // the list, and the catch at the end notifies the adapter of them.
            for (int jsonindex = 0; jsonindex < jSONArray.length(); jsonindex++) {
                // Each entry gets its own holder. At most one of its typed slots is filled below,
                // chosen by trndingType. The holder is added to the list only at the end of the
                // loop body, so an entry that throws before then never appears.
                ExploreAllData exploreAllData = new ExploreAllData();
                // getJSONObject throws if an element of data is not an object, which ends the page
                // at that index through the final catch.
                JSONObject jSONObject2 = jSONArray.getJSONObject(jsonindex);
                // trndingType is required: a missing key throws and stops the page. The stored
                // string keeps whatever case the server sent, while the branch tests below ignore
                // case.
                exploreAllData.setObject_type(jSONObject2.getString("trndingType"));

                // The five type tests ignore case, so "Trip" or "TRIP" take this branch. A type
                // matching none of trip, memory, hangout, hangoutmemory or muses skips every
                // branch, yet the holder is still added at the end of the loop with only its
                // object type set. For example, an entry typed "souvenir" becomes a row on which
                // none of the typed setters was called.
                if (jSONObject2.getString("trndingType").equalsIgnoreCase("trip")) {
                    // Trip fields are read from the top level of the entry object itself, not from
                    // a nested object.
                    TripAllData tripAllData = new TripAllData();
                    // Each getString here is required: a missing key throws JSONException, which
                    // is outside every inner try and so stops the page at this entry. Numbers are
                    // turned into text, so an id of 42 is stored as "42", and a JSON null is
                    // stored as the text "null".
                    tripAllData.setId(jSONObject2.getString("id"));
                    tripAllData.setUser_id(jSONObject2.getString("user_id"));
                    tripAllData.setTitle(jSONObject2.getString("title"));
                    tripAllData.setTrip_category(jSONObject2.getString("trip_category"));
                    tripAllData.setCover_img(jSONObject2.getString("cover_img"));
                    tripAllData.setStart_location(jSONObject2.getString("start_location"));
                    tripAllData.setEnd_location(jSONObject2.getString("end_location"));
                    tripAllData.setStart_lat(jSONObject2.getString("start_lat"));
                    tripAllData.setStart_lng(jSONObject2.getString("start_lng"));
                    tripAllData.setEnd_lat(jSONObject2.getString("end_lat"));
                    tripAllData.setEnd_lng(jSONObject2.getString("end_lng"));
                    tripAllData.setState(jSONObject2.getString("state"));
                    tripAllData.setCity(jSONObject2.getString("city"));
                    tripAllData.setCountry(jSONObject2.getString("country"));
                    tripAllData.setStart_time(jSONObject2.getString("start_time"));
                    tripAllData.setEnd_time(jSONObject2.getString("end_time"));
                    tripAllData.setParent_id(jSONObject2.getString("parent_id"));
                    tripAllData.setTime(jSONObject2.getString("time"));
                    // The three holiday fields use optString, so a missing key gives an empty
                    // string rather than stopping the page.
                    tripAllData.setHoliday_location(jSONObject2.optString("holiday_location"));
                    tripAllData.setHoliday_lat(jSONObject2.optString("holiday_lat"));
                    tripAllData.setHoliday_long(jSONObject2.optString("holiday_long"));
                    // The two been-there counts fall back to "0" when the key is missing or holds
                    // JSON null; otherwise the value is taken as text, so 5 becomes "5".
                    try {
                        if (!jSONObject2.has("been_there_count") || jSONObject2.isNull("been_there_count")) {
                            tripAllData.setBeen_there_count("0");
                        } else {
                            tripAllData.setBeen_there_count(jSONObject2.getString("been_there_count"));
                        }
                        if (!jSONObject2.has("been_there_user_count") || jSONObject2.isNull("been_there_user_count")) {
                            tripAllData.setBeen_there_user_count("0");
                        } else {
                            tripAllData.setBeen_there_user_count(jSONObject2.getString("been_there_user_count"));
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // start_time was already required above, so this read cannot throw for a
                    // missing key. A JSON null reads as the text "null", which gives the type
                    // "unspecified"; any other value gives "trip". This is only a first choice,
                    // replaced below when type_status is present.
                    if (jSONObject2.getString("start_time").equals("null")) {
                        tripAllData.setType("unspecified");
                    } else {
                        tripAllData.setType("trip");
                    }


                    // The like count falls back to "0" both for a missing key and for JSON null.
                    if (jSONObject2.has("is_liked_count") && !jSONObject2.isNull("is_liked_count")) {
                        tripAllData.setIs_liked_count(jSONObject2.getString("is_liked_count"));
                    } else {
                        tripAllData.setIs_liked_count("0");
                    }
                    // This and the comment count below only check that the key exists. A missing
                    // key gives "0", but a key holding JSON null is stored as the text "null",
                    // unlike the like count above. For example, {"fligh_high_count": null} gives
                    // "null" and {} gives "0".
                    if (jSONObject2.has("fligh_high_count")) {
                        tripAllData.setFligh_high_count(jSONObject2.getString("fligh_high_count"));
                    } else {
                        tripAllData.setFligh_high_count("0");
                    }
                    if (jSONObject2.has("comment_count")) {
                        tripAllData.setComment_count(jSONObject2.getString("comment_count"));
                    } else {
                        tripAllData.setComment_count("0");
                    }
                    // When present and not null, type_status replaces the type chosen from
                    // start_time, so this step has to stay after that one. A missing or null
                    // type_status leaves "unspecified" or "trip" in place.
                    if (jSONObject2.has("type_status") && !jSONObject2.isNull("type_status")) {
                        tripAllData.setType(jSONObject2.getString("type_status"));
                    }
                    // Like the read above, this is optional: a missing holiday_location gives an
                    // empty string. When present, it overwrites the value set earlier.
                    tripAllData.setHoliday_location(jSONObject2.optString("holiday_location"));

                    // The owner is optional. The trip and hangout branches build the UserBean from
                    // the Bean package, written out in full because the imported UserBean is the
                    // Model one, which the memory and muses branches use. Once the user object is
                    // present, all four of its fields are required, and a missing one stops the
                    // page.
                    if (jSONObject2.has("user") && !jSONObject2.isNull("user")) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                        com.fenlazo.dralevio.Bean.UserBean userBean = new com.fenlazo.dralevio.Bean.UserBean();
                        // Text reads here turn a numeric id into its string form, such as 7 into
                        // "7".
                        userBean.setId(jSONObject3.getString("id"));
                        userBean.setName(jSONObject3.getString("name"));
                        userBean.setEmail(jSONObject3.getString("email"));
                        userBean.setProfile_pic(jSONObject3.getString("profile_pic"));
                        tripAllData.setUserBean(userBean);
                    }
                    try {
                        // A JSONException thrown inside this try drops only the flight-high list.
                        // The catch logs it and parsing carries on with the commenters. Because
                        // the list is attached only after its loop ends, one bad user also
                        // discards the users read before it, so no partial list is ever kept.
                        if (jSONObject2.has("fligh_high_latest_user") && !jSONObject2.isNull("fligh_high_latest_user")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("fligh_high_latest_user");
                            // An empty array attaches nothing, the same outcome as a missing or
                            // null key.
                            if (jSONArray2.length() > 0) {
                                ArrayList<UserBeanNewUser> userBeanList = new ArrayList<>();
                                // Users are added in array order. Apart from the int fields and
                                // api_token, each field is read with getString, so a user object
                                // missing, say, website_name fails the whole list.
                                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                    JSONObject jSONObject5 = jSONArray2.getJSONObject(i3);
                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                    // id, country_code, verify_status and mobile_verified are read
                                    // as ints. optInt gives 0 for text such as "null" instead of
                                    // dropping the whole list.
                                    userBeanNewUser.setId(jSONObject5.optInt("id"));
                                    userBeanNewUser.setName(jSONObject5.getString("name"));
                                    userBeanNewUser.setEmail(jSONObject5.getString("email"));
                                    userBeanNewUser.setCountryCode(jSONObject5.optInt("country_code"));
                                    userBeanNewUser.setMobile(jSONObject5.getString("mobile"));
                                    userBeanNewUser.setEmailVerifiedAt(jSONObject5.getString("email_verified_at"));
                                    userBeanNewUser.setProfilePic(jSONObject5.getString("profile_pic"));
                                    userBeanNewUser.setDob(jSONObject5.getString("dob"));
                                    userBeanNewUser.setGender(jSONObject5.getString("gender"));
                                    // api_token is the one optional text field of these users. A
                                    // user without it is kept with an empty token rather than
                                    // failing the list.
                                    userBeanNewUser.setApiToken(jSONObject5.optString("api_token"));
                                    userBeanNewUser.setCountry(jSONObject5.getString("country"));
                                    userBeanNewUser.setState(jSONObject5.getString("state"));
                                    userBeanNewUser.setCity(jSONObject5.getString("city"));
                                    userBeanNewUser.setTime(jSONObject5.getString("time"));
                                    userBeanNewUser.setFcmToken(jSONObject5.getString("fcm_token"));
                                    userBeanNewUser.setLat(jSONObject5.getString("lat"));
                                    userBeanNewUser.setLng(jSONObject5.getString("lng"));
                                    userBeanNewUser.setCreatedAt(jSONObject5.getString("created_at"));
                                    userBeanNewUser.setUpdatedAt(jSONObject5.getString("updated_at"));
                                    userBeanNewUser.setDeletedAt(jSONObject5.getString("deleted_at"));
                                    userBeanNewUser.setPrivacySettingStatus(jSONObject5.getString("privacy_setting_status"));
                                    userBeanNewUser.setGoogleId(jSONObject5.getString("google_id"));
                                    userBeanNewUser.setFacebookId(jSONObject5.getString("facebook_id"));
                                    userBeanNewUser.setBlogger(jSONObject5.getString("Blogger"));
                                    userBeanNewUser.setVerifyStatus(jSONObject5.optInt("verify_status"));
                                    userBeanNewUser.setWebsiteName(jSONObject5.getString("website_name"));
                                    userBeanNewUser.setMobileVerified(jSONObject5.optInt("mobile_verified"));
                                    userBeanNewUser.setDeviceType(jSONObject5.getString("device_type"));

                                    userBeanList.add(userBeanNewUser);
                                }
                                // Reached only if every user in the array parsed, so the attached
                                // list always holds the same number of users as the array.
                                tripAllData.setUserBeanNewUserList(userBeanList);
                            }
                        }
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                    }

                    try {
                        // Latest commenters are read in their own try. Any JSONException inside it
                        // drops the whole commenter list, and parsing goes on with the category.
                        if (jSONObject2.has("latest_commented_user") && !jSONObject2.isNull("latest_commented_user")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("latest_commented_user");
                            if (jSONArray2.length() > 0) {
                                ArrayList<LatestCommentedUser> userBeanList = new ArrayList<>();
                                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                    JSONObject jSONObject5 = jSONArray2.getJSONObject(i3);
                                    LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                    // id and user_id use getInt, not the optInt used for user ids.
                                    // A numeric string such as "17" is converted, but JSON null or
                                    // other text throws and drops the commenter list.
                                    latestCommentedUser.setId(jSONObject5.getInt("id"));
                                    latestCommentedUser.setMemoryId(jSONObject5.getString("memory_id"));
                                    latestCommentedUser.setTripId(jSONObject5.getString("trip_id"));
                                    latestCommentedUser.setUserSouvenirId(jSONObject5.getString("user_souvenir_id"));
                                    latestCommentedUser.setUserVisaId(jSONObject5.getString("user_visa_id"));
                                    latestCommentedUser.setHangoutMemoryId(jSONObject5.getString("hangout_memory_id"));
                                    latestCommentedUser.setPingId(jSONObject5.getString("ping_id"));
                                    latestCommentedUser.setHangoutId(jSONObject5.getString("hangout_id"));
                                    latestCommentedUser.setUserId(jSONObject5.getInt("user_id"));
                                    latestCommentedUser.setComment(jSONObject5.getString("comment"));
                                    latestCommentedUser.setType(jSONObject5.getString("type"));
                                    latestCommentedUser.setTime(jSONObject5.getString("time"));
                                    // The commenter's user is optional. When it is present, all of
                                    // its getString fields are required, and a missing one drops
                                    // the whole commenter list through the catch below.
                                    if (jSONObject5.has("user") && !jSONObject5.isNull("user")) {
                                        JSONObject jSONObject6 = jSONObject5.getJSONObject("user");
                                        UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                        userBeanNewUser.setId(jSONObject6.optInt("id"));
                                        userBeanNewUser.setName(jSONObject6.getString("name"));
                                        userBeanNewUser.setEmail(jSONObject6.getString("email"));
                                        userBeanNewUser.setCountryCode(jSONObject6.optInt("country_code"));
                                        userBeanNewUser.setMobile(jSONObject6.getString("mobile"));
                                        userBeanNewUser.setEmailVerifiedAt(jSONObject6.getString("email_verified_at"));
                                        userBeanNewUser.setProfilePic(jSONObject6.getString("profile_pic"));
                                        userBeanNewUser.setDob(jSONObject6.getString("dob"));
                                        userBeanNewUser.setGender(jSONObject6.getString("gender"));
                                        // api_token is optional for commenters, since optString
                                        // gives an empty string, as in the flight-high lists.
                                        userBeanNewUser.setApiToken(jSONObject6.optString("api_token"));
                                        userBeanNewUser.setCountry(jSONObject6.getString("country"));
                                        userBeanNewUser.setState(jSONObject6.getString("state"));
                                        userBeanNewUser.setCity(jSONObject6.getString("city"));
                                        userBeanNewUser.setTime(jSONObject6.getString("time"));
                                        userBeanNewUser.setFcmToken(jSONObject6.getString("fcm_token"));
                                        userBeanNewUser.setLat(jSONObject6.getString("lat"));
                                        userBeanNewUser.setLng(jSONObject6.getString("lng"));
                                        userBeanNewUser.setCreatedAt(jSONObject6.getString("created_at"));
                                        userBeanNewUser.setUpdatedAt(jSONObject6.getString("updated_at"));
                                        userBeanNewUser.setDeletedAt(jSONObject6.getString("deleted_at"));
                                        userBeanNewUser.setPrivacySettingStatus(jSONObject6.getString("privacy_setting_status"));
                                        userBeanNewUser.setGoogleId(jSONObject6.getString("google_id"));
                                        userBeanNewUser.setFacebookId(jSONObject6.getString("facebook_id"));
                                        userBeanNewUser.setBlogger(jSONObject6.getString("Blogger"));
                                        userBeanNewUser.setVerifyStatus(jSONObject6.optInt("verify_status"));
                                        userBeanNewUser.setWebsiteName(jSONObject6.getString("website_name"));
                                        userBeanNewUser.setMobileVerified(jSONObject6.optInt("mobile_verified"));
                                        userBeanNewUser.setDeviceType(jSONObject6.getString("device_type"));
                                        latestCommentedUser.setUser(userBeanNewUser);
                                    }
                                    userBeanList.add(latestCommentedUser);
                                }
                                // Set only after every commenter parsed; an empty array attaches
                                // nothing.
                                tripAllData.setLatestCommentedUserList(userBeanList);
                            }
                        }
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                        e6.getMessage();
                    }

                    // Category is outside any inner try. Once the key holds an object, its id,
                    // name and time are required, and a missing one stops the page at this entry
                    // instead of only dropping the category.
                    if (jSONObject2.has("category") && !jSONObject2.isNull("category")) {
                        JSONObject jSONObject4 = jSONObject2.getJSONObject("category");
                        CategoryBean categoryBean = new CategoryBean();
                        categoryBean.setId(jSONObject4.getString("id"));
                        categoryBean.setName(jSONObject4.getString("name"));
                        categoryBean.setTime(jSONObject4.getString("time"));
                        tripAllData.setCategoryBean(categoryBean);
                    }

                    // Tagged people are also outside any inner try. Their ids go through getInt,
                    // so a tag whose trip_id is JSON null, or that lacks any int field, ends the
                    // whole page at this trip.
                    if (jSONObject2.has("tagged_peoples") && !jSONObject2.isNull("tagged_peoples")) {
                        JSONArray jSONArray2 = jSONObject2.getJSONArray("tagged_peoples");
                        if (jSONArray2.length() > 0) {
                            ArrayList<TaggedPeoplesModel> taggedPeoplesModelList = new ArrayList<>();
                            for (int i1 = 0; i1 < jSONArray2.length(); i1++) {
                                JSONObject jSONObject4 = jSONArray2.getJSONObject(i1);
                                TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel();
                                taggedPeoplesModel.setId(jSONObject4.getInt("id"));
                                taggedPeoplesModel.setUserId(jSONObject4.getInt("user_id"));
                                taggedPeoplesModel.setOwnerUserId(jSONObject4.getInt("owner_user_id"));
                                taggedPeoplesModel.setTripId(jSONObject4.getInt("trip_id"));
                                taggedPeoplesModel.setTime(jSONObject4.getString("time"));

                                // The tagged user is optional. Its profile picture uses optString
                                // and may be empty, while id, name, email and mobile are required;
                                // the id must be a number or a numeric string.
                                if (jSONObject4.has("user") && !jSONObject4.isNull("user")) {
                                    JSONObject jSONObject5 = jSONObject4.getJSONObject("user");
                                    UserDetailModel userDetailModel = new UserDetailModel();
                                    userDetailModel.setUserId(jSONObject5.getInt("id"));
                                    userDetailModel.setName(jSONObject5.getString("name"));
                                    userDetailModel.setEmail(jSONObject5.getString("email"));
                                    userDetailModel.setProfile_pic_url(jSONObject5.optString("profile_pic"));
                                    userDetailModel.setMobile(jSONObject5.getString("mobile"));
                                    taggedPeoplesModel.setTaggedUser(userDetailModel);
                                }
                                taggedPeoplesModelList.add(taggedPeoplesModel);
                            }
                            // Attached only when the array had at least one entry; tags keep their
                            // array order.
                            tripAllData.setTaggedPeoplesModels(taggedPeoplesModelList);
                        }
                    }

                            // Customize plans are read whether or not the trip has tagged people.
                            if (jSONObject2.has("customize_plans") && !jSONObject2.isNull("customize_plans")) {
                                // Every plan field is required and this list sits outside any
                                // inner try, so one incomplete plan stops the page. Plans keep
                                // their array order, and an empty array attaches nothing.
                                JSONArray jSONArray3 = jSONObject2.getJSONArray("customize_plans");
                                if (jSONArray3.length() > 0) {
                                    ArrayList<CustomizePlansBean> customizePlansBeanList = new ArrayList<>();
                                    for (int i2 = 0; i2 < jSONArray3.length(); i2++) {
                                        JSONObject jSONObject5 = jSONArray3.getJSONObject(i2);
                                        CustomizePlansBean customizePlansBean = new CustomizePlansBean();
                                        customizePlansBean.setId(jSONObject5.getString("id"));
                                        customizePlansBean.setUser_id(jSONObject5.getString("user_id"));
                                        customizePlansBean.setTrip_id(jSONObject5.getString("trip_id"));
                                        customizePlansBean.setDate_time(jSONObject5.getString("date_time"));
                                        customizePlansBean.setLocation(jSONObject5.getString("location"));
                                        customizePlansBean.setParent_id(jSONObject5.getString("parent_id"));
                                        customizePlansBean.setIs_customize(jSONObject5.getString("is_customize"));
                                        customizePlansBean.setLatitude(jSONObject5.getString("latitude"));
                                        customizePlansBean.setLongitude(jSONObject5.getString("longitude"));
                                        customizePlansBean.setTime(jSONObject5.getString("time"));

                                        customizePlansBeanList.add(customizePlansBean);
                                    }

                                    tripAllData.setCustomizePlansBeanList(customizePlansBeanList);
                                }
                            }
                    // Reached only when every required read above succeeded. An exception before
                    // this point leaves the holder unattached and never added to the list.
                    exploreAllData.setTripAllData(tripAllData);
                } else if (jSONObject2.getString("trndingType").equalsIgnoreCase("memory")) {
                    // Memory fields are read from the top level of the entry, including the three
                    // counts. Here those counts use plain getString and are required, unlike the
                    // trip branch, where missing counts fall back to "0".
                    MemoryAllData memoryAllData = new MemoryAllData();
                    memoryAllData.setId(jSONObject2.getString("id"));
                    memoryAllData.setUser_id(jSONObject2.getString("user_id"));
                    memoryAllData.setTrip_id(jSONObject2.getString("trip_id"));
                    memoryAllData.setPost_text(jSONObject2.getString("post_text"));
                    memoryAllData.setLocation(jSONObject2.getString("location"));
                    memoryAllData.setLat(jSONObject2.getString("lat"));
                    memoryAllData.setLng(jSONObject2.getString("lng"));
                    memoryAllData.setTime(jSONObject2.getString("time"));
                    memoryAllData.setHastag(jSONObject2.getString("hastag"));
                    // Country code and name are optional and become empty strings when missing.
                    // The name is taken from the key country.
                    memoryAllData.setCountry_code(jSONObject2.optString("country_code"));
                    memoryAllData.setCountryname(jSONObject2.optString("country"));
                    memoryAllData.setFligh_high_count(jSONObject2.getString("fligh_high_count"));
                    memoryAllData.setIs_liked_count(jSONObject2.getString("is_liked_count"));
                    memoryAllData.setComment_count(jSONObject2.getString("comment_count"));
                    // Same list shape and failure rule as in the trip branch: a bad flight-high
                    // user drops this list, but the memory entry carries on.
                    try {
                        if (jSONObject2.has("fligh_high_latest_user") && !jSONObject2.isNull("fligh_high_latest_user")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("fligh_high_latest_user");
                            if (jSONArray2.length() > 0) {
                                ArrayList<UserBeanNewUser> userBeanList = new ArrayList<>();
                                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                    JSONObject jSONObject5 = jSONArray2.getJSONObject(i3);
                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                    userBeanNewUser.setId(jSONObject5.optInt("id"));
                                    userBeanNewUser.setName(jSONObject5.getString("name"));
                                    userBeanNewUser.setEmail(jSONObject5.getString("email"));
                                    userBeanNewUser.setCountryCode(jSONObject5.optInt("country_code"));
                                    userBeanNewUser.setMobile(jSONObject5.getString("mobile"));
                                    userBeanNewUser.setEmailVerifiedAt(jSONObject5.getString("email_verified_at"));
                                    userBeanNewUser.setProfilePic(jSONObject5.getString("profile_pic"));
                                    userBeanNewUser.setDob(jSONObject5.getString("dob"));
                                    userBeanNewUser.setGender(jSONObject5.getString("gender"));
                                    userBeanNewUser.setApiToken(jSONObject5.optString("api_token"));
                                    userBeanNewUser.setCountry(jSONObject5.getString("country"));
                                    userBeanNewUser.setState(jSONObject5.getString("state"));
                                    userBeanNewUser.setCity(jSONObject5.getString("city"));
                                    userBeanNewUser.setTime(jSONObject5.getString("time"));
                                    userBeanNewUser.setFcmToken(jSONObject5.getString("fcm_token"));
                                    userBeanNewUser.setLat(jSONObject5.getString("lat"));
                                    userBeanNewUser.setLng(jSONObject5.getString("lng"));
                                    userBeanNewUser.setCreatedAt(jSONObject5.getString("created_at"));
                                    userBeanNewUser.setUpdatedAt(jSONObject5.getString("updated_at"));
                                    userBeanNewUser.setDeletedAt(jSONObject5.getString("deleted_at"));
                                    userBeanNewUser.setPrivacySettingStatus(jSONObject5.getString("privacy_setting_status"));
                                    userBeanNewUser.setGoogleId(jSONObject5.getString("google_id"));
                                    userBeanNewUser.setFacebookId(jSONObject5.getString("facebook_id"));
                                    userBeanNewUser.setBlogger(jSONObject5.getString("Blogger"));
                                    userBeanNewUser.setVerifyStatus(jSONObject5.optInt("verify_status"));
                                    userBeanNewUser.setWebsiteName(jSONObject5.getString("website_name"));
                                    userBeanNewUser.setMobileVerified(jSONObject5.optInt("mobile_verified"));
                                    userBeanNewUser.setDeviceType(jSONObject5.getString("device_type"));

                                    userBeanList.add(userBeanNewUser);
                                }
                                // Attached to the memory holder itself; an empty array attaches
                                // nothing.
                                memoryAllData.setUserBeanNewUserList(userBeanList);
                            }
                        }
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                    }

                    // Commenters for a memory: a bad commenter or a bad nested user drops only
                    // this list, and parsing continues with the linked trip.
                    try {
                        if (jSONObject2.has("latest_commented_user") && !jSONObject2.isNull("latest_commented_user")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("latest_commented_user");
                            if (jSONArray2.length() > 0) {
                                ArrayList<LatestCommentedUser> userBeanList = new ArrayList<>();
                                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                    JSONObject jSONObject5 = jSONArray2.getJSONObject(i3);
                                    LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                    latestCommentedUser.setId(jSONObject5.getInt("id"));
                                    latestCommentedUser.setMemoryId(jSONObject5.getString("memory_id"));
                                    latestCommentedUser.setTripId(jSONObject5.getString("trip_id"));
                                    latestCommentedUser.setUserSouvenirId(jSONObject5.getString("user_souvenir_id"));
                                    latestCommentedUser.setUserVisaId(jSONObject5.getString("user_visa_id"));
                                    latestCommentedUser.setHangoutMemoryId(jSONObject5.getString("hangout_memory_id"));
                                    latestCommentedUser.setPingId(jSONObject5.getString("ping_id"));
                                    latestCommentedUser.setHangoutId(jSONObject5.getString("hangout_id"));
                                    latestCommentedUser.setUserId(jSONObject5.getInt("user_id"));
                                    latestCommentedUser.setComment(jSONObject5.getString("comment"));
                                    latestCommentedUser.setType(jSONObject5.getString("type"));
                                    latestCommentedUser.setTime(jSONObject5.getString("time"));
                                    if (jSONObject5.has("user") && !jSONObject5.isNull("user")) {
                                        JSONObject jSONObject6 = jSONObject5.getJSONObject("user");
                                        UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                        userBeanNewUser.setId(jSONObject6.optInt("id"));
                                        userBeanNewUser.setName(jSONObject6.getString("name"));
                                        userBeanNewUser.setEmail(jSONObject6.getString("email"));
                                        userBeanNewUser.setCountryCode(jSONObject6.optInt("country_code"));
                                        userBeanNewUser.setMobile(jSONObject6.getString("mobile"));
                                        userBeanNewUser.setEmailVerifiedAt(jSONObject6.getString("email_verified_at"));
                                        userBeanNewUser.setProfilePic(jSONObject6.getString("profile_pic"));
                                        userBeanNewUser.setDob(jSONObject6.getString("dob"));
                                        userBeanNewUser.setGender(jSONObject6.getString("gender"));
                                        userBeanNewUser.setApiToken(jSONObject6.optString("api_token"));
                                        userBeanNewUser.setCountry(jSONObject6.getString("country"));
                                        userBeanNewUser.setState(jSONObject6.getString("state"));
                                        userBeanNewUser.setCity(jSONObject6.getString("city"));
                                        userBeanNewUser.setTime(jSONObject6.getString("time"));
                                        userBeanNewUser.setFcmToken(jSONObject6.getString("fcm_token"));
                                        userBeanNewUser.setLat(jSONObject6.getString("lat"));
                                        userBeanNewUser.setLng(jSONObject6.getString("lng"));
                                        userBeanNewUser.setCreatedAt(jSONObject6.getString("created_at"));
                                        userBeanNewUser.setUpdatedAt(jSONObject6.getString("updated_at"));
                                        userBeanNewUser.setDeletedAt(jSONObject6.getString("deleted_at"));
                                        userBeanNewUser.setPrivacySettingStatus(jSONObject6.getString("privacy_setting_status"));
                                        userBeanNewUser.setGoogleId(jSONObject6.getString("google_id"));
                                        userBeanNewUser.setFacebookId(jSONObject6.getString("facebook_id"));
                                        userBeanNewUser.setBlogger(jSONObject6.getString("Blogger"));
                                        userBeanNewUser.setVerifyStatus(jSONObject6.optInt("verify_status"));
                                        userBeanNewUser.setWebsiteName(jSONObject6.getString("website_name"));
                                        userBeanNewUser.setMobileVerified(jSONObject6.optInt("mobile_verified"));
                                        userBeanNewUser.setDeviceType(jSONObject6.getString("device_type"));
                                        latestCommentedUser.setUser(userBeanNewUser);
                                    }
                                    userBeanList.add(latestCommentedUser);
                                }
                                // Set only after the loop finished, so the list is either complete
                                // or absent.
                                memoryAllData.setLatestCommentedUserList(userBeanList);
                            }
                        }
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                    }

                    // The linked trip is optional. Its id and user_id are read with getInt, so
                    // they must be numbers or numeric strings. setTrip_category is called only
                    // when trip_category is present and not null. The remaining fields are
                    // required text, and this block is outside any inner try.
                    if (jSONObject2.has("trip") && !jSONObject2.isNull("trip")) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("trip");
                        Trip trip = new Trip();
                        trip.setId(jSONObject3.getInt("id"));
                        trip.setUser_id(jSONObject3.getInt("user_id"));
                        trip.setTitle(jSONObject3.getString("title"));
                        if (jSONObject3.has("trip_category") && !jSONObject3.isNull("trip_category")) {
                            trip.setTrip_category(jSONObject3.getInt("trip_category"));
                        }
                        trip.setCover_img(jSONObject3.getString("cover_img"));
                        trip.setStart_location(jSONObject3.getString("start_location"));
                        trip.setEnd_location(jSONObject3.getString("end_location"));
                        trip.setStart_lat(jSONObject3.getString("start_lat"));
                        trip.setStart_lng(jSONObject3.getString("start_lng"));
                        trip.setEnd_lat(jSONObject3.getString("end_lat"));
                        trip.setEnd_lng(jSONObject3.getString("end_lng"));
                        trip.setCity(jSONObject3.getString("city"));
                        trip.setState(jSONObject3.getString("state"));
                        trip.setCountry(jSONObject3.getString("country"));
                        trip.setStart_time(jSONObject3.getString("start_time"));
                        trip.setEnd_time(jSONObject3.getString("end_time"));
                        memoryAllData.setTrip(trip);
                    }
                    // The memory owner is built as the Model package UserBean, a different type
                    // from the one the trip branch builds, with all four fields required.
                    if (jSONObject2.has("user") && !jSONObject2.isNull("user")) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                        UserBean userBean2 = new UserBean();
                        userBean2.setId(jSONObject3.getString("id"));
                        userBean2.setName(jSONObject3.getString("name"));
                        userBean2.setEmail(jSONObject3.getString("email"));
                        userBean2.setProfile_pic(jSONObject3.getString("profile_pic"));
                        memoryAllData.setUserBean(userBean2);
                    }
                    // Documents come from memory_doc, singular, in this branch. Every field of
                    // each document is required, and the list sits outside any inner try, so a
                    // document lacking, say, file_type stops the page.
                    if (jSONObject2.has("memory_doc") && !jSONObject2.isNull("memory_doc")) {
                        JSONArray jSONArray2 = jSONObject2.getJSONArray("memory_doc");
                        if (jSONArray2.length() > 0) {
                            ArrayList<MemoryDocBean> memoryDocList = new ArrayList<>();
                            for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                JSONObject jSONObject4 = jSONArray2.getJSONObject(i3);
                                MemoryDocBean memoryDocBean = new MemoryDocBean();
                                memoryDocBean.setId(jSONObject4.getString("id"));
                                memoryDocBean.setUser_id(jSONObject4.getString("user_id"));
                                memoryDocBean.setTrip_id(jSONObject4.getString("trip_id"));
                                memoryDocBean.setMemory_id(jSONObject4.getString("memory_id"));
                                memoryDocBean.setExperience_id(jSONObject4.getString("experience_id"));
                                memoryDocBean.setFile(jSONObject4.getString("file"));
                                memoryDocBean.setFile_type(jSONObject4.getString("file_type"));
                                memoryDocBean.setTime(jSONObject4.getString("time"));

                                memoryDocList.add(memoryDocBean);
                            }
                            // Documents keep their array order; an empty array attaches nothing.
                            memoryAllData.setMemoryDocBeanList(memoryDocList);
                        }
                    }
                    // Fills the memory slot of the holder, which then gets added after this chain
                    // of branches.
                    exploreAllData.setMemoryAllData(memoryAllData);
                } else if (jSONObject2.getString("trndingType").equalsIgnoreCase("hangout")) {
                    // Hangout fields go into a HangoutBean that is set on the HangoutAllData
                    // wrapper. The owner is stored on the wrapper beside the bean, not inside it.
                    HangoutAllData hangoutAllData = new HangoutAllData();
                    jSONObject2.toString();
                    HangoutBean hangoutBean = new HangoutBean();
                    hangoutBean.setId(jSONObject2.getString("id"));
                    hangoutBean.setUser_id(jSONObject2.getString("user_id"));
                    hangoutBean.setTitle(jSONObject2.getString("title"));
                    hangoutBean.setCover_image(jSONObject2.getString("cover_image"));
                    hangoutBean.setLocation_address(jSONObject2.getString("location_address"));
                    hangoutBean.setLatitude(jSONObject2.getString("latitude"));
                    hangoutBean.setLongitude(jSONObject2.getString("longitude"));
                    hangoutBean.setPlace_id(jSONObject2.getString("place_id"));
                    hangoutBean.setDatetime(jSONObject2.getString("datetime"));
                    // time is the only optional hangout field here and becomes empty when missing;
                    // the other fields and counts are required.
                    hangoutBean.setTime(jSONObject2.optString("time"));
                    // The three counts map across keys: like_count fills the flight-high count,
                    // comment_count the comment count, and is_liked_count the like count. All
                    // three are required text.
                    hangoutBean.setFligh_high_count(jSONObject2.getString("like_count"));
                    hangoutBean.setComment_count(jSONObject2.getString("comment_count"));
                    hangoutBean.setLike_count(jSONObject2.getString("is_liked_count"));
                    try {
                        // For a hangout, the flight-high and commenter lists are attached to the
                        // HangoutBean, not to the HangoutAllData wrapper.
                        if (jSONObject2.has("fligh_high_latest_user") && !jSONObject2.isNull("fligh_high_latest_user")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("fligh_high_latest_user");
                            if (jSONArray2.length() > 0) {
                                ArrayList<UserBeanNewUser> userBeanList = new ArrayList<>();
                                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                    JSONObject jSONObject5 = jSONArray2.getJSONObject(i3);
                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                    userBeanNewUser.setId(jSONObject5.optInt("id"));
                                    userBeanNewUser.setName(jSONObject5.getString("name"));
                                    userBeanNewUser.setEmail(jSONObject5.getString("email"));
                                    userBeanNewUser.setCountryCode(jSONObject5.optInt("country_code"));
                                    userBeanNewUser.setMobile(jSONObject5.getString("mobile"));
                                    userBeanNewUser.setEmailVerifiedAt(jSONObject5.getString("email_verified_at"));
                                    userBeanNewUser.setProfilePic(jSONObject5.getString("profile_pic"));
                                    userBeanNewUser.setDob(jSONObject5.getString("dob"));
                                    userBeanNewUser.setGender(jSONObject5.getString("gender"));
                                    userBeanNewUser.setApiToken(jSONObject5.optString("api_token"));
                                    userBeanNewUser.setCountry(jSONObject5.getString("country"));
                                    userBeanNewUser.setState(jSONObject5.getString("state"));
                                    userBeanNewUser.setCity(jSONObject5.getString("city"));
                                    userBeanNewUser.setTime(jSONObject5.getString("time"));
                                    userBeanNewUser.setFcmToken(jSONObject5.getString("fcm_token"));
                                    userBeanNewUser.setLat(jSONObject5.getString("lat"));
                                    userBeanNewUser.setLng(jSONObject5.getString("lng"));
                                    userBeanNewUser.setCreatedAt(jSONObject5.getString("created_at"));
                                    userBeanNewUser.setUpdatedAt(jSONObject5.getString("updated_at"));
                                    userBeanNewUser.setDeletedAt(jSONObject5.getString("deleted_at"));
                                    userBeanNewUser.setPrivacySettingStatus(jSONObject5.getString("privacy_setting_status"));
                                    userBeanNewUser.setGoogleId(jSONObject5.getString("google_id"));
                                    userBeanNewUser.setFacebookId(jSONObject5.getString("facebook_id"));
                                    userBeanNewUser.setBlogger(jSONObject5.getString("Blogger"));
                                    userBeanNewUser.setVerifyStatus(jSONObject5.optInt("verify_status"));
                                    userBeanNewUser.setWebsiteName(jSONObject5.getString("website_name"));
                                    userBeanNewUser.setMobileVerified(jSONObject5.optInt("mobile_verified"));
                                    userBeanNewUser.setDeviceType(jSONObject5.getString("device_type"));

                                    userBeanList.add(userBeanNewUser);
                                }
                                // The bean gets the list only when every user parsed and the array
                                // was not empty.
                                hangoutBean.setUserBeanNewUserList(userBeanList);
                            }
                        }
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                    }

                    // Commenters of a hangout: any JSONException here drops this list only, and
                    // the tags are read next.
                    try {
                        if (jSONObject2.has("latest_commented_user") && !jSONObject2.isNull("latest_commented_user")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("latest_commented_user");
                            if (jSONArray2.length() > 0) {
                                ArrayList<LatestCommentedUser> userBeanList = new ArrayList<>();
                                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                    JSONObject jSONObject5 = jSONArray2.getJSONObject(i3);
                                    LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                    latestCommentedUser.setId(jSONObject5.getInt("id"));
                                    latestCommentedUser.setMemoryId(jSONObject5.getString("memory_id"));
                                    latestCommentedUser.setTripId(jSONObject5.getString("trip_id"));
                                    latestCommentedUser.setUserSouvenirId(jSONObject5.getString("user_souvenir_id"));
                                    latestCommentedUser.setUserVisaId(jSONObject5.getString("user_visa_id"));
                                    latestCommentedUser.setHangoutMemoryId(jSONObject5.getString("hangout_memory_id"));
                                    latestCommentedUser.setPingId(jSONObject5.getString("ping_id"));
                                    latestCommentedUser.setHangoutId(jSONObject5.getString("hangout_id"));
                                    latestCommentedUser.setUserId(jSONObject5.getInt("user_id"));
                                    latestCommentedUser.setComment(jSONObject5.getString("comment"));
                                    latestCommentedUser.setType(jSONObject5.getString("type"));
                                    latestCommentedUser.setTime(jSONObject5.getString("time"));
                                    if (jSONObject5.has("user") && !jSONObject5.isNull("user")) {
                                        JSONObject jSONObject6 = jSONObject5.getJSONObject("user");
                                        UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                        userBeanNewUser.setId(jSONObject6.optInt("id"));
                                        userBeanNewUser.setName(jSONObject6.getString("name"));
                                        userBeanNewUser.setEmail(jSONObject6.getString("email"));
                                        userBeanNewUser.setCountryCode(jSONObject6.optInt("country_code"));
                                        userBeanNewUser.setMobile(jSONObject6.getString("mobile"));
                                        userBeanNewUser.setEmailVerifiedAt(jSONObject6.getString("email_verified_at"));
                                        userBeanNewUser.setProfilePic(jSONObject6.getString("profile_pic"));
                                        userBeanNewUser.setDob(jSONObject6.getString("dob"));
                                        userBeanNewUser.setGender(jSONObject6.getString("gender"));
                                        userBeanNewUser.setApiToken(jSONObject6.optString("api_token"));
                                        userBeanNewUser.setCountry(jSONObject6.getString("country"));
                                        userBeanNewUser.setState(jSONObject6.getString("state"));
                                        userBeanNewUser.setCity(jSONObject6.getString("city"));
                                        userBeanNewUser.setTime(jSONObject6.getString("time"));
                                        userBeanNewUser.setFcmToken(jSONObject6.getString("fcm_token"));
                                        userBeanNewUser.setLat(jSONObject6.getString("lat"));
                                        userBeanNewUser.setLng(jSONObject6.getString("lng"));
                                        userBeanNewUser.setCreatedAt(jSONObject6.getString("created_at"));
                                        userBeanNewUser.setUpdatedAt(jSONObject6.getString("updated_at"));
                                        userBeanNewUser.setDeletedAt(jSONObject6.getString("deleted_at"));
                                        userBeanNewUser.setPrivacySettingStatus(jSONObject6.getString("privacy_setting_status"));
                                        userBeanNewUser.setGoogleId(jSONObject6.getString("google_id"));
                                        userBeanNewUser.setFacebookId(jSONObject6.getString("facebook_id"));
                                        userBeanNewUser.setBlogger(jSONObject6.getString("Blogger"));
                                        userBeanNewUser.setVerifyStatus(jSONObject6.optInt("verify_status"));
                                        userBeanNewUser.setWebsiteName(jSONObject6.getString("website_name"));
                                        userBeanNewUser.setMobileVerified(jSONObject6.optInt("mobile_verified"));
                                        userBeanNewUser.setDeviceType(jSONObject6.getString("device_type"));
                                        latestCommentedUser.setUser(userBeanNewUser);
                                    }
                                    userBeanList.add(latestCommentedUser);
                                }
                                // Complete list or none, as with every list built in an inner try.
                                hangoutBean.setLatestCommentedUserList(userBeanList);
                            }
                        }
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                    }

                    // tags is required in this branch and read outside any inner try. A hangout
                    // entry without a tags array, or with tags set to null, stops the page. The
                    // hangoutmemory branch reads its tags inside a try instead.
                    JSONArray jSONArray2 = jSONObject2.getJSONArray("tags");
                    if (jSONArray2.length() > 0) {
                        ArrayList<HangoutTags> tagsList = new ArrayList<>();
                        for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                            JSONObject jSONObject3 = jSONArray2.getJSONObject(i3);
                            HangoutTags hangoutTags = new HangoutTags();
                            hangoutTags.setId(jSONObject3.getString("id"));
                            hangoutTags.setFriend_id(jSONObject3.getString("friend_id"));
                            // The friend is optional. hangout_id is set on the tag only when a
                            // friend object is present, so a tag without a friend never gets a
                            // hangout id from this code.
                            if (jSONObject3.has("friend") && !jSONObject3.isNull("friend")) {
                                JSONObject jSONObject4 = jSONObject3.getJSONObject("friend");
                                com.fenlazo.dralevio.Bean.UserBean userBean = new com.fenlazo.dralevio.Bean.UserBean();
                                userBean.setId(jSONObject4.getString("id"));
                                userBean.setName(jSONObject4.getString("name"));
                                userBean.setProfile_pic(jSONObject4.getString("profile_pic"));
                                hangoutTags.setUserBean(userBean);
                                hangoutTags.setHangout_id(jSONObject3.getString("hangout_id"));
                            }
                            tagsList.add(hangoutTags);
                        }
                        hangoutBean.setTagsList(tagsList);
                    }
                    // Set on the wrapper before the owner is read. The holder is added to the list
                    // only at the end of the loop, so a failure in the owner read still drops the
                    // whole entry.
                    hangoutAllData.setHangoutBean(hangoutBean);

                    // The hangout owner's profile picture is optional and may be empty; id, name
                    // and email are required.
                    if (jSONObject2.has("user") && !jSONObject2.isNull("user")) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                        Objects.toString(jSONObject3);
                        com.fenlazo.dralevio.Bean.UserBean userBean2 = new com.fenlazo.dralevio.Bean.UserBean();
                        userBean2.setId(jSONObject3.getString("id"));
                        userBean2.setName(jSONObject3.getString("name"));
                        userBean2.setEmail(jSONObject3.getString("email"));
                        userBean2.setProfile_pic(jSONObject3.optString("profile_pic"));
                        hangoutAllData.setUserBean(userBean2);
                    }
                    // Fills the hangout slot of the holder.
                    exploreAllData.setHangoutAllData(hangoutAllData);

                } else if (jSONObject2.getString("trndingType").equalsIgnoreCase("hangoutmemory")) {
                    // A hangout memory has its own fields at the top level of the entry and its
                    // parent hangout in the nested hangout object.
                    HangoutMemoryAllData hangoutMemoryAllData = new HangoutMemoryAllData();
                    hangoutMemoryAllData.setId(jSONObject2.getString("id"));
                    hangoutMemoryAllData.setUser_id(jSONObject2.getString("user_id"));
                    hangoutMemoryAllData.setHangout_id(jSONObject2.getString("hangout_id"));
                    hangoutMemoryAllData.setPost_text(jSONObject2.getString("post_text"));
                    hangoutMemoryAllData.setLocation_address(jSONObject2.getString("location_address"));
                    hangoutMemoryAllData.setLatitude(jSONObject2.getString("latitude"));
                    hangoutMemoryAllData.setLongitude(jSONObject2.getString("longitude"));
                    hangoutMemoryAllData.setTime(jSONObject2.getString("time"));
                    // Keys differ from the other branches here: mylikes_count and likes_count fill
                    // the two like counts. All three counts are required.
                    hangoutMemoryAllData.setMy_like_count(jSONObject2.getString("mylikes_count"));
                    hangoutMemoryAllData.setLikes_count(jSONObject2.getString("likes_count"));
                    hangoutMemoryAllData.setComment_count(jSONObject2.getString("comment_count"));


                    // The nested hangout object is required. getJSONObject throws when it is
                    // missing, null or not an object, which stops the page.
                    JSONObject jSONObject4 = jSONObject2.getJSONObject("hangout");
                    Objects.toString(jSONObject4);

                    HangoutBean hangoutBean = new HangoutBean();
                    // Hangout fields come from the nested object and use the same count mapping as
                    // the hangout branch, but no time field is read for the bean here.
                    hangoutBean.setId(jSONObject4.getString("id"));
                    hangoutBean.setUser_id(jSONObject4.getString("user_id"));
                    hangoutBean.setTitle(jSONObject4.getString("title"));
                    hangoutBean.setCover_image(jSONObject4.getString("cover_image"));
                    hangoutBean.setLocation_address(jSONObject4.getString("location_address"));
                    hangoutBean.setLatitude(jSONObject4.getString("latitude"));
                    hangoutBean.setLongitude(jSONObject4.getString("longitude"));
                    hangoutBean.setPlace_id(jSONObject4.getString("place_id"));
                    hangoutBean.setDatetime(jSONObject4.getString("datetime"));
                    hangoutBean.setFligh_high_count(jSONObject4.getString("like_count"));
                    hangoutBean.setComment_count(jSONObject4.getString("comment_count"));
                    hangoutBean.setLike_count(jSONObject4.getString("is_liked_count"));

                    try {
                        // Both lists are read from the memory entry, jSONObject2, but set on the
                        // nested HangoutBean. The bean therefore carries the memory's flight-high
                        // users and commenters, not any lists stored inside the hangout object.
                        if (jSONObject2.has("fligh_high_latest_user") && !jSONObject2.isNull("fligh_high_latest_user")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("fligh_high_latest_user");
                            if (jSONArray2.length() > 0) {
                                ArrayList<UserBeanNewUser> userBeanList = new ArrayList<>();
                                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                    JSONObject jSONObject5 = jSONArray2.getJSONObject(i3);
                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                    userBeanNewUser.setId(jSONObject5.optInt("id"));
                                    // In this list alone, name uses optString, so a flight-high
                                    // user without a name is kept with an empty name instead of
                                    // dropping the list.
                                    userBeanNewUser.setName(jSONObject5.optString("name"));
                                    userBeanNewUser.setEmail(jSONObject5.getString("email"));
                                    userBeanNewUser.setCountryCode(jSONObject5.optInt("country_code"));
                                    userBeanNewUser.setMobile(jSONObject5.getString("mobile"));
                                    userBeanNewUser.setEmailVerifiedAt(jSONObject5.getString("email_verified_at"));
                                    userBeanNewUser.setProfilePic(jSONObject5.getString("profile_pic"));
                                    userBeanNewUser.setDob(jSONObject5.getString("dob"));
                                    userBeanNewUser.setGender(jSONObject5.getString("gender"));
                                    userBeanNewUser.setApiToken(jSONObject5.optString("api_token"));
                                    userBeanNewUser.setCountry(jSONObject5.getString("country"));
                                    userBeanNewUser.setState(jSONObject5.getString("state"));
                                    userBeanNewUser.setCity(jSONObject5.getString("city"));
                                    userBeanNewUser.setTime(jSONObject5.getString("time"));
                                    userBeanNewUser.setFcmToken(jSONObject5.getString("fcm_token"));
                                    userBeanNewUser.setLat(jSONObject5.getString("lat"));
                                    userBeanNewUser.setLng(jSONObject5.getString("lng"));
                                    userBeanNewUser.setCreatedAt(jSONObject5.getString("created_at"));
                                    userBeanNewUser.setUpdatedAt(jSONObject5.getString("updated_at"));
                                    userBeanNewUser.setDeletedAt(jSONObject5.getString("deleted_at"));
                                    userBeanNewUser.setPrivacySettingStatus(jSONObject5.getString("privacy_setting_status"));
                                    userBeanNewUser.setGoogleId(jSONObject5.getString("google_id"));
                                    userBeanNewUser.setFacebookId(jSONObject5.getString("facebook_id"));
                                    userBeanNewUser.setBlogger(jSONObject5.getString("Blogger"));
                                    userBeanNewUser.setVerifyStatus(jSONObject5.optInt("verify_status"));
                                    userBeanNewUser.setWebsiteName(jSONObject5.getString("website_name"));
                                    userBeanNewUser.setMobileVerified(jSONObject5.optInt("mobile_verified"));
                                    userBeanNewUser.setDeviceType(jSONObject5.getString("device_type"));

                                    userBeanList.add(userBeanNewUser);
                                }
                                // The list only reaches the bean when every user parsed.
                                hangoutBean.setUserBeanNewUserList(userBeanList);
                            }
                        }
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                    }

                    // A bad commenter drops only this list; the tags step still runs.
                    try {
                        if (jSONObject2.has("latest_commented_user") && !jSONObject2.isNull("latest_commented_user")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("latest_commented_user");
                            if (jSONArray2.length() > 0) {
                                ArrayList<LatestCommentedUser> userBeanList = new ArrayList<>();
                                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                    JSONObject jSONObject5 = jSONArray2.getJSONObject(i3);
                                    LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                    latestCommentedUser.setId(jSONObject5.getInt("id"));
                                    latestCommentedUser.setMemoryId(jSONObject5.getString("memory_id"));
                                    latestCommentedUser.setTripId(jSONObject5.getString("trip_id"));
                                    latestCommentedUser.setUserSouvenirId(jSONObject5.getString("user_souvenir_id"));
                                    latestCommentedUser.setUserVisaId(jSONObject5.getString("user_visa_id"));
                                    latestCommentedUser.setHangoutMemoryId(jSONObject5.getString("hangout_memory_id"));
                                    latestCommentedUser.setPingId(jSONObject5.getString("ping_id"));
                                    latestCommentedUser.setHangoutId(jSONObject5.getString("hangout_id"));
                                    latestCommentedUser.setUserId(jSONObject5.getInt("user_id"));
                                    latestCommentedUser.setComment(jSONObject5.getString("comment"));
                                    latestCommentedUser.setType(jSONObject5.getString("type"));
                                    latestCommentedUser.setTime(jSONObject5.getString("time"));
                                    if (jSONObject5.has("user") && !jSONObject5.isNull("user")) {
                                        JSONObject jSONObject6 = jSONObject5.getJSONObject("user");
                                        UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                        userBeanNewUser.setId(jSONObject6.optInt("id"));
                                        userBeanNewUser.setName(jSONObject6.getString("name"));
                                        userBeanNewUser.setEmail(jSONObject6.getString("email"));
                                        userBeanNewUser.setCountryCode(jSONObject6.optInt("country_code"));
                                        userBeanNewUser.setMobile(jSONObject6.getString("mobile"));
                                        userBeanNewUser.setEmailVerifiedAt(jSONObject6.getString("email_verified_at"));
                                        userBeanNewUser.setProfilePic(jSONObject6.getString("profile_pic"));
                                        userBeanNewUser.setDob(jSONObject6.getString("dob"));
                                        userBeanNewUser.setGender(jSONObject6.getString("gender"));
                                        userBeanNewUser.setApiToken(jSONObject6.optString("api_token"));
                                        userBeanNewUser.setCountry(jSONObject6.getString("country"));
                                        userBeanNewUser.setState(jSONObject6.getString("state"));
                                        userBeanNewUser.setCity(jSONObject6.getString("city"));
                                        userBeanNewUser.setTime(jSONObject6.getString("time"));
                                        userBeanNewUser.setFcmToken(jSONObject6.getString("fcm_token"));
                                        userBeanNewUser.setLat(jSONObject6.getString("lat"));
                                        userBeanNewUser.setLng(jSONObject6.getString("lng"));
                                        userBeanNewUser.setCreatedAt(jSONObject6.getString("created_at"));
                                        userBeanNewUser.setUpdatedAt(jSONObject6.getString("updated_at"));
                                        userBeanNewUser.setDeletedAt(jSONObject6.getString("deleted_at"));
                                        userBeanNewUser.setPrivacySettingStatus(jSONObject6.getString("privacy_setting_status"));
                                        userBeanNewUser.setGoogleId(jSONObject6.getString("google_id"));
                                        userBeanNewUser.setFacebookId(jSONObject6.getString("facebook_id"));
                                        userBeanNewUser.setBlogger(jSONObject6.getString("Blogger"));
                                        userBeanNewUser.setVerifyStatus(jSONObject6.optInt("verify_status"));
                                        userBeanNewUser.setWebsiteName(jSONObject6.getString("website_name"));
                                        userBeanNewUser.setMobileVerified(jSONObject6.optInt("mobile_verified"));
                                        userBeanNewUser.setDeviceType(jSONObject6.getString("device_type"));
                                        latestCommentedUser.setUser(userBeanNewUser);
                                    }
                                    userBeanList.add(latestCommentedUser);
                                }
                                hangoutBean.setLatestCommentedUserList(userBeanList);
                            }
                        }
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                    }

                    // Tags come from the nested hangout and sit in their own try. A missing tags
                    // array or a bad tag logs the error and leaves the bean without tags, while
                    // the entry goes on.
                    try {
                        JSONArray jSONArray2 = jSONObject4.getJSONArray("tags");
                        if (jSONArray2.length() > 0) {
                            ArrayList<HangoutTags> tagsList = new ArrayList<>();
                            for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                JSONObject jSONObject3 = jSONArray2.getJSONObject(i3);
                                HangoutTags hangoutTags = new HangoutTags();
                                hangoutTags.setId(jSONObject3.getString("id"));
                                hangoutTags.setFriend_id(jSONObject3.getString("friend_id"));
                                if (jSONObject3.has("friend") && !jSONObject3.isNull("friend")) {
                                    JSONObject jSONObject5 = jSONObject3.getJSONObject("friend");
                                    com.fenlazo.dralevio.Bean.UserBean userBean = new com.fenlazo.dralevio.Bean.UserBean();
                                    userBean.setId(jSONObject5.getString("id"));
                                    userBean.setName(jSONObject5.getString("name"));
                                    userBean.setProfile_pic(jSONObject5.optString("profile_pic"));
                                    hangoutTags.setUserBean(userBean);
                                    // As in the hangout branch, the tag gets a hangout id only
                                    // when a friend object is present.
                                    hangoutTags.setHangout_id(jSONObject3.getString("hangout_id"));
                                }
                                tagsList.add(hangoutTags);
                            }
                            hangoutBean.setTagsList(tagsList);
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // Attached after the tag step, so the bean carries whatever lists were read
                    // above.
                    hangoutMemoryAllData.setHangoutBean(hangoutBean);

                    // The owner is optional and is stored on the hangout memory holder, not on the
                    // bean. A missing profile picture becomes an empty string.
                    if (jSONObject2.has("user") && !jSONObject2.isNull("user")) {
                        JSONObject jSONObject5 = jSONObject2.getJSONObject("user");
                        Objects.toString(jSONObject5);

                        com.fenlazo.dralevio.Bean.UserBean userBean = new com.fenlazo.dralevio.Bean.UserBean();
                        userBean.setId(jSONObject5.getString("id"));
                        userBean.setName(jSONObject5.getString("name"));
                        userBean.setEmail(jSONObject5.getString("email"));
                        userBean.setProfile_pic(jSONObject5.optString("profile_pic"));
                        hangoutMemoryAllData.setUserBean(userBean);
                    }
                    // Documents come from memory_docs, plural, and fill HangoutMemoryDocs rather
                    // than MemoryDocBean. Like the other document list, it is outside any inner
                    // try, so an incomplete document stops the page.
                    if (jSONObject2.has("memory_docs") && !jSONObject2.isNull("memory_docs")) {
                        JSONArray jSONArray2 = jSONObject2.getJSONArray("memory_docs");
                        if (jSONArray2.length() > 0) {
                            ArrayList<HangoutMemoryDocs> memoryDocList = new ArrayList<>();
                            for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                JSONObject jSONObject3 = jSONArray2.getJSONObject(i3);
                                HangoutMemoryDocs memoryDocBean = new HangoutMemoryDocs();
                                memoryDocBean.setId(jSONObject3.getString("id"));
                                memoryDocBean.setHangout_memory_id(jSONObject3.getString("hangout_memory_id"));
                                memoryDocBean.setUser_id(jSONObject3.getString("user_id"));
                                memoryDocBean.setFile(jSONObject3.getString("file"));
                                memoryDocBean.setFile_type(jSONObject3.getString("file_type"));
                                memoryDocBean.setTime(jSONObject3.getString("time"));

                                memoryDocList.add(memoryDocBean);
                            }
                            // Documents keep their array order; an empty array attaches nothing.
                            hangoutMemoryAllData.setHangoutMemoryDocsList(memoryDocList);
                        }
                    }
                    exploreAllData.setHangoutMemoryAllData(hangoutMemoryAllData);

                } else if (jSONObject2.getString("trndingType").equalsIgnoreCase("muses")) {
                    // Muse entries store the value of country_id in the country field and the
                    // entry's own type string in the type field. All seven of these reads are
                    // required.
                    MuseAllData museAllData = new MuseAllData();
                    museAllData.setId(jSONObject2.getString("id"));
                    museAllData.setUser_id(jSONObject2.getString("user_id"));
                    museAllData.setTitle(jSONObject2.getString("title"));
                    museAllData.setPhoto(jSONObject2.getString("photo"));
                    museAllData.setCountry(jSONObject2.getString("country_id"));
                    museAllData.setTime(jSONObject2.getString("time"));
                    museAllData.setType(jSONObject2.getString("type"));
                    // Muse lists follow the shared rule: a bad user drops only the flight-high
                    // list.
                    try {
                        if (jSONObject2.has("fligh_high_latest_user") && !jSONObject2.isNull("fligh_high_latest_user")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("fligh_high_latest_user");
                            if (jSONArray2.length() > 0) {
                                ArrayList<UserBeanNewUser> userBeanList = new ArrayList<>();
                                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                    JSONObject jSONObject5 = jSONArray2.getJSONObject(i3);
                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                    userBeanNewUser.setId(jSONObject5.optInt("id"));
                                    userBeanNewUser.setName(jSONObject5.getString("name"));
                                    userBeanNewUser.setEmail(jSONObject5.getString("email"));
                                    userBeanNewUser.setCountryCode(jSONObject5.optInt("country_code"));
                                    userBeanNewUser.setMobile(jSONObject5.getString("mobile"));
                                    userBeanNewUser.setEmailVerifiedAt(jSONObject5.getString("email_verified_at"));
                                    userBeanNewUser.setProfilePic(jSONObject5.getString("profile_pic"));
                                    userBeanNewUser.setDob(jSONObject5.getString("dob"));
                                    userBeanNewUser.setGender(jSONObject5.getString("gender"));
                                    userBeanNewUser.setApiToken(jSONObject5.optString("api_token"));
                                    userBeanNewUser.setCountry(jSONObject5.getString("country"));
                                    userBeanNewUser.setState(jSONObject5.getString("state"));
                                    userBeanNewUser.setCity(jSONObject5.getString("city"));
                                    userBeanNewUser.setTime(jSONObject5.getString("time"));
                                    userBeanNewUser.setFcmToken(jSONObject5.getString("fcm_token"));
                                    userBeanNewUser.setLat(jSONObject5.getString("lat"));
                                    userBeanNewUser.setLng(jSONObject5.getString("lng"));
                                    userBeanNewUser.setCreatedAt(jSONObject5.getString("created_at"));
                                    userBeanNewUser.setUpdatedAt(jSONObject5.getString("updated_at"));
                                    userBeanNewUser.setDeletedAt(jSONObject5.getString("deleted_at"));
                                    userBeanNewUser.setPrivacySettingStatus(jSONObject5.getString("privacy_setting_status"));
                                    userBeanNewUser.setGoogleId(jSONObject5.getString("google_id"));
                                    userBeanNewUser.setFacebookId(jSONObject5.getString("facebook_id"));
                                    userBeanNewUser.setBlogger(jSONObject5.getString("Blogger"));
                                    userBeanNewUser.setVerifyStatus(jSONObject5.optInt("verify_status"));
                                    userBeanNewUser.setWebsiteName(jSONObject5.getString("website_name"));
                                    userBeanNewUser.setMobileVerified(jSONObject5.optInt("mobile_verified"));
                                    userBeanNewUser.setDeviceType(jSONObject5.getString("device_type"));

                                    userBeanList.add(userBeanNewUser);
                                }
                                // Attached to the muse holder; an empty array attaches nothing.
                                museAllData.setUserBeanNewUserList(userBeanList);
                            }
                        }
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                    }

                    // A bad commenter drops only this list before the counts are read.
                    try {
                        if (jSONObject2.has("latest_commented_user") && !jSONObject2.isNull("latest_commented_user")) {
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("latest_commented_user");
                            if (jSONArray2.length() > 0) {
                                ArrayList<LatestCommentedUser> userBeanList = new ArrayList<>();
                                for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                                    JSONObject jSONObject5 = jSONArray2.getJSONObject(i3);
                                    LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                    latestCommentedUser.setId(jSONObject5.getInt("id"));
                                    latestCommentedUser.setMemoryId(jSONObject5.getString("memory_id"));
                                    latestCommentedUser.setTripId(jSONObject5.getString("trip_id"));
                                    latestCommentedUser.setUserSouvenirId(jSONObject5.getString("user_souvenir_id"));
                                    latestCommentedUser.setUserVisaId(jSONObject5.getString("user_visa_id"));
                                    latestCommentedUser.setHangoutMemoryId(jSONObject5.getString("hangout_memory_id"));
                                    latestCommentedUser.setPingId(jSONObject5.getString("ping_id"));
                                    latestCommentedUser.setHangoutId(jSONObject5.getString("hangout_id"));
                                    latestCommentedUser.setUserId(jSONObject5.getInt("user_id"));
                                    latestCommentedUser.setComment(jSONObject5.getString("comment"));
                                    latestCommentedUser.setType(jSONObject5.getString("type"));
                                    latestCommentedUser.setTime(jSONObject5.getString("time"));
                                    if (jSONObject5.has("user") && !jSONObject5.isNull("user")) {
                                        JSONObject jSONObject6 = jSONObject5.getJSONObject("user");
                                        UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                        userBeanNewUser.setId(jSONObject6.optInt("id"));
                                        userBeanNewUser.setName(jSONObject6.getString("name"));
                                        userBeanNewUser.setEmail(jSONObject6.getString("email"));
                                        userBeanNewUser.setCountryCode(jSONObject6.optInt("country_code"));
                                        userBeanNewUser.setMobile(jSONObject6.getString("mobile"));
                                        userBeanNewUser.setEmailVerifiedAt(jSONObject6.getString("email_verified_at"));
                                        userBeanNewUser.setProfilePic(jSONObject6.getString("profile_pic"));
                                        userBeanNewUser.setDob(jSONObject6.getString("dob"));
                                        userBeanNewUser.setGender(jSONObject6.getString("gender"));
                                        userBeanNewUser.setApiToken(jSONObject6.optString("api_token"));
                                        userBeanNewUser.setCountry(jSONObject6.getString("country"));
                                        userBeanNewUser.setState(jSONObject6.getString("state"));
                                        userBeanNewUser.setCity(jSONObject6.getString("city"));
                                        userBeanNewUser.setTime(jSONObject6.getString("time"));
                                        userBeanNewUser.setFcmToken(jSONObject6.getString("fcm_token"));
                                        userBeanNewUser.setLat(jSONObject6.getString("lat"));
                                        userBeanNewUser.setLng(jSONObject6.getString("lng"));
                                        userBeanNewUser.setCreatedAt(jSONObject6.getString("created_at"));
                                        userBeanNewUser.setUpdatedAt(jSONObject6.getString("updated_at"));
                                        userBeanNewUser.setDeletedAt(jSONObject6.getString("deleted_at"));
                                        userBeanNewUser.setPrivacySettingStatus(jSONObject6.getString("privacy_setting_status"));
                                        userBeanNewUser.setGoogleId(jSONObject6.getString("google_id"));
                                        userBeanNewUser.setFacebookId(jSONObject6.getString("facebook_id"));
                                        userBeanNewUser.setBlogger(jSONObject6.getString("Blogger"));
                                        userBeanNewUser.setVerifyStatus(jSONObject6.optInt("verify_status"));
                                        userBeanNewUser.setWebsiteName(jSONObject6.getString("website_name"));
                                        userBeanNewUser.setMobileVerified(jSONObject6.optInt("mobile_verified"));
                                        userBeanNewUser.setDeviceType(jSONObject6.getString("device_type"));
                                        latestCommentedUser.setUser(userBeanNewUser);
                                    }
                                    userBeanList.add(latestCommentedUser);
                                }
                                museAllData.setLatestCommentedUserList(userBeanList);
                            }
                        }
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                    }

                    // These two counts are required and read after both lists. A missing one
                    // throws here and stops the page, discarding the lists already built for this
                    // entry.
                    museAllData.setLikes_count(jSONObject2.getString("likes_count"));
                    museAllData.setComments_count(jSONObject2.getString("comments_count"));
                    // trip_count falls back to "0" when missing or null; otherwise it is taken as
                    // text.
                    if (jSONObject2.has("trip_count") && !jSONObject2.isNull("trip_count")) {
                        museAllData.setTrip_count(jSONObject2.getString("trip_count"));
                    } else {
                        museAllData.setTrip_count("0");
                    }
                    // The muse owner is the Model package UserBean with every field required,
                    // including profile_pic, which the hangout branches read as optional.
                    if (jSONObject2.has("user") && !jSONObject2.isNull("user")) {
                        JSONObject jSONObject2_user = jSONObject2.getJSONObject("user");
                        UserBean userBean = new UserBean();
                        userBean.setId(jSONObject2_user.getString("id"));
                        userBean.setName(jSONObject2_user.getString("name"));
                        userBean.setEmail(jSONObject2_user.getString("email"));
                        userBean.setProfile_pic(jSONObject2_user.getString("profile_pic"));
                        museAllData.setUserBean(userBean);
                    }
                    exploreAllData.setMuseAllData(museAllData);
                }
                // Added for each entry that got this far, whether or not a branch matched, so the
                // list grows by one row per data element until an exception ends the loop. On
                // pages after the first, rows go after those already in the list.
                NewTrendingMainFragment.getTrendingList(this.this$0).add(exploreAllData);
            }


            // One notify for the whole page, issued only after every entry parsed. The early
            // returns above skip it; the catch below issues its own for rows already added.
            NewTrendingMainFragment.getTrendingAdapter(this.this$0).notifyDataSetChanged();
        } catch (Exception e7) {
            // Catches JSONException and any other Exception from the whole parse. trendingEnded is
            // not set here, so a failure does not mark the feed as ended, and trendingLoading was
            // already cleared at the top.
            e7.printStackTrace();
            // Shows the rows added before the failure. On page 1, if the first entry fails, this
            // shows the emptied list.
            NewTrendingMainFragment.getTrendingAdapter(this.this$0).notifyDataSetChanged();
        }
    }
}
