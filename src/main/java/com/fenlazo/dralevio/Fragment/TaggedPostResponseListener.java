/*
 * Turns one page of a tagged-posts JSON reply into feed items and appends them to the fragment
 * that owns this listener. onResponse first stops the refresh spinner, hides three no-data images
 * and clears the loading flag. It then reads a boolean "return" and a "data" array; a false flag
 * or an empty array only sets the fragment's lastPage. Each element becomes an ExploreAllData
 * whose object_type chooses one of six branches, each filling its own model with owner, liker and
 * latest-commenter sections. After the loop the adapter is refreshed; a JSONException outside the
 * guarded sub-lists ends the page with a toast.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.CategoryBean;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MuseAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.PingAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley success callback bound to one AllTaggedPostFragment. It keeps no state of its own, so
 * every effect of a reply lands on the fragment's fields (posts, loading, lastPage,
 * swipeRefreshLayout) and on views reached through the fragment's static getters. Volley hands
 * over the reply body as a String, and all JSON parsing happens here rather than in the request.
 */
public final class TaggedPostResponseListener implements Response.Listener<String> {
        /**
         * The fragment whose list, flags and views each reply changes; it is fixed at construction
         * and read on every call, so one listener serves exactly one fragment.
         */
        public final AllTaggedPostFragment fragment;

        /**
         * Only stores the target fragment; nothing is parsed or shown until Volley calls
         * onResponse.
         */
        public TaggedPostResponseListener(AllTaggedPostFragment fragment) {
            this.fragment = fragment;
        }
        /**
         * Nothing is returned: the result is written into the fragment, with items appended to
         * posts, lastPage set when the server reports no more data, and the adapter notified.
         * Parsing is all-or-part. If the fifth element lacks a required key, the first four stay
         * in posts and the rest of the page is skipped.
         */
        @Override
        public final void onResponse(String response) {
            // The spinner is stopped before any parsing so it ends even when the body is not JSON
            // and the outer catch is taken.
            this.fragment.swipeRefreshLayout.setRefreshing(false);
            // All three no-data images are hidden on every reply, including a false return, an
            // empty page or a parse failure; nothing in this method shows them again.
            AllTaggedPostFragment.getNoDataImage1(this.fragment).setVisibility(View.GONE);
            AllTaggedPostFragment.getNoDataImage2(this.fragment).setVisibility(View.GONE);
            AllTaggedPostFragment.getNoDataImage3(this.fragment).setVisibility(View.GONE);
            // loading is cleared up front, so it is reset on success, on an empty page and on a
            // failure alike. lastPage, by contrast, is only set by the two no-more-data branches
            // below, never by a failure.
            this.fragment.loading = false;

            try {
                // new JSONObject throws JSONException when the body is not a JSON object, such as
                // an HTML error page, which jumps straight to the catch that notifies the adapter
                // and shows the toast.
                JSONObject jsonObject1 = new JSONObject(response);
                // A missing "return" key throws and is handled as a parse failure, not as a last
                // page.
                boolean returnValue = jsonObject1.getBoolean("return");
                // A false return ends paging without reading data, so a reply such as {"return":
                // false} with no data key is handled without error.
                if (!returnValue) {
                    // Marks the end of the list; whether another request is made is decided by
                    // code that reads this flag.
                    this.fragment.lastPage = true;
                } else {
                    // data must be an array here; if it is absent or is an object, JSONException
                    // ends the page before anything is appended.
                    JSONArray data = jsonObject1.getJSONArray("data");
                    // An empty array is treated like a false return: lastPage is set, and neither
                    // the adapter nor the empty-text view is touched.
                    if (data.length() <= 0) {
                        this.fragment.lastPage = true;
                    } else {
                        // Index into the page; it only advances after an element has been fully
                        // parsed and appended.
                        int j = 0;

                        // Elements are walked in order, so posts receives them in the order the
                        // server sent them, after any items from earlier pages.
                        while (j < data.length()) {
                            // A fresh wrapper per element. It is appended at the bottom of the
                            // loop whatever its type, so an element with an unknown object_type
                            // such as "story" still lands in posts with only its type set and no
                            // branch data.
                            ExploreAllData exploreAllData = new ExploreAllData();
                            // getJSONObject throws if an element is not an object, for example a
                            // bare number in data, and the page stops at that index.
                            JSONObject object = data.getJSONObject(j);

                            // ping is stored under the name "message", but the branch tests below
                            // read object_type from the JSON again, not from the wrapper. Example:
                            // object_type "Ping" gives the wrapper type "message" and still
                            // matches equalsIgnoreCase("ping") further down.
                            if (object.getString("object_type").equalsIgnoreCase("ping")) {
                                exploreAllData.setObject_type("message");
                            } else {
                                // Other types are copied as sent, keeping their letter case; the
                                // branch tests ignore case, so "Trip" both keeps its capital here
                                // and matches the trip branch.
                                exploreAllData.setObject_type(object.getString("object_type"));
                            }

                            // Each branch compares the whole string, so "hangout" and
                            // "hangout_memory" cannot be confused even though one is a prefix of
                            // the other. A missing object_type key has already thrown above.
                            if (object.getString("object_type").equalsIgnoreCase("trip")) {
                                TripAllData tripAllData = new TripAllData();
                                // Trip scalars use getString, so each key must exist or the page
                                // stops. A JSON null is accepted and arrives as the text "null",
                                // and numbers arrive as their decimal text.
                                tripAllData.setId(object.getString("id"));
                                tripAllData.setUser_id(object.getString("user_id"));
                                tripAllData.setTitle(object.getString("title"));
                                tripAllData.setTrip_category(object.getString("trip_category"));
                                tripAllData.setCover_img(object.getString("cover_img"));
                                tripAllData.setStart_location(object.getString("start_location"));
                                tripAllData.setEnd_location(object.getString("end_location"));
                                tripAllData.setStart_lat(object.getString("start_lat"));
                                tripAllData.setStart_lng(object.getString("start_lng"));
                                tripAllData.setEnd_lat(object.getString("end_lat"));
                                tripAllData.setEnd_lng(object.getString("end_lng"));
                                tripAllData.setState(object.getString("state"));
                                tripAllData.setCity(object.getString("city"));
                                tripAllData.setCountry(object.getString("country"));
                                tripAllData.setStart_time(object.getString("start_time"));
                                tripAllData.setEnd_time(object.getString("end_time"));
                                // A top-level trip with no parent still needs the parent_id key; a
                                // null value is kept as the text "null".
                                tripAllData.setParent_id(object.getString("parent_id"));
                                tripAllData.setTime(object.getString("time"));
                                // The count keys are read with their exact spelling,
                                // fligh_high_count included; memories read the same three keys,
                                // while hangouts and pings read like_count.
                                tripAllData.setFligh_high_count(object.getString("fligh_high_count"));
                                tripAllData.setComment_count(object.getString("comment_count"));
                                tripAllData.setIs_liked_count(object.getString("is_liked_count"));
                                tripAllData.setHoliday_location(object.getString("holiday_location"));
                                // holiday_lat and holiday_long use optString, so a trip without
                                // them still parses and gets the empty string; holiday_location
                                // just above is still required.
                                tripAllData.setHoliday_lat(object.optString("holiday_lat"));
                                tripAllData.setHoliday_long(object.optString("holiday_long"));
                                // An explicit, non-null type from the server is used as it stands
                                // and the start_time checks below are skipped.
                                if(object.has("type") && !object.isNull("type")){
                                    tripAllData.setType(object.getString("type"));

                                }else if((object.getString("start_time")).equals("null")){
                                    // Without a type, a start_time that came through as the text
                                    // "null" (a JSON null read by getString) gives "unspecified".
                                    // start_time was already read above, so this lookup cannot
                                    // fail for a missing key. Example: {"start_time": null} with
                                    // no type yields "unspecified".
                                    tripAllData.setType("unspecified");
                                }else{
                                    // Any real start_time with no explicit type gives "s".
                                    // Example: {"start_time": "10:00"} and no type key yields "s".
                                    tripAllData.setType("s");
                                }

                                // Both been-there counts fall back to the string "0" when absent
                                // or null, so later code finds a numeric-looking string rather
                                // than "null" or nothing.
                                if(object.has("been_there_count") && !object.isNull("been_there_count")) {
                                    tripAllData.setBeen_there_count(object.getString("been_there_count"));
                                }else{
                                    tripAllData.setBeen_there_count("0");
                                }

                                if(object.has("been_there_user_count") && !object.isNull("been_there_user_count")) {
                                    tripAllData.setBeen_there_user_count(object.getString("been_there_user_count"));
                                }else{
                                    tripAllData.setBeen_there_user_count("0");
                                }

                                // The liker list has its own try. A JSONException inside it, such
                                // as one liker lacking fcm_token, drops the whole list for this
                                // trip, because the list is built locally and only set at the end,
                                // while the trip itself is still added.
                                try {
                                    if(object.has("fligh_high_latest_user") && !object.isNull("fligh_high_latest_user")){
                                        // getJSONArray throws if the value is an object or a
                                        // string rather than an array; the surrounding try absorbs
                                        // that and the trip keeps no liker list.
                                        JSONArray fligh_high_latest_userArray = object.getJSONArray("fligh_high_latest_user");
                                        // An empty array sets nothing, so the trip's liker list
                                        // stays at the model's default rather than becoming an
                                        // empty list.
                                        if (fligh_high_latest_userArray.length() > 0) {
                                            ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                            for (int i = 0; i < fligh_high_latest_userArray.length(); i++) {
                                                // Each liker must be an object; a null entry in the
                                                // array throws and drops the list.
                                                JSONObject userSelectedObject = fligh_high_latest_userArray.getJSONObject(i);
                                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                // optInt gives 0 for a non-numeric value or a null
                                                // here, so it does not drop this liker list.
                                                userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                // name and every other getString field are required
                                                // for each liker; one missing key sends control to
                                                // the catch below.
                                                userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                // country_code, verify_status and mobile_verified
                                                // use optInt and come out as 0 when absent or
                                                // non-numeric, so they never drop the list.
                                                userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                // Columns that may be empty on the server, such as
                                                // email_verified_at, dob and deleted_at, go through
                                                // getString, which passes a JSON null as the text
                                                // "null" but throws if the key is absent.
                                                userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                // The liker list and the commenter's nested user
                                                // below both read api_token with optString, which
                                                // lets it be missing.
                                                userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                // The key "Blogger" is capitalised in the reply and
                                                // is looked up with that exact case; a lowercase key
                                                // would not match.
                                                userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                userBeanNewUserList.add(userBeanNewUser);
                                            }
                                            // Reached only after every liker has parsed, so the
                                            // list is set either complete or not at all.
                                            tripAllData.setUserBeanNewUserList(userBeanNewUserList);
                                        }
                                    }
                                }catch (JSONException e){
                                    // The failure is only printed; parsing goes on with the
                                    // commenter list and the rest of this trip.
                                    e.printStackTrace();
                                }
                                // Latest commenters get the same isolation as likers. Here,
                                // though, each comment reads id and user_id with getInt, so one
                                // non-numeric id discards the whole commenter list.
                                try {
                                    if (object.has("latest_commented_user") && !object.isNull("latest_commented_user")) {
                                        // A present but non-array value throws into the catch
                                        // below and leaves the commenter list unset.
                                        JSONArray latestCommentedUserArray = object.getJSONArray("latest_commented_user");
                                        if (latestCommentedUserArray.length() > 0) {
                                            ArrayList<LatestCommentedUser> latestCommentedUserList = new ArrayList<>();
                                            for (int l = 0; l < latestCommentedUserArray.length(); l++) {
                                                JSONObject jsonObj = latestCommentedUserArray.getJSONObject(l);
                                                LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                                // getInt converts a numeric string such as "42"; a
                                                // JSON null or non-numeric text throws.
                                                latestCommentedUser.setId(jsonObj.getInt("id"));
                                                // The related-item ids (memory, trip, souvenir,
                                                // visa, hangout memory, ping, hangout) are required
                                                // string keys. A key present with JSON null passes
                                                // and is stored as "null"; an absent key throws.
                                                latestCommentedUser.setMemoryId(jsonObj.getString("memory_id"));
                                                latestCommentedUser.setTripId(jsonObj.getString("trip_id"));
                                                latestCommentedUser.setUserSouvenirId(jsonObj.getString("user_souvenir_id"));
                                                latestCommentedUser.setUserVisaId(jsonObj.getString("user_visa_id"));
                                                latestCommentedUser.setHangoutMemoryId(jsonObj.getString("hangout_memory_id"));
                                                latestCommentedUser.setPingId(jsonObj.getString("ping_id"));
                                                latestCommentedUser.setHangoutId(jsonObj.getString("hangout_id"));
                                                latestCommentedUser.setUserId(jsonObj.getInt("user_id"));
                                                latestCommentedUser.setComment(jsonObj.getString("comment"));
                                                // The comment's own type string is copied as sent
                                                // and is independent of the post's object_type.
                                                latestCommentedUser.setType(jsonObj.getString("type"));
                                                latestCommentedUser.setTime(jsonObj.getString("time"));
                                                // The nested user is optional; a comment without it
                                                // is still kept, just with no user set.
                                                if (jsonObj.has("user") && !jsonObj.isNull("user")) {
                                                    JSONObject userSelectedObject = jsonObj.getJSONObject("user");
                                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                    // The commenter's user is built with the same fields
                                                    // and the same optInt/getString split as a liker,
                                                    // giving a UserBeanNewUser of the same shape.
                                                    userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                    userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                    userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                    userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                    userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                    userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                    userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                    userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                    userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                    userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                    userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                    userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                    userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                    userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                    userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                    userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                    userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                    userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                    userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                    userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                    userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                    userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                    userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                    userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                    userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                    userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                    userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                    userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                    latestCommentedUser.setUser(userBeanNewUser);
                                                }
                                                // Each comment is appended whether or not its user
                                                // was present.
                                                latestCommentedUserList.add(latestCommentedUser);

                                            }
                                            // Set only after every comment parsed, so a failure
                                            // leaves the trip with no commenter list instead of a
                                            // partial one.
                                            tripAllData.setLatestCommentedUserList(latestCommentedUserList);
                                        }
                                    }

                                }catch (JSONException e){
                                    // Printed only; the owner, category and tagged sections still
                                    // run.
                                    e.printStackTrace();
                                }
                                // The owner block is outside any inner try, so a user object that
                                // lacks id, name, email or profile_pic stops the whole page, not
                                // just this section.
                                if (object.has("user") && !object.isNull("user")) {
                                    JSONObject jsonObj = object.getJSONObject("user");

                                    // The trip owner uses Bean.UserBean with four fields, not the
                                    // fuller UserBeanNewUser used for likers and commenters.
                                    UserBean bean = new UserBean();
                                    // The owner id is kept as a string even when the server sends
                                    // a number.
                                    bean.setId(jsonObj.getString("id"));
                                    bean.setName(jsonObj.getString("name"));
                                    bean.setEmail(jsonObj.getString("email"));
                                    bean.setProfile_pic(jsonObj.getString("profile_pic"));

                                    tripAllData.setUserBean(bean);
                                }

                                // The category object is optional, but when present its id, name
                                // and time are all required.
                                if (object.has("category") && !object.isNull("category")) {
                                    JSONObject jsonObj = object.getJSONObject("category");

                                    CategoryBean categoryBean = new CategoryBean();
                                    categoryBean.setId(jsonObj.getString("id"));
                                    categoryBean.setName(jsonObj.getString("name"));
                                    categoryBean.setTime(jsonObj.getString("time"));

                                    tripAllData.setCategoryBean(categoryBean);
                                }

                                // Tagged people are unguarded as well: a tagged entry missing id,
                                // user_id, owner_user_id, trip_id or time stops the page.
                                if (object.has("tagged_peoples") && !object.isNull("tagged_peoples")) {
                                    // A present but non-array tagged_peoples also throws straight
                                    // to the outer catch.
                                    JSONArray taggedPeoplesArray = object.getJSONArray("tagged_peoples");
                                    if (taggedPeoplesArray.length() > 0) {
                                        ArrayList<TaggedPeoplesModel> taggedPeoplesModels = new ArrayList<>();
                                        for (int t = 0; t < taggedPeoplesArray.length(); t++) {
                                            JSONObject taggedObject = taggedPeoplesArray.getJSONObject(t);
                                            TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel();
                                            // These four ids go through getInt, so they must be
                                            // numbers or numeric strings.
                                            taggedPeoplesModel.setId(taggedObject.getInt("id"));
                                            taggedPeoplesModel.setUserId(taggedObject.getInt("user_id"));
                                            taggedPeoplesModel.setOwnerUserId(taggedObject.getInt("owner_user_id"));
                                            taggedPeoplesModel.setTripId(taggedObject.getInt("trip_id"));
                                            taggedPeoplesModel.setTime(taggedObject.getString("time"));
                                            // The tagged person's own user is optional. When it is
                                            // present, profile_pic uses optString, so a missing
                                            // picture gives the empty string, while id, name,
                                            // email and mobile are required.
                                            if (taggedObject.has("user") && !taggedObject.isNull("user")) {
                                                JSONObject userObject = taggedObject.getJSONObject("user");
                                                UserDetailModel userDetailModel = new UserDetailModel();
                                                // The tagged user's id must be numeric, since it is
                                                // read with getInt into an int field.
                                                userDetailModel.setUserId(userObject.getInt("id"));
                                                userDetailModel.setName(userObject.getString("name"));
                                                userDetailModel.setEmail(userObject.getString("email"));
                                                userDetailModel.setProfile_pic_url(userObject.optString("profile_pic"));
                                                userDetailModel.setMobile(userObject.getString("mobile"));
                                                taggedPeoplesModel.setTaggedUser(userDetailModel);
                                            }
                                            // Entries are kept even without a nested user.
                                            taggedPeoplesModels.add(taggedPeoplesModel);
                                        }
                                        // customize plans are only read when the trip has tagged people
                                        if (object.has("customize_plans") && !object.isNull("customize_plans")) {
                                            // customize_plans is not inside a try of its own, so a
                                            // non-array value here stops the page.
                                            JSONArray customizePlansArray = object.getJSONArray("customize_plans");
                                            if (customizePlansArray.length() > 0) {
                                                ArrayList<CustomizePlansBean> customizePlansBeanList = new ArrayList<>();
                                                for (int c = 0; c < customizePlansArray.length(); c++) {
                                                    JSONObject jsonObj = customizePlansArray.getJSONObject(c);
                                                    CustomizePlansBean customizePlansBean = new CustomizePlansBean();
                                                    // Every plan field is a required string key, so one
                                                    // missing key stops the page.
                                                    customizePlansBean.setId(jsonObj.getString("id"));
                                                    customizePlansBean.setUser_id(jsonObj.getString("user_id"));
                                                    customizePlansBean.setTrip_id(jsonObj.getString("trip_id"));
                                                    customizePlansBean.setDate_time(jsonObj.getString("date_time"));
                                                    customizePlansBean.setLocation(jsonObj.getString("location"));
                                                    customizePlansBean.setParent_id(jsonObj.getString("parent_id"));
                                                    customizePlansBean.setIs_customize(jsonObj.getString("is_customize"));
                                                    customizePlansBean.setLatitude(jsonObj.getString("latitude"));
                                                    customizePlansBean.setLongitude(jsonObj.getString("longitude"));
                                                    customizePlansBean.setTime(jsonObj.getString("time"));
                                                    customizePlansBeanList.add(customizePlansBean);
                                                }
                                                // Plans are attached only when at least one plan
                                                // exists; an empty array leaves the model's default.
                                                tripAllData.setCustomizePlansBeanList(customizePlansBeanList);
                                            }
                                        }
                                        // The tagged list is set after the plans and only when at
                                        // least one tagged entry exists.
                                        tripAllData.setTaggedPeoplesModels(taggedPeoplesModels);
                                    }
                                }
                                // For a trip element the wrapper carries only tripAllData; none of
                                // the other five branch setters is called.
                                exploreAllData.setTripAllData(tripAllData);
                            } else if (object.getString("object_type").equalsIgnoreCase("memory")) {
                                // A memory's scalars are required getString keys, apart from
                                // country_code and country, which use optString.
                                MemoryAllData memoryAllData = new MemoryAllData();
                                memoryAllData.setId(object.getString("id"));
                                memoryAllData.setUser_id(object.getString("user_id"));
                                memoryAllData.setTrip_id(object.getString("trip_id"));
                                // post_text is required, even when it is empty on the server; a
                                // null value arrives as "null".
                                memoryAllData.setPost_text(object.getString("post_text"));
                                memoryAllData.setLocation(object.getString("location"));
                                memoryAllData.setLat(object.getString("lat"));
                                memoryAllData.setLng(object.getString("lng"));
                                memoryAllData.setTime(object.getString("time"));
                                // The key is read as "hastag" exactly; a differently spelt key
                                // would throw.
                                memoryAllData.setHastag(object.getString("hastag"));
                                memoryAllData.setCountry_code(object.optString("country_code"));
                                // The country text goes through setCountryname; a missing key
                                // gives the empty string.
                                memoryAllData.setCountryname(object.optString("country"));
                                // Memories read their counts from fligh_high_count, comment_count
                                // and is_liked_count, the same keys as trips.
                                memoryAllData.setFligh_high_count(object.getString("fligh_high_count"));
                                memoryAllData.setComment_count(object.getString("comment_count"));
                                memoryAllData.setIs_liked_count(object.getString("is_liked_count"));
                                // Memory likers follow the trip block exactly, including dropping
                                // the whole list on one failure, and land on memoryAllData.
                                try {
                                    if(object.has("fligh_high_latest_user") && !object.isNull("fligh_high_latest_user")){
                                        JSONArray fligh_high_latest_userArray = object.getJSONArray("fligh_high_latest_user");
                                        // An empty liker array leaves memoryAllData's list unset,
                                        // as it does for trips.
                                        if (fligh_high_latest_userArray.length() > 0) {
                                            ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                            for (int i = 0; i < fligh_high_latest_userArray.length(); i++) {
                                                JSONObject userSelectedObject = fligh_high_latest_userArray.getJSONObject(i);
                                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                // api_token is optional here too and becomes the
                                                // empty string when missing.
                                                userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                userBeanNewUserList.add(userBeanNewUser);
                                            }
                                            // Set only when every liker parsed.
                                            memoryAllData.setUserBeanNewUserList(userBeanNewUserList);
                                        }
                                    }
                                }catch (JSONException e){
                                    // A failed liker list is printed and skipped; the memory is
                                    // still added.
                                    e.printStackTrace();
                                }
                                // Commenters for a memory are parsed the same way and stored on
                                // memoryAllData.
                                try {
                                    if (object.has("latest_commented_user") && !object.isNull("latest_commented_user")) {
                                        JSONArray latestCommentedUserArray = object.getJSONArray("latest_commented_user");
                                        if (latestCommentedUserArray.length() > 0) {
                                            ArrayList<LatestCommentedUser> latestCommentedUserList = new ArrayList<>();
                                            for (int l = 0; l < latestCommentedUserArray.length(); l++) {
                                                JSONObject jsonObj = latestCommentedUserArray.getJSONObject(l);
                                                LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                                // The comment id must be numeric here as well; text
                                                // drops the memory's commenter list.
                                                latestCommentedUser.setId(jsonObj.getInt("id"));
                                                latestCommentedUser.setMemoryId(jsonObj.getString("memory_id"));
                                                latestCommentedUser.setTripId(jsonObj.getString("trip_id"));
                                                latestCommentedUser.setUserSouvenirId(jsonObj.getString("user_souvenir_id"));
                                                latestCommentedUser.setUserVisaId(jsonObj.getString("user_visa_id"));
                                                latestCommentedUser.setHangoutMemoryId(jsonObj.getString("hangout_memory_id"));
                                                latestCommentedUser.setPingId(jsonObj.getString("ping_id"));
                                                latestCommentedUser.setHangoutId(jsonObj.getString("hangout_id"));
                                                latestCommentedUser.setUserId(jsonObj.getInt("user_id"));
                                                latestCommentedUser.setComment(jsonObj.getString("comment"));
                                                latestCommentedUser.setType(jsonObj.getString("type"));
                                                latestCommentedUser.setTime(jsonObj.getString("time"));
                                                if (jsonObj.has("user") && !jsonObj.isNull("user")) {
                                                    JSONObject userSelectedObject = jsonObj.getJSONObject("user");
                                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                    userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                    userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                    userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                    userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                    userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                    userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                    userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                    userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                    userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                    userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                    userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                    userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                    userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                    userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                    userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                    userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                    userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                    userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                    userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                    userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                    userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                    userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                    userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                    userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                    userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                    userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                    userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                    userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                    latestCommentedUser.setUser(userBeanNewUser);
                                                }
                                                latestCommentedUserList.add(latestCommentedUser);

                                            }
                                            // Set only after the whole commenter array parsed.
                                            memoryAllData.setLatestCommentedUserList(latestCommentedUserList);
                                        }
                                    }

                                }catch (JSONException e){
                                    // Printed only; parsing continues with the parent trip.
                                    e.printStackTrace();
                                }
                                // The parent trip is optional. When present it becomes a
                                // Model.Trip whose id and user_id must be numeric (getInt), unlike
                                // the string ids on the memory itself.
                                if (object.has("trip") && !object.isNull("trip")) {
                                    JSONObject jsonObj = object.getJSONObject("trip");

                                    Trip bean = new Trip();
                                    bean.setId(jsonObj.getInt("id"));
                                    bean.setUser_id(jsonObj.getInt("user_id"));
                                    bean.setTitle(jsonObj.getString("title"));
                                    // trip_category is the one optional trip field: absent or null
                                    // leaves the bean's default, while a present non-numeric value
                                    // throws and stops the page.
                                    if (jsonObj.has("trip_category") && !jsonObj.isNull("trip_category")) {
                                        bean.setTrip_category(jsonObj.getInt("trip_category"));
                                    }
                                    // The other trip fields are required; there is no holiday,
                                    // type or count handling here, unlike the top-level trip
                                    // branch.
                                    bean.setCover_img(jsonObj.getString("cover_img"));
                                    bean.setStart_location(jsonObj.getString("start_location"));
                                    bean.setEnd_location(jsonObj.getString("end_location"));
                                    bean.setStart_lat(jsonObj.getString("start_lat"));
                                    bean.setStart_lng(jsonObj.getString("start_lng"));
                                    bean.setEnd_lat(jsonObj.getString("end_lat"));
                                    bean.setEnd_lng(jsonObj.getString("end_lng"));
                                    bean.setCity(jsonObj.getString("city"));
                                    bean.setState(jsonObj.getString("state"));
                                    bean.setCountry(jsonObj.getString("country"));
                                    bean.setStart_time(jsonObj.getString("start_time"));
                                    bean.setEnd_time(jsonObj.getString("end_time"));

                                    // The nested trip is attached only when the trip object was
                                    // present and fully parsed.
                                    memoryAllData.setTrip(bean);
                                }

                                // The memory owner uses Model.UserBean, a different class from the
                                // Bean.UserBean used for trips and pings, though both read the
                                // same four keys.
                                if (object.has("user") && !object.isNull("user")) {
                                    JSONObject jsonObj = object.getJSONObject("user");

                                    com.fenlazo.dralevio.Model.UserBean bean = new com.fenlazo.dralevio.Model.UserBean();
                                    bean.setId(jsonObj.getString("id"));
                                    bean.setName(jsonObj.getString("name"));
                                    bean.setEmail(jsonObj.getString("email"));
                                    bean.setProfile_pic(jsonObj.getString("profile_pic"));

                                    memoryAllData.setUserBean(bean);
                                }

                                // Attachments come from memory_doc (singular); the hangout memory
                                // branch reads memory_docs instead.
                                if (object.has("memory_doc") && !object.isNull("memory_doc")) {
                                    JSONArray memoryDocArray = object.getJSONArray("memory_doc");

                                    // An empty attachment array leaves the list unset.
                                    if (memoryDocArray.length() > 0) {
                                        ArrayList<MemoryDocBean> memoryDocBeanList = new ArrayList<>();
                                        for (int mind = 0; mind < memoryDocArray.length(); mind++) {
                                            JSONObject jsonObj = memoryDocArray.getJSONObject(mind);
                                            MemoryDocBean memoryDocBean = new MemoryDocBean();
                                            // Each attachment needs all eight keys, experience_id
                                            // included; one gap stops the page because this block
                                            // has no try.
                                            memoryDocBean.setId(jsonObj.getString("id"));
                                            memoryDocBean.setUser_id(jsonObj.getString("user_id"));
                                            memoryDocBean.setTrip_id(jsonObj.getString("trip_id"));
                                            memoryDocBean.setMemory_id(jsonObj.getString("memory_id"));
                                            memoryDocBean.setExperience_id(jsonObj.getString("experience_id"));
                                            memoryDocBean.setFile(jsonObj.getString("file"));
                                            memoryDocBean.setFile_type(jsonObj.getString("file_type"));
                                            memoryDocBean.setTime(jsonObj.getString("time"));
                                            memoryDocBeanList.add(memoryDocBean);
                                        }
                                        memoryAllData.setMemoryDocBeanList(memoryDocBeanList);
                                    }


                                }

                                // Only memoryAllData is set on the wrapper for this type.
                                exploreAllData.setMemoryAllData(memoryAllData);
                            } else if (object.getString("object_type").equalsIgnoreCase("hangout")) {
                                // A hangout's content goes into a HangoutBean, which is placed on
                                // hangoutAllData next to the owner.
                                HangoutAllData hangoutAllData = new HangoutAllData();
                                object.toString();

                                HangoutBean hangoutBean = new HangoutBean();
                                // Hangout scalars are required getString keys, time included.
                                hangoutBean.setId(object.getString("id"));
                                hangoutBean.setUser_id(object.getString("user_id"));
                                hangoutBean.setTitle(object.getString("title"));
                                hangoutBean.setCover_image(object.getString("cover_image"));
                                hangoutBean.setLocation_address(object.getString("location_address"));
                                hangoutBean.setLatitude(object.getString("latitude"));
                                hangoutBean.setLongitude(object.getString("longitude"));
                                hangoutBean.setPlace_id(object.getString("place_id"));
                                hangoutBean.setDatetime(object.getString("datetime"));
                                hangoutBean.setTime(object.getString("time"));
                                // The bean's flight-high count is filled from like_count and its
                                // like count from is_liked_count, so code reading these getters
                                // sees those two keys in that order.
                                hangoutBean.setFligh_high_count(object.getString("like_count"));
                                hangoutBean.setComment_count(object.getString("comment_count"));
                                hangoutBean.setLike_count(object.getString("is_liked_count"));
                                // Hangout likers are stored on the HangoutBean, not on
                                // hangoutAllData.
                                try {
                                    if(object.has("fligh_high_latest_user") && !object.isNull("fligh_high_latest_user")){
                                        JSONArray fligh_high_latest_userArray = object.getJSONArray("fligh_high_latest_user");
                                        if (fligh_high_latest_userArray.length() > 0) {
                                            ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                            for (int i = 0; i < fligh_high_latest_userArray.length(); i++) {
                                                JSONObject userSelectedObject = fligh_high_latest_userArray.getJSONObject(i);
                                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                // id uses optInt, so a missing or non-numeric liker
                                                // id becomes 0 instead of dropping the list.
                                                userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                userBeanNewUserList.add(userBeanNewUser);
                                            }
                                            // Only a complete, non-empty liker list is put on the
                                            // bean.
                                            hangoutBean.setUserBeanNewUserList(userBeanNewUserList);
                                        }
                                    }
                                }catch (JSONException e){
                                    // A failed liker list is printed; tags and owner are still
                                    // read.
                                    e.printStackTrace();
                                }
                                // Hangout commenters go onto the HangoutBean as well.
                                try {
                                    if (object.has("latest_commented_user") && !object.isNull("latest_commented_user")) {
                                        JSONArray latestCommentedUserArray = object.getJSONArray("latest_commented_user");
                                        if (latestCommentedUserArray.length() > 0) {
                                            ArrayList<LatestCommentedUser> latestCommentedUserList = new ArrayList<>();
                                            for (int l = 0; l < latestCommentedUserArray.length(); l++) {
                                                JSONObject jsonObj = latestCommentedUserArray.getJSONObject(l);
                                                LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                                // As in every commenter block, id and user_id must
                                                // be numeric.
                                                latestCommentedUser.setId(jsonObj.getInt("id"));
                                                latestCommentedUser.setMemoryId(jsonObj.getString("memory_id"));
                                                latestCommentedUser.setTripId(jsonObj.getString("trip_id"));
                                                latestCommentedUser.setUserSouvenirId(jsonObj.getString("user_souvenir_id"));
                                                latestCommentedUser.setUserVisaId(jsonObj.getString("user_visa_id"));
                                                latestCommentedUser.setHangoutMemoryId(jsonObj.getString("hangout_memory_id"));
                                                latestCommentedUser.setPingId(jsonObj.getString("ping_id"));
                                                latestCommentedUser.setHangoutId(jsonObj.getString("hangout_id"));
                                                latestCommentedUser.setUserId(jsonObj.getInt("user_id"));
                                                latestCommentedUser.setComment(jsonObj.getString("comment"));
                                                latestCommentedUser.setType(jsonObj.getString("type"));
                                                latestCommentedUser.setTime(jsonObj.getString("time"));
                                                if (jsonObj.has("user") && !jsonObj.isNull("user")) {
                                                    JSONObject userSelectedObject = jsonObj.getJSONObject("user");
                                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                    userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                    userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                    userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                    userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                    userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                    userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                    userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                    userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                    userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                    userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                    userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                    userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                    userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                    userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                    userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                    userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                    userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                    userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                    userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                    userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                    userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                    userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                    userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                    userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                    userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                    userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                    userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                    userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                    latestCommentedUser.setUser(userBeanNewUser);
                                                }
                                                latestCommentedUserList.add(latestCommentedUser);

                                            }
                                            // The bean receives the commenter list only if every
                                            // comment parsed.
                                            hangoutBean.setLatestCommentedUserList(latestCommentedUserList);
                                        }
                                    }

                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                // tags is read without a presence check and outside any inner try,
                                // so a hangout without a tags array stops the page; an empty array
                                // is fine and sets nothing.
                                JSONArray tagArray = object.getJSONArray("tags");
                                if (tagArray.length() > 0) {
                                    ArrayList<HangoutTags> tagsList = new ArrayList<>();
                                    for (int v = 0; v < tagArray.length(); v++) {
                                        JSONObject tagObject = tagArray.getJSONObject(v);
                                        HangoutTags tags = new HangoutTags();
                                        // Tag id and friend_id are required string keys.
                                        tags.setId(tagObject.getString("id"));
                                        tags.setFriend_id(tagObject.getString("friend_id"));
                                        // hangout_id is only read when a friend object is present,
                                        // so a tag without a friend gets neither a user nor a
                                        // hangout id.
                                        if (tagObject.has("friend") && !tagObject.isNull("friend")) {
                                            JSONObject userObject = tagObject.getJSONObject("friend");
                                            UserBean userBean = new UserBean();
                                            userBean.setId(userObject.getString("id"));
                                            userBean.setName(userObject.getString("name"));
                                            userBean.setProfile_pic(userObject.getString("profile_pic"));
                                            tags.setUserBean(userBean);
                                            tags.setHangout_id(tagObject.getString("hangout_id"));
                                        }
                                        // Tags are appended with or without their friend.
                                        tagsList.add(tags);
                                    }
                                    hangoutBean.setTagsList(tagsList);
                                }
                                // The bean is attached before the owner is read. If the owner
                                // fails, nothing reaches posts, because the wrapper is only added
                                // at the end of the loop body.
                                hangoutAllData.setHangoutBean(hangoutBean);
                                // The owner uses Bean.UserBean; id, name, email and profile_pic
                                // are all required when the object is present.
                                if (object.has("user") && !object.isNull("user")) {
                                    JSONObject userObject = object.getJSONObject("user");
                                    Objects.toString(userObject);

                                    UserBean userBean = new UserBean();
                                    userBean.setId(userObject.getString("id"));
                                    userBean.setName(userObject.getString("name"));
                                    userBean.setEmail(userObject.getString("email"));
                                    userBean.setProfile_pic(userObject.getString("profile_pic"));

                                    // The owner sits on hangoutAllData, next to the bean rather
                                    // than inside it.
                                    hangoutAllData.setUserBean(userBean);
                                }

                                // Only hangoutAllData is set for this type.
                                exploreAllData.setHangoutAllData(hangoutAllData);
                            } else if (object.getString("object_type").equalsIgnoreCase("hangout_memory")) {
                                // A hangout memory keeps its own post fields on
                                // hangoutMemoryAllData and rebuilds its parent hangout from the
                                // required hangout object.
                                HangoutMemoryAllData hangoutMemoryAllData = new HangoutMemoryAllData();


                                hangoutMemoryAllData.setId(object.getString("id"));
                                hangoutMemoryAllData.setUser_id(object.getString("user_id"));
                                hangoutMemoryAllData.setHangout_id(object.getString("hangout_id"));
                                hangoutMemoryAllData.setPost_text(object.getString("post_text"));
                                hangoutMemoryAllData.setLocation_address(object.getString("location_address"));
                                hangoutMemoryAllData.setLatitude(object.getString("latitude"));
                                hangoutMemoryAllData.setLongitude(object.getString("longitude"));
                                hangoutMemoryAllData.setTime(object.getString("time"));
                                // mylikes_count goes to setMy_like_count and likes_count to
                                // setLikes_count; these keys differ from the other types' count
                                // keys.
                                hangoutMemoryAllData.setMy_like_count(object.getString("mylikes_count"));
                                hangoutMemoryAllData.setLikes_count(object.getString("likes_count"));
                                hangoutMemoryAllData.setComment_count(object.getString("comment_count"));

                                // hangout is mandatory: getJSONObject throws when it is missing or
                                // null, which stops the page.
                                JSONObject hangoutObject = object.getJSONObject("hangout");
                                Objects.toString(hangoutObject);

                                // The parent hangout here does not read time, unlike the top-level
                                // hangout branch.
                                HangoutBean hangoutBean = new HangoutBean();
                                hangoutBean.setId(hangoutObject.getString("id"));
                                hangoutBean.setUser_id(hangoutObject.getString("user_id"));
                                hangoutBean.setTitle(hangoutObject.getString("title"));
                                hangoutBean.setCover_image(hangoutObject.getString("cover_image"));
                                hangoutBean.setLocation_address(hangoutObject.getString("location_address"));
                                hangoutBean.setLatitude(hangoutObject.getString("latitude"));
                                hangoutBean.setLongitude(hangoutObject.getString("longitude"));
                                hangoutBean.setPlace_id(hangoutObject.getString("place_id"));
                                hangoutBean.setDatetime(hangoutObject.getString("datetime"));
                                // The same like_count and is_liked_count mapping as the hangout
                                // branch, read from the nested hangout.
                                hangoutBean.setFligh_high_count(hangoutObject.getString("like_count"));
                                hangoutBean.setComment_count(hangoutObject.getString("comment_count"));
                                hangoutBean.setLike_count(hangoutObject.getString("is_liked_count"));
                                try {
                                    // Likers are read from the outer memory object but stored on
                                    // the parent hangoutBean, so that bean carries the memory's
                                    // likers.
                                    if(object.has("fligh_high_latest_user") && !object.isNull("fligh_high_latest_user")){
                                        JSONArray fligh_high_latest_userArray = object.getJSONArray("fligh_high_latest_user");
                                        if (fligh_high_latest_userArray.length() > 0) {
                                            ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                            for (int i = 0; i < fligh_high_latest_userArray.length(); i++) {
                                                JSONObject userSelectedObject = fligh_high_latest_userArray.getJSONObject(i);
                                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                userBeanNewUserList.add(userBeanNewUser);
                                            }
                                            // The liker list is set on the parent hangout bean,
                                            // not on hangoutMemoryAllData.
                                            hangoutBean.setUserBeanNewUserList(userBeanNewUserList);
                                        }
                                    }
                                }catch (JSONException e){
                                    // Printed only; commenters and tags still follow.
                                    e.printStackTrace();
                                }
                                try {
                                    // Commenters follow the same placement: read from the memory,
                                    // stored on the hangout bean.
                                    if (object.has("latest_commented_user") && !object.isNull("latest_commented_user")) {
                                        JSONArray latestCommentedUserArray = object.getJSONArray("latest_commented_user");
                                        if (latestCommentedUserArray.length() > 0) {
                                            ArrayList<LatestCommentedUser> latestCommentedUserList = new ArrayList<>();
                                            for (int l = 0; l < latestCommentedUserArray.length(); l++) {
                                                JSONObject jsonObj = latestCommentedUserArray.getJSONObject(l);
                                                LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                                latestCommentedUser.setId(jsonObj.getInt("id"));
                                                latestCommentedUser.setMemoryId(jsonObj.getString("memory_id"));
                                                latestCommentedUser.setTripId(jsonObj.getString("trip_id"));
                                                latestCommentedUser.setUserSouvenirId(jsonObj.getString("user_souvenir_id"));
                                                latestCommentedUser.setUserVisaId(jsonObj.getString("user_visa_id"));
                                                latestCommentedUser.setHangoutMemoryId(jsonObj.getString("hangout_memory_id"));
                                                latestCommentedUser.setPingId(jsonObj.getString("ping_id"));
                                                latestCommentedUser.setHangoutId(jsonObj.getString("hangout_id"));
                                                latestCommentedUser.setUserId(jsonObj.getInt("user_id"));
                                                latestCommentedUser.setComment(jsonObj.getString("comment"));
                                                latestCommentedUser.setType(jsonObj.getString("type"));
                                                latestCommentedUser.setTime(jsonObj.getString("time"));
                                                if (jsonObj.has("user") && !jsonObj.isNull("user")) {
                                                    JSONObject userSelectedObject = jsonObj.getJSONObject("user");
                                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                    userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                    userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                    userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                    userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                    userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                    userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                    userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                    userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                    userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                    userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                    userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                    userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                    userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                    userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                    userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                    userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                    userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                    userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                    userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                    userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                    userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                    userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                    userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                    userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                    userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                    userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                    userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                    userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                    latestCommentedUser.setUser(userBeanNewUser);
                                                }
                                                latestCommentedUserList.add(latestCommentedUser);

                                            }
                                            // A complete commenter list is put on the parent
                                            // hangout bean.
                                            hangoutBean.setLatestCommentedUserList(latestCommentedUserList);
                                        }
                                    }

                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                // Tags come from the nested hangout object; as in the hangout
                                // branch, a missing tags array stops the page.
                                JSONArray tagArray = hangoutObject.getJSONArray("tags");
                                if (tagArray.length() > 0) {
                                    ArrayList<HangoutTags> tagsList = new ArrayList<>();
                                    for (int v = 0; v < tagArray.length(); v++) {
                                        JSONObject tagObject = tagArray.getJSONObject(v);
                                        HangoutTags tags = new HangoutTags();
                                        tags.setId(tagObject.getString("id"));
                                        tags.setFriend_id(tagObject.getString("friend_id"));
                                        // As with hangout tags, hangout_id is only set when the
                                        // friend object is present.
                                        if (tagObject.has("friend") && !tagObject.isNull("friend")) {
                                            JSONObject userObject = tagObject.getJSONObject("friend");
                                            UserBean userBean = new UserBean();
                                            userBean.setId(userObject.getString("id"));
                                            userBean.setName(userObject.getString("name"));
                                            userBean.setProfile_pic(userObject.getString("profile_pic"));
                                            tags.setUserBean(userBean);
                                            tags.setHangout_id(tagObject.getString("hangout_id"));
                                        }
                                        tagsList.add(tags);
                                    }
                                    hangoutBean.setTagsList(tagsList);
                                }
                                // The hangout bean is attached before the owner and attachments,
                                // neither of which has a try of its own.
                                hangoutMemoryAllData.setHangoutBean(hangoutBean);
                                // The memory's owner uses Bean.UserBean and is stored on
                                // hangoutMemoryAllData.
                                if (object.has("user") && !object.isNull("user")) {
                                    JSONObject userObject = object.getJSONObject("user");
                                    Objects.toString(userObject);

                                    UserBean userBean = new UserBean();
                                    userBean.setId(userObject.getString("id"));
                                    userBean.setName(userObject.getString("name"));
                                    userBean.setEmail(userObject.getString("email"));
                                    userBean.setProfile_pic(userObject.getString("profile_pic"));

                                    hangoutMemoryAllData.setUserBean(userBean);
                                }

                                // Attachments come from memory_docs (plural); each needs all six
                                // keys.
                                if (object.has("memory_docs") && !object.isNull("memory_docs")) {
                                    JSONArray memoryDocsArray = object.getJSONArray("memory_docs");

                                    // An empty attachment array leaves the list unset.
                                    if (memoryDocsArray.length() > 0) {
                                        ArrayList<HangoutMemoryDocs> hangoutMemoryDocsList = new ArrayList<>();
                                        for (int mind = 0; mind < memoryDocsArray.length(); mind++) {
                                            JSONObject jsonObj = memoryDocsArray.getJSONObject(mind);
                                            HangoutMemoryDocs hangoutMemoryDocs = new HangoutMemoryDocs();
                                            hangoutMemoryDocs.setId(jsonObj.getString("id"));
                                            hangoutMemoryDocs.setHangout_memory_id(jsonObj.getString("hangout_memory_id"));
                                            hangoutMemoryDocs.setUser_id(jsonObj.getString("user_id"));
                                            hangoutMemoryDocs.setFile(jsonObj.getString("file"));
                                            hangoutMemoryDocs.setFile_type(jsonObj.getString("file_type"));
                                            hangoutMemoryDocs.setTime(jsonObj.getString("time"));
                                            hangoutMemoryDocsList.add(hangoutMemoryDocs);
                                        }
                                        hangoutMemoryAllData.setHangoutMemoryDocsList(hangoutMemoryDocsList);
                                    }


                                }

                                // Only hangoutMemoryAllData is set for this type.
                                exploreAllData.setHangoutMemoryAllData(hangoutMemoryAllData);
                            } else if (object.getString("object_type").equalsIgnoreCase("ping")) {
                                // The wrapper already holds object_type "message" for this
                                // element; the ping's data is filled here.
                                PingAllData pingAllData = new PingAllData();
                                pingAllData.setId(object.getString("id"));
                                pingAllData.setUser_id(object.getString("user_id"));
                                pingAllData.setMessage(object.getString("message"));
                                pingAllData.setTime(object.getString("time"));
                                pingAllData.setLat(object.getString("lat"));
                                pingAllData.setLng(object.getString("lng"));
                                pingAllData.setLocation(object.getString("location"));
                                // As with hangouts, flight-high comes from like_count and the like
                                // count from is_liked_count.
                                pingAllData.setFligh_high_count(object.getString("like_count"));
                                pingAllData.setComment_count(object.getString("comment_count"));
                                pingAllData.setLike_count(object.getString("is_liked_count"));
                                // Ping tags are optional and guarded, unlike hangout tags: a
                                // missing or null tags key is skipped, and a bad tag drops the tag
                                // list without stopping the page.
                                try {
                                    if (object.has("tags") && !object.isNull("tags")) {
                                        JSONArray tagArray = object.getJSONArray("tags");
                                        if (tagArray.length() > 0) {
                                            ArrayList<HangoutTags> tagsList = new ArrayList<>();
                                            for (int v = 0; v < tagArray.length(); v++) {
                                                JSONObject tagObject = tagArray.getJSONObject(v);
                                                HangoutTags tags = new HangoutTags();
                                                tags.setId(tagObject.getString("id"));
                                                tags.setFriend_id(tagObject.getString("friend_id"));
                                                if (tagObject.has("friend") && !tagObject.isNull("friend")) {
                                                    JSONObject userObject = tagObject.getJSONObject("friend");
                                                    UserBean userBean = new UserBean();
                                                    userBean.setId(userObject.getString("id"));
                                                    userBean.setName(userObject.getString("name"));
                                                    userBean.setProfile_pic(userObject.getString("profile_pic"));
                                                    tags.setUserBean(userBean);
                                                    tags.setHangout_id(tagObject.getString("ping_id"));
                                                }
                                                tagsList.add(tags);
                                            }
                                            // Set only when every tag parsed.
                                            pingAllData.setTagsList(tagsList);
                                        }
                                    }
                                }catch (JSONException e){
                                    // A failed tag list is printed; likers, commenters and owner
                                    // are still read.
                                    e.printStackTrace();
                                }
                                // Ping likers follow the shared pattern and go to pingAllData.
                                try {
                                    if(object.has("fligh_high_latest_user") && !object.isNull("fligh_high_latest_user")){
                                        JSONArray fligh_high_latest_userArray = object.getJSONArray("fligh_high_latest_user");
                                        if (fligh_high_latest_userArray.length() > 0) {
                                            ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                            for (int i = 0; i < fligh_high_latest_userArray.length(); i++) {
                                                JSONObject userSelectedObject = fligh_high_latest_userArray.getJSONObject(i);
                                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                userBeanNewUserList.add(userBeanNewUser);
                                            }
                                            // Set only after all likers parsed.
                                            pingAllData.setUserBeanNewUserList(userBeanNewUserList);
                                        }
                                    }
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                // Ping commenters likewise go to pingAllData.
                                try {
                                    if (object.has("latest_commented_user") && !object.isNull("latest_commented_user")) {
                                        JSONArray latestCommentedUserArray = object.getJSONArray("latest_commented_user");
                                        if (latestCommentedUserArray.length() > 0) {
                                            ArrayList<LatestCommentedUser> latestCommentedUserList = new ArrayList<>();
                                            for (int l = 0; l < latestCommentedUserArray.length(); l++) {
                                                JSONObject jsonObj = latestCommentedUserArray.getJSONObject(l);
                                                LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                                latestCommentedUser.setId(jsonObj.getInt("id"));
                                                latestCommentedUser.setMemoryId(jsonObj.getString("memory_id"));
                                                latestCommentedUser.setTripId(jsonObj.getString("trip_id"));
                                                latestCommentedUser.setUserSouvenirId(jsonObj.getString("user_souvenir_id"));
                                                latestCommentedUser.setUserVisaId(jsonObj.getString("user_visa_id"));
                                                latestCommentedUser.setHangoutMemoryId(jsonObj.getString("hangout_memory_id"));
                                                latestCommentedUser.setPingId(jsonObj.getString("ping_id"));
                                                latestCommentedUser.setHangoutId(jsonObj.getString("hangout_id"));
                                                latestCommentedUser.setUserId(jsonObj.getInt("user_id"));
                                                latestCommentedUser.setComment(jsonObj.getString("comment"));
                                                latestCommentedUser.setType(jsonObj.getString("type"));
                                                latestCommentedUser.setTime(jsonObj.getString("time"));
                                                if (jsonObj.has("user") && !jsonObj.isNull("user")) {
                                                    JSONObject userSelectedObject = jsonObj.getJSONObject("user");
                                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                    userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                    userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                    userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                    userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                    userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                    userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                    userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                    userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                    userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                    userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                    userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                    userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                    userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                    userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                    userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                    userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                    userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                    userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                    userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                    userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                    userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                    userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                    userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                    userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                    userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                    userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                    userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                    userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                    latestCommentedUser.setUser(userBeanNewUser);
                                                }
                                                latestCommentedUserList.add(latestCommentedUser);

                                            }
                                            // The complete commenter list is attached to
                                            // pingAllData.
                                            pingAllData.setLatestCommentedUserList(latestCommentedUserList);
                                        }
                                    }

                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                // The ping owner uses Bean.UserBean and is unguarded, like the
                                // other owner blocks.
                                if (object.has("user") && !object.isNull("user")) {
                                    JSONObject jsonObj = object.getJSONObject("user");

                                    UserBean bean = new UserBean();
                                    bean.setId(jsonObj.getString("id"));
                                    bean.setName(jsonObj.getString("name"));
                                    bean.setEmail(jsonObj.getString("email"));
                                    bean.setProfile_pic(jsonObj.getString("profile_pic"));

                                    pingAllData.setUserBean(bean);
                                }

                                // Only pingAllData is set for this type.
                                exploreAllData.setPingAllData(pingAllData);
                            } else if (object.getString("object_type").equalsIgnoreCase("muse")) {
                                // A muse has no tags, attachments or nested trip, and all of its
                                // scalars are required.
                                MuseAllData museAllData = new MuseAllData();
                                museAllData.setId(object.getString("id"));
                                museAllData.setUser_id(object.getString("user_id"));
                                museAllData.setTitle(object.getString("title"));
                                museAllData.setPhoto(object.getString("photo"));
                                // The country setter receives the value of country_id, not a
                                // country name.
                                museAllData.setCountry(object.getString("country_id"));
                                museAllData.setTime(object.getString("time"));
                                museAllData.setType(object.getString("type"));
                                // Muse counts come from trip_count, likes_count and
                                // comments_count, plural keys unlike those of the other types.
                                museAllData.setTrip_count(object.getString("trip_count"));
                                museAllData.setLikes_count(object.getString("likes_count"));
                                museAllData.setComments_count(object.getString("comments_count"));

                                // Muse likers, guarded as elsewhere, go to museAllData.
                                try {
                                    if(object.has("fligh_high_latest_user") && !object.isNull("fligh_high_latest_user")){
                                        JSONArray fligh_high_latest_userArray = object.getJSONArray("fligh_high_latest_user");
                                        if (fligh_high_latest_userArray.length() > 0) {
                                            ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                            for (int i = 0; i < fligh_high_latest_userArray.length(); i++) {
                                                JSONObject userSelectedObject = fligh_high_latest_userArray.getJSONObject(i);
                                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                userBeanNewUserList.add(userBeanNewUser);
                                            }
                                            // Set only when every liker parsed.
                                            museAllData.setUserBeanNewUserList(userBeanNewUserList);
                                        }
                                    }
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                // Muse commenters go to museAllData.
                                try {
                                    if (object.has("latest_commented_user") && !object.isNull("latest_commented_user")) {
                                        JSONArray latestCommentedUserArray = object.getJSONArray("latest_commented_user");
                                        if (latestCommentedUserArray.length() > 0) {
                                            ArrayList<LatestCommentedUser> latestCommentedUserList = new ArrayList<>();
                                            for (int l = 0; l < latestCommentedUserArray.length(); l++) {
                                                JSONObject jsonObj = latestCommentedUserArray.getJSONObject(l);
                                                LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                                latestCommentedUser.setId(jsonObj.getInt("id"));
                                                latestCommentedUser.setMemoryId(jsonObj.getString("memory_id"));
                                                latestCommentedUser.setTripId(jsonObj.getString("trip_id"));
                                                latestCommentedUser.setUserSouvenirId(jsonObj.getString("user_souvenir_id"));
                                                latestCommentedUser.setUserVisaId(jsonObj.getString("user_visa_id"));
                                                latestCommentedUser.setHangoutMemoryId(jsonObj.getString("hangout_memory_id"));
                                                latestCommentedUser.setPingId(jsonObj.getString("ping_id"));
                                                latestCommentedUser.setHangoutId(jsonObj.getString("hangout_id"));
                                                latestCommentedUser.setUserId(jsonObj.getInt("user_id"));
                                                latestCommentedUser.setComment(jsonObj.getString("comment"));
                                                latestCommentedUser.setType(jsonObj.getString("type"));
                                                latestCommentedUser.setTime(jsonObj.getString("time"));
                                                if (jsonObj.has("user") && !jsonObj.isNull("user")) {
                                                    JSONObject userSelectedObject = jsonObj.getJSONObject("user");
                                                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                    userBeanNewUser.setId(userSelectedObject.optInt("id"));
                                                    userBeanNewUser.setName(userSelectedObject.getString("name"));
                                                    userBeanNewUser.setEmail(userSelectedObject.getString("email"));
                                                    userBeanNewUser.setCountryCode(userSelectedObject.optInt("country_code"));
                                                    userBeanNewUser.setMobile(userSelectedObject.getString("mobile"));
                                                    userBeanNewUser.setEmailVerifiedAt(userSelectedObject.getString("email_verified_at"));
                                                    userBeanNewUser.setProfilePic(userSelectedObject.getString("profile_pic"));
                                                    userBeanNewUser.setDob(userSelectedObject.getString("dob"));
                                                    userBeanNewUser.setGender(userSelectedObject.getString("gender"));
                                                    userBeanNewUser.setApiToken(userSelectedObject.optString("api_token"));
                                                    userBeanNewUser.setCountry(userSelectedObject.getString("country"));
                                                    userBeanNewUser.setState(userSelectedObject.getString("state"));
                                                    userBeanNewUser.setCity(userSelectedObject.getString("city"));
                                                    userBeanNewUser.setTime(userSelectedObject.getString("time"));
                                                    userBeanNewUser.setFcmToken(userSelectedObject.getString("fcm_token"));
                                                    userBeanNewUser.setLat(userSelectedObject.getString("lat"));
                                                    userBeanNewUser.setLng(userSelectedObject.getString("lng"));
                                                    userBeanNewUser.setCreatedAt(userSelectedObject.getString("created_at"));
                                                    userBeanNewUser.setUpdatedAt(userSelectedObject.getString("updated_at"));
                                                    userBeanNewUser.setDeletedAt(userSelectedObject.getString("deleted_at"));
                                                    userBeanNewUser.setPrivacySettingStatus(userSelectedObject.getString("privacy_setting_status"));
                                                    userBeanNewUser.setGoogleId(userSelectedObject.getString("google_id"));
                                                    userBeanNewUser.setFacebookId(userSelectedObject.getString("facebook_id"));
                                                    userBeanNewUser.setBlogger(userSelectedObject.getString("Blogger"));
                                                    userBeanNewUser.setVerifyStatus(userSelectedObject.optInt("verify_status"));
                                                    userBeanNewUser.setWebsiteName(userSelectedObject.getString("website_name"));
                                                    userBeanNewUser.setMobileVerified(userSelectedObject.optInt("mobile_verified"));
                                                    userBeanNewUser.setDeviceType(userSelectedObject.getString("device_type"));
                                                    latestCommentedUser.setUser(userBeanNewUser);
                                                }
                                                latestCommentedUserList.add(latestCommentedUser);

                                            }
                                            // The complete commenter list is attached to
                                            // museAllData.
                                            museAllData.setLatestCommentedUserList(latestCommentedUserList);
                                        }
                                    }

                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                // The owner uses Model.UserBean, as in the memory branch.
                                if (object.has("user") && !object.isNull("user")) {
                                    JSONObject jsonObj = object.getJSONObject("user");

                                    com.fenlazo.dralevio.Model.UserBean bean = new com.fenlazo.dralevio.Model.UserBean();
                                    bean.setId(jsonObj.getString("id"));
                                    bean.setName(jsonObj.getString("name"));
                                    bean.setEmail(jsonObj.getString("email"));
                                    bean.setProfile_pic(jsonObj.getString("profile_pic"));

                                    museAllData.setUserBean(bean);
                                }

                                // Only museAllData is set for this type.
                                exploreAllData.setMuseAllData(museAllData);
                            }

                            // Reached only after the element parsed without an exception; an
                            // element that throws is never added, and the page stops there.
                            this.fragment.posts.add(exploreAllData);

                            // j advances only after a successful append, so no element is visited
                            // twice; a failing element ends the loop instead of being skipped.
                            ++j;
                        }
                        // The adapter is notified once per page, after every element has been
                        // appended. A page that throws part way never reaches this line; items
                        // appended before the failure stay in posts, and the catch notifies them.
                        AllTaggedPostFragment.getFriendsAdapter(this.fragment).notifyDataSetChanged();
                        this.fragment.posts.size();

                        // The empty-text toggle has its own catch, so an exception from the view
                        // lookup or visibility change is printed without reaching the outer
                        // handlers or the toast.
                        try {
                            // The check reads the accumulated posts list, not this page's count,
                            // so it reflects every page loaded so far.
                            if (this.fragment.posts.size() == 0) {
                                AllTaggedPostFragment.getEmptyText(this.fragment).setVisibility(View.VISIBLE);
                            } else {
                                AllTaggedPostFragment.getEmptyText(this.fragment).setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException from anywhere outside the guarded sub-lists lands here. The
                // adapter is still notified so that items appended before the failing element
                // show, and lastPage is left as it was.
                e.printStackTrace();
                AllTaggedPostFragment.getFriendsAdapter(this.fragment).notifyDataSetChanged();
                // The toast uses the fragment's activity as its context and is shown once per
                // failed page.
                Toast.makeText(fragment.getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any other exception is only printed: there is no toast and no adapter refresh,
                // so items appended before it stay in posts without being shown until a later
                // notify.
                e.printStackTrace();
            }
        }
    }
