/*
 * Turns one page of a JSON feed reply into ExploreAllData items on the owning NewFriendsFragment,
 * then brings the fragment's views in line with its list. onResponse stops the pull-to-refresh
 * spinner and clears the loading flag. It then parses the body, empties owner.feedItems when the
 * page is 1, and walks the "data" array, using each entry's object_type to pick one of six
 * builders and appending the result. After the loop it posts a FeedRefreshRunnable to the feed
 * view and shows either the feed or the empty view, depending on whether the list holds anything.
 * The list, the loading flag and both views belong to the owner, which is the state all steps
 * share.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;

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
 * An instance carries the page number it was built with, and in onResponse that number alone
 * decides whether the reply replaces the owner's list or extends it. Volley hands onResponse the
 * raw body as a String, so all JSON handling happens in this class, including the case where the
 * body is not JSON at all. The whole listener is passed to FeedRefreshRunnable once parsing is
 * done.
 */
public final class FeedResponseListener2 implements Response.Listener<String> {

    /**
     * The page this reply belongs to. Only the value 1 is treated specially: it empties
     * owner.feedItems before the new entries are added. Any other value, including 0 or a negative
     * number, appends. So a page 2 reply of 10 entries that arrives after a first page of 10
     * leaves 20 items in the list.
     */
    public final int page;
    /**
     * Fragment whose feedItems list, loading flag, swipeRefresh control, feed view and empty view
     * this listener reads and changes. It is also the argument passed to the static
     * NewFriendsFragment helpers that return the feed and empty views and reset the feed state.
     */
    public final NewFriendsFragment owner;

    /**
     * Handles one successful network reply. The spinner and loading-state steps come before the
     * try, so an exception from them is not caught here. If "return" is false, nothing else
     * happens: the list and the visibility of both views stay as they were. If "return" is missing
     * or cannot be read as a boolean, or the body is not JSON, control goes to the JSON catch at
     * the bottom, which still refreshes and updates the views.
     */
    @Override
    public final void onResponse(final String response) {

        // Stopped first, so the spinner ends even when the body later fails to parse or "return"
        // is false.
        owner.swipeRefresh.setRefreshing(false);
        // Both the flag clear and the state reset happen only when a load was marked as in
        // progress. A reply that arrives while the flag is already false skips both and goes
        // straight to parsing. The flag is set to false before resetFeedState runs.
        if (owner.loading) {
            owner.loading = false;
            NewFriendsFragment.resetFeedState(owner);
        }

        try {
            // A body that is not valid JSON throws here. It is caught at the bottom, so nothing is
            // appended and the views are set to match the list as it stands.
            final JSONObject responseJson = new JSONObject(response);


            // When "return" is false the whole block is skipped: no entry is added, no refresh is
            // posted and the choice of visible view is untouched. On page 1 this also means the
            // old list is not cleared, so the screen keeps what it showed before the request.
            if (responseJson.getBoolean("return")) {
                // A page-1 response clears the list before "data" is read. If a later step throws,
                // the JSON catch at the bottom still posts a refresh and updates the views.
                if (page == 1) {
                    owner.feedItems.clear();
                }
                // getJSONArray throws when "data" is missing or not an array. On page 1 the list
                // has already been cleared by then, so the JSON catch finds zero items and shows
                // the empty view instead of the old feed.
                JSONArray array = responseJson.getJSONArray("data");

                // With an empty array, no entry is added and no refresh runnable is posted. Only
                // the visibility check below runs; for a cleared page-1 list it hides the feed and
                // shows the empty view, and for a later page it keeps the feed visible.
                if (array.length() > 0) {
                    // Parsing json
                    for (int i = 0; i < array.length(); i++) {
                        // A new wrapper for each entry. Exactly one of its typed slots is filled
                        // by the branch below. An object_type that matches no branch leaves the
                        // wrapper holding only its type string, and it is still appended at the
                        // end of the loop body.
                        ExploreAllData exploreAllData = new ExploreAllData();
                        // getJSONObject throws if an array element is not an object. That ends the
                        // loop at this index, and the entries appended at earlier indexes stay in
                        // the list.
                        JSONObject feedObj = array.getJSONObject(i);

                        // object_type is required: getString throws when it is absent, which stops
                        // parsing for this entry and for every later entry in the page. Entries
                        // already appended are kept.
                        exploreAllData.setObject_type(feedObj.getString("object_type"));
                        // Type names are compared without regard to case, so "Trips" and "TRIPS"
                        // take this branch too. object_type is read again for each else-if below,
                        // and the first match wins.
                        if (feedObj.getString("object_type").equalsIgnoreCase("trips")) {

                            TripAllData tripAllData = new TripAllData();
                            // Every trip field from id through holiday_location is read with
                            // getString. A trip lacking any one of them throws out of this branch
                            // to the outer JSON catch, which ends parsing for the rest of the
                            // page, and this trip is not added.
                            tripAllData.setId(feedObj.getString("id"));
                            tripAllData.setUser_id(feedObj.getString("user_id"));
                            tripAllData.setTitle(feedObj.getString("title"));
                            tripAllData.setTrip_category(feedObj.getString("trip_category"));
                            tripAllData.setCover_img(feedObj.getString("cover_img"));
                            tripAllData.setStart_location(feedObj.getString("start_location"));
                            tripAllData.setEnd_location(feedObj.getString("end_location"));
                            tripAllData.setStart_lat(feedObj.getString("start_lat"));
                            tripAllData.setStart_lng(feedObj.getString("start_lng"));
                            tripAllData.setEnd_lat(feedObj.getString("end_lat"));
                            tripAllData.setEnd_lng(feedObj.getString("end_lng"));
                            tripAllData.setState(feedObj.getString("state"));
                            tripAllData.setCity(feedObj.getString("city"));
                            tripAllData.setCountry(feedObj.getString("country"));
                            tripAllData.setStart_time(feedObj.getString("start_time"));
                            tripAllData.setEnd_time(feedObj.getString("end_time"));
                            tripAllData.setParent_id(feedObj.getString("parent_id"));
                            tripAllData.setTime(feedObj.getString("time"));
                            tripAllData.setType(feedObj.getString("type"));
                            tripAllData.setFligh_high_count(feedObj.getString("fligh_high_count"));
                            tripAllData.setComment_count(feedObj.getString("comment_count"));
                            tripAllData.setIs_liked_count(feedObj.getString("is_liked_count"));
                            tripAllData.setHoliday_location(feedObj.getString("holiday_location"));
                            // holiday_lat and holiday_long are the only optional top-level trip
                            // strings: optString returns an empty string for a missing key instead
                            // of throwing, so trips without holiday coordinates still parse.
                            tripAllData.setHoliday_lat(feedObj.optString("holiday_lat"));
                            tripAllData.setHoliday_long(feedObj.optString("holiday_long"));

                            //Extra Datta
                            if (feedObj.has("type_status") && !feedObj.isNull("type_status")){
                                // Overwrites the type that was set from "type" a few lines up.
                                // Example: type "a" with type_status "b" ends as "b". If
                                // type_status is absent or JSON null, the value "a" stays.
                                tripAllData.setType(feedObj.getString("type_status"));
                            }
                            // The been_there counts are left unset when their keys are missing or
                            // null, so the setters may never be called for a given trip. Code
                            // reading these values must allow for that.
                            if (feedObj.has("been_there_count") && !feedObj.isNull("been_there_count")){
                                tripAllData.setBeen_there_count(feedObj.getString("been_there_count"));
                            }
                            if (feedObj.has("been_there_user_count") && !feedObj.isNull("been_there_user_count")){
                                tripAllData.setBeen_there_user_count(feedObj.getString("been_there_user_count"));
                            }

                            // This try guards only the flight-high list. A bad user object logs
                            // the error and the trip continues without the list. The same failure
                            // outside a try would abort the whole page through the outer catch.
                            try {
                                if (feedObj.has("fligh_high_latest_user") && !feedObj.isNull("fligh_high_latest_user")) {
                                    final JSONArray flashArray = feedObj.getJSONArray("fligh_high_latest_user");
                                    if (flashArray.length() > 0) {
                                        // Built locally and attached only after the loop finishes.
                                        // A failure on the third of five users therefore leaves
                                        // the trip with no list at all, not a partial one.
                                        final ArrayList<UserBeanNewUser> userList = new ArrayList<>();
                                        for (int t = 0; t < flashArray.length(); t++) {
                                            final JSONObject userObj = flashArray.getJSONObject(t);
                                            final UserBeanNewUser user = new UserBeanNewUser();
                                            // optInt gives 0 for null or non-numeric text, so such
                                            // a user does not drop this whole user list.
                                            user.setId(userObj.optInt("id"));
                                            // name, email and every other getString field must be
                                            // present in each user. One missing key throws, the
                                            // catch below logs it, and the trip keeps no
                                            // flight-high users.
                                            user.setName(userObj.getString("name"));
                                            user.setEmail(userObj.getString("email"));
                                            user.setCountryCode(userObj.optInt("country_code"));
                                            user.setMobile(userObj.getString("mobile"));
                                            user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                            user.setProfilePic(userObj.getString("profile_pic"));
                                            user.setDob(userObj.getString("dob"));
                                            user.setGender(userObj.getString("gender"));
                                            // api_token may be absent for flight-high users, as in
                                            // the commented-user parsing below.
                                            user.setApiToken(userObj.optString("api_token"));
                                            user.setCountry(userObj.getString("country"));
                                            user.setState(userObj.getString("state"));
                                            user.setCity(userObj.getString("city"));
                                            user.setTime(userObj.getString("time"));
                                            user.setFcmToken(userObj.getString("fcm_token"));
                                            user.setLat(userObj.getString("lat"));
                                            user.setLng(userObj.getString("lng"));
                                            user.setCreatedAt(userObj.getString("created_at"));

                                            user.setUpdatedAt(userObj.getString("updated_at"));
                                            user.setDeletedAt(userObj.getString("deleted_at"));
                                            user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                            user.setGoogleId(userObj.getString("google_id"));
                                            user.setFacebookId(userObj.getString("facebook_id"));
                                            user.setBlogger(userObj.getString("Blogger"));
                                            user.setVerifyStatus(userObj.optInt("verify_status"));
                                            user.setWebsiteName(userObj.getString("website_name"));
                                            user.setMobileVerified(userObj.optInt("mobile_verified"));
                                            user.setDeviceType(userObj.getString("device_type"));

                                            userList.add(user);

                                        }

                                        // Not reached when the array is empty, so an empty JSON
                                        // array and a missing or null key both leave the setter
                                        // uncalled.
                                        tripAllData.setUserBeanNewUserList(userList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Guarded separately from the flight-high block, so a failure in one
                            // list does not stop the other from being read and attached.
                            try {
                                if (feedObj.has("latest_commented_user") && !feedObj.isNull("latest_commented_user")) {
                                    final JSONArray commentArray = feedObj.getJSONArray("latest_commented_user");
                                    if (commentArray.length() > 0) {
                                        final ArrayList<LatestCommentedUser> commentedList = new ArrayList<>();
                                        for (int c = 0; c < commentArray.length(); c++) {
                                            final JSONObject commentObj = commentArray.getJSONObject(c);
                                            final LatestCommentedUser commentedUser = new LatestCommentedUser();
                                            // The comment's id and user_id go through getInt,
                                            // while the nested user's ids use optInt. A comment
                                            // whose id is missing or not numeric throws and drops
                                            // the whole comment list for this trip, but not the
                                            // trip itself.
                                            commentedUser.setId(commentObj.getInt("id"));
                                            commentedUser.setMemoryId(commentObj.getString("memory_id"));
                                            commentedUser.setTripId(commentObj.getString("trip_id"));
                                            commentedUser.setUserSouvenirId(commentObj.getString("user_souvenir_id"));
                                            commentedUser.setUserVisaId(commentObj.getString("user_visa_id"));
                                            commentedUser.setHangoutMemoryId(commentObj.getString("hangout_memory_id"));
                                            commentedUser.setPingId(commentObj.getString("ping_id"));
                                            commentedUser.setHangoutId(commentObj.getString("hangout_id"));
                                            commentedUser.setUserId(commentObj.getInt("user_id"));
                                            commentedUser.setComment(commentObj.getString("comment"));
                                            commentedUser.setType(commentObj.getString("type"));
                                            commentedUser.setTime(commentObj.getString("time"));
                                            // A comment with no nested user, or with JSON null
                                            // there, is still added to the list, just without a
                                            // user attached.
                                            if (commentObj.has("user") && !commentObj.isNull("user")) {
                                                final JSONObject userObj = commentObj.getJSONObject("user");
                                                final UserBeanNewUser user = new UserBeanNewUser();
                                                user.setId(userObj.optInt("id"));
                                                user.setName(userObj.getString("name"));
                                                user.setEmail(userObj.getString("email"));
                                                user.setCountryCode(userObj.optInt("country_code"));
                                                user.setMobile(userObj.getString("mobile"));
                                                user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                                user.setProfilePic(userObj.getString("profile_pic"));
                                                user.setDob(userObj.getString("dob"));
                                                user.setGender(userObj.getString("gender"));
                                                user.setApiToken(userObj.optString("api_token"));
                                                user.setCountry(userObj.getString("country"));
                                                user.setState(userObj.getString("state"));
                                                user.setCity(userObj.getString("city"));
                                                user.setTime(userObj.getString("time"));
                                                user.setFcmToken(userObj.getString("fcm_token"));
                                                user.setLat(userObj.getString("lat"));
                                                user.setLng(userObj.getString("lng"));
                                                user.setCreatedAt(userObj.getString("created_at"));
                                                user.setUpdatedAt(userObj.getString("updated_at"));
                                                user.setDeletedAt(userObj.getString("deleted_at"));
                                                user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                                user.setGoogleId(userObj.getString("google_id"));
                                                user.setFacebookId(userObj.getString("facebook_id"));
                                                user.setBlogger(userObj.getString("Blogger"));
                                                user.setVerifyStatus(userObj.optInt("verify_status"));
                                                user.setWebsiteName(userObj.getString("website_name"));
                                                user.setMobileVerified(userObj.optInt("mobile_verified"));
                                                user.setDeviceType(userObj.getString("device_type"));
                                                commentedUser.setUser(user);
                                            }
                                            commentedList.add(commentedUser);
                                        }
                                        // Attached only after every comment has parsed. If any
                                        // comment throws, the catch below leaves the trip with no
                                        // commenters rather than a truncated list.
                                        tripAllData.setLatestCommentedUserList(commentedList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // From here on, no trip step is inside an inner try. A poster object
                            // missing id, name, email or profile_pic throws to the outer handler,
                            // and this trip and all later entries in the page are not added.
                            if (feedObj.has("user") && !feedObj.isNull("user")) {
                                JSONObject userObj = feedObj.getJSONObject("user");
                                // The imported com.fenlazo.dralevio.Bean.UserBean. The memory and
                                // muse branches build com.fenlazo.dralevio.Model.UserBean instead,
                                // which is a different class with the same simple name, so each
                                // wrapper's setter expects its own one.
                                UserBean userBean = new UserBean();
                                userBean.setId(userObj.getString("id"));
                                userBean.setName(userObj.getString("name"));
                                userBean.setEmail(userObj.getString("email"));
                                userBean.setProfile_pic(userObj.getString("profile_pic"));
                                tripAllData.setUserBean(userBean);
                            }
                            // The category as a whole is optional, but once it is present its id,
                            // name and time are all required strings.
                            if (feedObj.has("category") && !feedObj.isNull("category")) {
                                JSONObject categoryObj = feedObj.getJSONObject("category");
                                CategoryBean categoryBean = new CategoryBean();
                                categoryBean.setId(categoryObj.getString("id"));
                                categoryBean.setName(categoryObj.getString("name"));
                                categoryBean.setTime(categoryObj.getString("time"));
                                tripAllData.setCategoryBean(categoryBean);
                            }
                            // Optional as a whole. An empty array leaves the trip without a tagged
                            // list, the same as a missing key.
                            if (feedObj.has("tagged_peoples") && !feedObj.isNull("tagged_peoples")) {
                                JSONArray taggedArray = feedObj.getJSONArray("tagged_peoples");
                                if (taggedArray.length() > 0) {
                                    ArrayList<TaggedPeoplesModel> taggedList = new ArrayList<>();
                                    for (int k = 0; k < taggedArray.length(); k++) {
                                        JSONObject taggedObj = taggedArray.getJSONObject(k);
                                        TaggedPeoplesModel taggedModel = new TaggedPeoplesModel();
                                        // The id, user_id, owner_user_id and trip_id of a tag must
                                        // be readable as integers. Any other value throws past
                                        // this branch to the outer catch and ends the page's parse
                                        // at this trip.
                                        taggedModel.setId(taggedObj.getInt("id"));
                                        taggedModel.setUserId(taggedObj.getInt("user_id"));
                                        taggedModel.setOwnerUserId(taggedObj.getInt("owner_user_id"));
                                        taggedModel.setTripId(taggedObj.getInt("trip_id"));
                                        taggedModel.setTime(taggedObj.getString("time"));
                                        if (taggedObj.has("user") && !taggedObj.isNull("user")) {
                                            JSONObject userObj = taggedObj.getJSONObject("user");
                                            UserDetailModel userDetail = new UserDetailModel();
                                            userDetail.setUserId(userObj.getInt("id"));
                                            userDetail.setName(userObj.getString("name"));
                                            userDetail.setEmail(userObj.getString("email"));
                                            // Only profile_pic uses optString here, so a tagged
                                            // user with no picture still parses, while a missing
                                            // name, email or mobile throws.
                                            userDetail.setProfile_pic_url(userObj.optString("profile_pic"));
                                            userDetail.setMobile(userObj.getString("mobile"));
                                            taggedModel.setTaggedUser(userDetail);
                                        }
                                        taggedList.add(taggedModel);
                                    }
                                    // The tagged list is stored only when it is non-empty.
                                    tripAllData.setTaggedPeoplesModels(taggedList);
                                }
                            }
                            // Customize plans are read whether or not the trip has tagged people.
                            if (feedObj.has("customize_plans") && !feedObj.isNull("customize_plans")) {
                                // Every plan field is read with getString and with no inner try,
                                // so one incomplete plan ends parsing for the page at this trip.
                                JSONArray planArray = feedObj.getJSONArray("customize_plans");
                                if (planArray.length() > 0) {
                                    ArrayList<CustomizePlansBean> planList = new ArrayList<>();
                                    for (int p = 0; p < planArray.length(); p++) {
                                        JSONObject planObj = planArray.getJSONObject(p);
                                        CustomizePlansBean planBean = new CustomizePlansBean();
                                        planBean.setId(planObj.getString("id"));
                                        planBean.setUser_id(planObj.getString("user_id"));
                                        planBean.setTrip_id(planObj.getString("trip_id"));
                                        planBean.setDate_time(planObj.getString("date_time"));
                                        planBean.setLocation(planObj.getString("location"));
                                        planBean.setParent_id(planObj.getString("parent_id"));
                                        planBean.setIs_customize(planObj.getString("is_customize"));
                                        planBean.setLatitude(planObj.getString("latitude"));
                                        planBean.setLongitude(planObj.getString("longitude"));
                                        planBean.setTime(planObj.getString("time"));
                                        planList.add(planBean);
                                    }
                                    tripAllData.setCustomizePlansBeanList(planList);
                                }
                            }

                            // The trip is attached to the wrapper only after all its nested lists
                            // have parsed. Any earlier throw means neither the trip nor the
                            // wrapper reaches the list.
                            exploreAllData.setTripAllData(tripAllData);

                        } else if (feedObj.getString("object_type").equalsIgnoreCase("memory")) {
                            // A memory requires id, user_id, trip_id, post_text, location, lat,
                            // lng, time and hastag as strings. If any is missing, the outer catch
                            // ends the page here.
                            MemoryAllData memoryAllData = new MemoryAllData();
                            memoryAllData.setId(feedObj.getString("id"));
                            memoryAllData.setUser_id(feedObj.getString("user_id"));
                            memoryAllData.setTrip_id(feedObj.getString("trip_id"));
                            memoryAllData.setPost_text(feedObj.getString("post_text"));
                            memoryAllData.setLocation(feedObj.getString("location"));
                            memoryAllData.setLat(feedObj.getString("lat"));
                            memoryAllData.setLng(feedObj.getString("lng"));
                            memoryAllData.setTime(feedObj.getString("time"));
                            memoryAllData.setHastag(feedObj.getString("hastag"));
                            // country_code and country are optional: optString yields an empty
                            // string for a missing key. The JSON key country is stored through
                            // setCountryname.
                            memoryAllData.setCountry_code(feedObj.optString("country_code"));
                            memoryAllData.setCountryname(feedObj.optString("country"));

                            // The three counts are required here, and their key names match those
                            // of the trip branch.
                            memoryAllData.setFligh_high_count(feedObj.getString("fligh_high_count"));
                            memoryAllData.setComment_count(feedObj.getString("comment_count"));
                            memoryAllData.setIs_liked_count(feedObj.getString("is_liked_count"));

                            // Flight-high users for a memory. They are handled as for trips, with
                            // failures kept local, and attached to memoryAllData only when the
                            // whole array parses.
                            try {
                                if (feedObj.has("fligh_high_latest_user") && !feedObj.isNull("fligh_high_latest_user")) {
                                    final JSONArray flashArray = feedObj.getJSONArray("fligh_high_latest_user");
                                    if (flashArray.length() > 0) {
                                        final ArrayList<UserBeanNewUser> userList = new ArrayList<>();
                                        for (int t = 0; t < flashArray.length(); t++) {
                                            final JSONObject userObj = flashArray.getJSONObject(t);
                                            final UserBeanNewUser user = new UserBeanNewUser();
                                            user.setId(userObj.optInt("id"));
                                            user.setName(userObj.getString("name"));
                                            user.setEmail(userObj.getString("email"));
                                            user.setCountryCode(userObj.optInt("country_code"));
                                            user.setMobile(userObj.getString("mobile"));
                                            user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                            user.setProfilePic(userObj.getString("profile_pic"));
                                            user.setDob(userObj.getString("dob"));
                                            user.setGender(userObj.getString("gender"));
                                            user.setApiToken(userObj.optString("api_token"));
                                            user.setCountry(userObj.getString("country"));
                                            user.setState(userObj.getString("state"));
                                            user.setCity(userObj.getString("city"));
                                            user.setTime(userObj.getString("time"));
                                            user.setFcmToken(userObj.getString("fcm_token"));
                                            user.setLat(userObj.getString("lat"));
                                            user.setLng(userObj.getString("lng"));
                                            user.setCreatedAt(userObj.getString("created_at"));

                                            user.setUpdatedAt(userObj.getString("updated_at"));
                                            user.setDeletedAt(userObj.getString("deleted_at"));
                                            user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                            user.setGoogleId(userObj.getString("google_id"));
                                            user.setFacebookId(userObj.getString("facebook_id"));
                                            user.setBlogger(userObj.getString("Blogger"));
                                            user.setVerifyStatus(userObj.optInt("verify_status"));
                                            user.setWebsiteName(userObj.getString("website_name"));
                                            user.setMobileVerified(userObj.optInt("mobile_verified"));
                                            user.setDeviceType(userObj.getString("device_type"));

                                            userList.add(user);

                                        }

                                        memoryAllData.setUserBeanNewUserList(userList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Latest commenters for a memory. A comment with a non-numeric id or
                            // user_id drops only this list, not the memory.
                            try {
                                if (feedObj.has("latest_commented_user") && !feedObj.isNull("latest_commented_user")) {
                                    final JSONArray commentArray = feedObj.getJSONArray("latest_commented_user");
                                    if (commentArray.length() > 0) {
                                        final ArrayList<LatestCommentedUser> commentedList = new ArrayList<>();
                                        for (int c = 0; c < commentArray.length(); c++) {
                                            final JSONObject commentObj = commentArray.getJSONObject(c);
                                            final LatestCommentedUser commentedUser = new LatestCommentedUser();
                                            commentedUser.setId(commentObj.getInt("id"));
                                            commentedUser.setMemoryId(commentObj.getString("memory_id"));
                                            commentedUser.setTripId(commentObj.getString("trip_id"));
                                            commentedUser.setUserSouvenirId(commentObj.getString("user_souvenir_id"));
                                            commentedUser.setUserVisaId(commentObj.getString("user_visa_id"));
                                            commentedUser.setHangoutMemoryId(commentObj.getString("hangout_memory_id"));
                                            commentedUser.setPingId(commentObj.getString("ping_id"));
                                            commentedUser.setHangoutId(commentObj.getString("hangout_id"));
                                            commentedUser.setUserId(commentObj.getInt("user_id"));
                                            commentedUser.setComment(commentObj.getString("comment"));
                                            commentedUser.setType(commentObj.getString("type"));
                                            commentedUser.setTime(commentObj.getString("time"));
                                            if (commentObj.has("user") && !commentObj.isNull("user")) {
                                                final JSONObject userObj = commentObj.getJSONObject("user");
                                                final UserBeanNewUser user = new UserBeanNewUser();
                                                user.setId(userObj.optInt("id"));
                                                user.setName(userObj.getString("name"));
                                                user.setEmail(userObj.getString("email"));
                                                user.setCountryCode(userObj.optInt("country_code"));
                                                user.setMobile(userObj.getString("mobile"));
                                                user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                                user.setProfilePic(userObj.getString("profile_pic"));
                                                user.setDob(userObj.getString("dob"));
                                                user.setGender(userObj.getString("gender"));
                                                user.setApiToken(userObj.optString("api_token"));
                                                user.setCountry(userObj.getString("country"));
                                                user.setState(userObj.getString("state"));
                                                user.setCity(userObj.getString("city"));
                                                user.setTime(userObj.getString("time"));
                                                user.setFcmToken(userObj.getString("fcm_token"));
                                                user.setLat(userObj.getString("lat"));
                                                user.setLng(userObj.getString("lng"));
                                                user.setCreatedAt(userObj.getString("created_at"));
                                                user.setUpdatedAt(userObj.getString("updated_at"));
                                                user.setDeletedAt(userObj.getString("deleted_at"));
                                                user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                                user.setGoogleId(userObj.getString("google_id"));
                                                user.setFacebookId(userObj.getString("facebook_id"));
                                                user.setBlogger(userObj.getString("Blogger"));
                                                user.setVerifyStatus(userObj.optInt("verify_status"));
                                                user.setWebsiteName(userObj.getString("website_name"));
                                                user.setMobileVerified(userObj.optInt("mobile_verified"));
                                                user.setDeviceType(userObj.getString("device_type"));
                                                commentedUser.setUser(user);
                                            }
                                            commentedList.add(commentedUser);
                                        }
                                        memoryAllData.setLatestCommentedUserList(commentedList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The nested trip is optional. When it is present, its id and user_id
                            // are read with getInt, so unlike the string ids of the top-level trip
                            // branch they must be numeric.
                            if (feedObj.has("trip") && !feedObj.isNull("trip")) {
                                JSONObject tripObj = feedObj.getJSONObject("trip");
                                Trip trip = new Trip();
                                trip.setId(tripObj.getInt("id"));
                                trip.setUser_id(tripObj.getInt("user_id"));
                                trip.setTitle(tripObj.getString("title"));
                                // Checked first because getInt throws on a missing key or JSON
                                // null. When the check fails, setTrip_category is never called for
                                // this Trip.
                                if (tripObj.has("trip_category") && !tripObj.isNull("trip_category")) {
                                    trip.setTrip_category(tripObj.getInt("trip_category"));
                                }
                                // The remaining nested-trip fields are required strings. Unlike
                                // the top-level trip branch, no parent_id, time, type, holiday
                                // fields or counts are read here.
                                trip.setCover_img(tripObj.getString("cover_img"));
                                trip.setStart_location(tripObj.getString("start_location"));
                                trip.setEnd_location(tripObj.getString("end_location"));
                                trip.setStart_lat(tripObj.getString("start_lat"));
                                trip.setStart_lng(tripObj.getString("start_lng"));
                                trip.setEnd_lat(tripObj.getString("end_lat"));
                                trip.setEnd_lng(tripObj.getString("end_lng"));
                                trip.setCity(tripObj.getString("city"));
                                trip.setState(tripObj.getString("state"));
                                trip.setCountry(tripObj.getString("country"));
                                trip.setStart_time(tripObj.getString("start_time"));
                                trip.setEnd_time(tripObj.getString("end_time"));
                                memoryAllData.setTrip(trip);
                            }
                            if (feedObj.has("user") && !feedObj.isNull("user")) {
                                JSONObject userObj = feedObj.getJSONObject("user");
                                // Written with its full package name because the simple name
                                // UserBean already refers to the imported Bean.UserBean. The four
                                // fields read are the same as in the trip branch.
                                com.fenlazo.dralevio.Model.UserBean userBean = new com.fenlazo.dralevio.Model.UserBean();
                                userBean.setId(userObj.getString("id"));
                                userBean.setName(userObj.getString("name"));
                                userBean.setEmail(userObj.getString("email"));
                                userBean.setProfile_pic(userObj.getString("profile_pic"));
                                memoryAllData.setUserBean(userBean);
                            }
                            // The key here is memory_doc, in the singular, while the
                            // hangout_memory branch reads memory_docs. A response that uses the
                            // other spelling simply leaves the list unset.
                            if (feedObj.has("memory_doc") && !feedObj.isNull("memory_doc")) {
                                JSONArray docArray = feedObj.getJSONArray("memory_doc");
                                if (docArray.length() > 0) {
                                    ArrayList<MemoryDocBean> docList = new ArrayList<>();
                                    for (int k = 0; k < docArray.length(); k++) {
                                        JSONObject docObj = docArray.getJSONObject(k);
                                        MemoryDocBean docBean = new MemoryDocBean();
                                        // Each document needs all eight fields, experience_id
                                        // included. One missing field throws past this branch and
                                        // ends the page's parse.
                                        docBean.setId(docObj.getString("id"));
                                        docBean.setUser_id(docObj.getString("user_id"));
                                        docBean.setTrip_id(docObj.getString("trip_id"));
                                        docBean.setMemory_id(docObj.getString("memory_id"));
                                        docBean.setExperience_id(docObj.getString("experience_id"));
                                        docBean.setFile(docObj.getString("file"));
                                        docBean.setFile_type(docObj.getString("file_type"));
                                        docBean.setTime(docObj.getString("time"));
                                        docList.add(docBean);
                                    }
                                    memoryAllData.setMemoryDocBeanList(docList);
                                }
                            }

                            // The memory is attached only after its trip, user and documents have
                            // all been read.
                            exploreAllData.setMemoryAllData(memoryAllData);
                        } else if (feedObj.getString("object_type").equalsIgnoreCase("hangout")) {
                            // The hangout's own fields go into a HangoutBean wrapped by
                            // HangoutAllData. The poster's user is set on the wrapper, not on the
                            // bean.
                            HangoutAllData hangoutAllData = new HangoutAllData();
                            feedObj.toString();
                            HangoutBean hangoutBean = new HangoutBean();
                            hangoutBean.setId(feedObj.getString("id"));
                            hangoutBean.setUser_id(feedObj.getString("user_id"));
                            hangoutBean.setTitle(feedObj.getString("title"));
                            hangoutBean.setCover_image(feedObj.getString("cover_image"));
                            hangoutBean.setLocation_address(feedObj.getString("location_address"));
                            hangoutBean.setLatitude(feedObj.getString("latitude"));
                            hangoutBean.setLongitude(feedObj.getString("longitude"));
                            hangoutBean.setPlace_id(feedObj.getString("place_id"));
                            hangoutBean.setDatetime(feedObj.getString("datetime"));
                            hangoutBean.setTime(feedObj.getString("time"));
                            // The count keys are shifted: like_count feeds the flight-high count
                            // and is_liked_count feeds the like count. The nested hangout in
                            // hangout_memory and the message branch use the same mapping.
                            hangoutBean.setFligh_high_count(feedObj.getString("like_count"));
                            hangoutBean.setComment_count(feedObj.getString("comment_count"));
                            hangoutBean.setLike_count(feedObj.getString("is_liked_count"));

                            // Flight-high users for a hangout. Failures stay local, and the list
                            // is stored on hangoutBean, not on the wrapper.
                            try {
                                if (feedObj.has("fligh_high_latest_user") && !feedObj.isNull("fligh_high_latest_user")) {
                                    final JSONArray flashArray = feedObj.getJSONArray("fligh_high_latest_user");
                                    if (flashArray.length() > 0) {
                                        final ArrayList<UserBeanNewUser> userList = new ArrayList<>();
                                        for (int t = 0; t < flashArray.length(); t++) {
                                            final JSONObject userObj = flashArray.getJSONObject(t);
                                            final UserBeanNewUser user = new UserBeanNewUser();
                                            user.setId(userObj.optInt("id"));
                                            user.setName(userObj.getString("name"));
                                            user.setEmail(userObj.getString("email"));
                                            user.setCountryCode(userObj.optInt("country_code"));
                                            user.setMobile(userObj.getString("mobile"));
                                            user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                            user.setProfilePic(userObj.getString("profile_pic"));
                                            user.setDob(userObj.getString("dob"));
                                            user.setGender(userObj.getString("gender"));
                                            user.setApiToken(userObj.optString("api_token"));
                                            user.setCountry(userObj.getString("country"));
                                            user.setState(userObj.getString("state"));
                                            user.setCity(userObj.getString("city"));
                                            user.setTime(userObj.getString("time"));
                                            user.setFcmToken(userObj.getString("fcm_token"));
                                            user.setLat(userObj.getString("lat"));
                                            user.setLng(userObj.getString("lng"));
                                            user.setCreatedAt(userObj.getString("created_at"));

                                            user.setUpdatedAt(userObj.getString("updated_at"));
                                            user.setDeletedAt(userObj.getString("deleted_at"));
                                            user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                            user.setGoogleId(userObj.getString("google_id"));
                                            user.setFacebookId(userObj.getString("facebook_id"));
                                            user.setBlogger(userObj.getString("Blogger"));
                                            user.setVerifyStatus(userObj.optInt("verify_status"));
                                            user.setWebsiteName(userObj.getString("website_name"));
                                            user.setMobileVerified(userObj.optInt("mobile_verified"));
                                            user.setDeviceType(userObj.getString("device_type"));

                                            userList.add(user);

                                        }

                                        hangoutBean.setUserBeanNewUserList(userList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Commenters for a hangout, also stored on hangoutBean. A bad comment
                            // drops only this list.
                            try {
                                if (feedObj.has("latest_commented_user") && !feedObj.isNull("latest_commented_user")) {
                                    final JSONArray commentArray = feedObj.getJSONArray("latest_commented_user");
                                    if (commentArray.length() > 0) {
                                        final ArrayList<LatestCommentedUser> commentedList = new ArrayList<>();
                                        for (int c = 0; c < commentArray.length(); c++) {
                                            final JSONObject commentObj = commentArray.getJSONObject(c);
                                            final LatestCommentedUser commentedUser = new LatestCommentedUser();
                                            commentedUser.setId(commentObj.getInt("id"));
                                            commentedUser.setMemoryId(commentObj.getString("memory_id"));
                                            commentedUser.setTripId(commentObj.getString("trip_id"));
                                            commentedUser.setUserSouvenirId(commentObj.getString("user_souvenir_id"));
                                            commentedUser.setUserVisaId(commentObj.getString("user_visa_id"));
                                            commentedUser.setHangoutMemoryId(commentObj.getString("hangout_memory_id"));
                                            commentedUser.setPingId(commentObj.getString("ping_id"));
                                            commentedUser.setHangoutId(commentObj.getString("hangout_id"));
                                            commentedUser.setUserId(commentObj.getInt("user_id"));
                                            commentedUser.setComment(commentObj.getString("comment"));
                                            commentedUser.setType(commentObj.getString("type"));
                                            commentedUser.setTime(commentObj.getString("time"));
                                            if (commentObj.has("user") && !commentObj.isNull("user")) {
                                                final JSONObject userObj = commentObj.getJSONObject("user");
                                                final UserBeanNewUser user = new UserBeanNewUser();
                                                user.setId(userObj.optInt("id"));
                                                user.setName(userObj.getString("name"));
                                                user.setEmail(userObj.getString("email"));
                                                user.setCountryCode(userObj.optInt("country_code"));
                                                user.setMobile(userObj.getString("mobile"));
                                                user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                                user.setProfilePic(userObj.getString("profile_pic"));
                                                user.setDob(userObj.getString("dob"));
                                                user.setGender(userObj.getString("gender"));
                                                user.setApiToken(userObj.optString("api_token"));
                                                user.setCountry(userObj.getString("country"));
                                                user.setState(userObj.getString("state"));
                                                user.setCity(userObj.getString("city"));
                                                user.setTime(userObj.getString("time"));
                                                user.setFcmToken(userObj.getString("fcm_token"));
                                                user.setLat(userObj.getString("lat"));
                                                user.setLng(userObj.getString("lng"));
                                                user.setCreatedAt(userObj.getString("created_at"));
                                                user.setUpdatedAt(userObj.getString("updated_at"));
                                                user.setDeletedAt(userObj.getString("deleted_at"));
                                                user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                                user.setGoogleId(userObj.getString("google_id"));
                                                user.setFacebookId(userObj.getString("facebook_id"));
                                                user.setBlogger(userObj.getString("Blogger"));
                                                user.setVerifyStatus(userObj.optInt("verify_status"));
                                                user.setWebsiteName(userObj.getString("website_name"));
                                                user.setMobileVerified(userObj.optInt("mobile_verified"));
                                                user.setDeviceType(userObj.getString("device_type"));
                                                commentedUser.setUser(user);
                                            }
                                            commentedList.add(commentedUser);
                                        }
                                        hangoutBean.setLatestCommentedUserList(commentedList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // tags is read with no presence check and outside any inner try. A
                            // hangout without a tags array, or with JSON null there, throws to the
                            // outer catch and ends parsing of the page.
                            final JSONArray tagArray = feedObj.getJSONArray("tags");
                            if (tagArray.length() > 0) {
                                final ArrayList<HangoutTags> tagsList = new ArrayList<>();
                                for (int k = 0; k < tagArray.length(); k++) {
                                    final JSONObject tagObj = tagArray.getJSONObject(k);
                                    final HangoutTags tag = new HangoutTags();
                                    tag.setId(tagObj.getString("id"));
                                    tag.setFriend_id(tagObj.getString("friend_id"));
                                    // hangout_id is read only when a friend object is present, so
                                    // a tag without a friend keeps just its id and friend_id.
                                    if (tagObj.has("friend") && !tagObj.isNull("friend")) {
                                        final JSONObject friendObj = tagObj.getJSONObject("friend");
                                        final UserBean userBean = new UserBean();
                                        userBean.setId(friendObj.getString("id"));
                                        userBean.setName(friendObj.getString("name"));
                                        userBean.setProfile_pic(friendObj.getString("profile_pic"));
                                        tag.setUserBean(userBean);
                                        tag.setHangout_id(tagObj.getString("hangout_id"));
                                    }
                                    tagsList.add(tag);
                                }
                                hangoutBean.setTagsList(tagsList);
                            }

                            // The bean is attached before the poster is read. If the poster step
                            // throws, the wrapper is never appended, so the attachment has no
                            // effect.
                            hangoutAllData.setHangoutBean(hangoutBean);
                            if (feedObj.has("user") && !feedObj.isNull("user")) {
                                JSONObject userObj = feedObj.getJSONObject("user");
                                Objects.toString(userObj);
                                UserBean userBean = new UserBean();
                                userBean.setId(userObj.getString("id"));
                                userBean.setName(userObj.getString("name"));
                                userBean.setEmail(userObj.getString("email"));
                                userBean.setProfile_pic(userObj.getString("profile_pic"));
                                hangoutAllData.setUserBean(userBean);
                            }

                            exploreAllData.setHangoutAllData(hangoutAllData);
                        } else if (feedObj.getString("object_type").equalsIgnoreCase("hangout_memory")) {
                            // A hangout memory embeds its hangout as a nested object. Its own
                            // counts come from mylikes_count, likes_count and comment_count, which
                            // are named differently from those in the other branches.
                            HangoutMemoryAllData hangoutMemoryAllData = new HangoutMemoryAllData();
                            hangoutMemoryAllData.setId(feedObj.getString("id"));
                            hangoutMemoryAllData.setUser_id(feedObj.getString("user_id"));
                            hangoutMemoryAllData.setHangout_id(feedObj.getString("hangout_id"));
                            hangoutMemoryAllData.setPost_text(feedObj.getString("post_text"));
                            hangoutMemoryAllData.setLocation_address(feedObj.getString("location_address"));
                            hangoutMemoryAllData.setLatitude(feedObj.getString("latitude"));
                            hangoutMemoryAllData.setLongitude(feedObj.getString("longitude"));
                            hangoutMemoryAllData.setTime(feedObj.getString("time"));
                            hangoutMemoryAllData.setMy_like_count(feedObj.getString("mylikes_count"));
                            hangoutMemoryAllData.setLikes_count(feedObj.getString("likes_count"));
                            hangoutMemoryAllData.setComment_count(feedObj.getString("comment_count"));

                            // The nested hangout is required: getJSONObject throws when it is
                            // missing or JSON null, and the page's parse ends at this entry.
                            final JSONObject hangoutObj = feedObj.getJSONObject("hangout");
                            Objects.toString(hangoutObj);
                            HangoutBean hangoutBean1 = new HangoutBean();
                            hangoutBean1.setId(hangoutObj.getString("id"));
                            hangoutBean1.setUser_id(hangoutObj.getString("user_id"));
                            hangoutBean1.setTitle(hangoutObj.getString("title"));
                            hangoutBean1.setCover_image(hangoutObj.getString("cover_image"));
                            hangoutBean1.setLocation_address(hangoutObj.getString("location_address"));
                            hangoutBean1.setLatitude(hangoutObj.getString("latitude"));
                            hangoutBean1.setLongitude(hangoutObj.getString("longitude"));
                            hangoutBean1.setPlace_id(hangoutObj.getString("place_id"));
                            hangoutBean1.setDatetime(hangoutObj.getString("datetime"));
                            // Unlike the hangout branch, no time field is read for the nested
                            // hangout. The same shifted count mapping applies: like_count becomes
                            // the flight-high count and is_liked_count becomes the like count.
                            hangoutBean1.setFligh_high_count(hangoutObj.getString("like_count"));
                            hangoutBean1.setComment_count(hangoutObj.getString("comment_count"));
                            hangoutBean1.setLike_count(hangoutObj.getString("is_liked_count"));

                            // Flight-high users are read from the memory's top level but stored on
                            // the nested hangout bean, not on hangoutMemoryAllData.
                            try {
                                if (feedObj.has("fligh_high_latest_user") && !feedObj.isNull("fligh_high_latest_user")) {
                                    final JSONArray flashArray = feedObj.getJSONArray("fligh_high_latest_user");
                                    if (flashArray.length() > 0) {
                                        final ArrayList<UserBeanNewUser> userList = new ArrayList<>();
                                        for (int t = 0; t < flashArray.length(); t++) {
                                            final JSONObject userObj = flashArray.getJSONObject(t);
                                            final UserBeanNewUser user = new UserBeanNewUser();
                                            user.setId(userObj.optInt("id"));
                                            user.setName(userObj.getString("name"));
                                            user.setEmail(userObj.getString("email"));
                                            user.setCountryCode(userObj.optInt("country_code"));
                                            user.setMobile(userObj.getString("mobile"));
                                            user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                            user.setProfilePic(userObj.getString("profile_pic"));
                                            user.setDob(userObj.getString("dob"));
                                            user.setGender(userObj.getString("gender"));
                                            user.setApiToken(userObj.optString("api_token"));
                                            user.setCountry(userObj.getString("country"));
                                            user.setState(userObj.getString("state"));
                                            user.setCity(userObj.getString("city"));
                                            user.setTime(userObj.getString("time"));
                                            user.setFcmToken(userObj.getString("fcm_token"));
                                            user.setLat(userObj.getString("lat"));
                                            user.setLng(userObj.getString("lng"));
                                            user.setCreatedAt(userObj.getString("created_at"));

                                            user.setUpdatedAt(userObj.getString("updated_at"));
                                            user.setDeletedAt(userObj.getString("deleted_at"));
                                            user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                            user.setGoogleId(userObj.getString("google_id"));
                                            user.setFacebookId(userObj.getString("facebook_id"));
                                            user.setBlogger(userObj.getString("Blogger"));
                                            user.setVerifyStatus(userObj.optInt("verify_status"));
                                            user.setWebsiteName(userObj.getString("website_name"));
                                            user.setMobileVerified(userObj.optInt("mobile_verified"));
                                            user.setDeviceType(userObj.getString("device_type"));

                                            userList.add(user);

                                        }

                                        hangoutBean1.setUserBeanNewUserList(userList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Commenters also come from the memory's top level and go onto the
                            // nested hangout bean. A bad comment only drops this list.
                            try {
                                if (feedObj.has("latest_commented_user") && !feedObj.isNull("latest_commented_user")) {
                                    final JSONArray commentArray = feedObj.getJSONArray("latest_commented_user");
                                    if (commentArray.length() > 0) {
                                        final ArrayList<LatestCommentedUser> commentedList = new ArrayList<>();
                                        for (int c = 0; c < commentArray.length(); c++) {
                                            final JSONObject commentObj = commentArray.getJSONObject(c);
                                            final LatestCommentedUser commentedUser = new LatestCommentedUser();
                                            commentedUser.setId(commentObj.getInt("id"));
                                            commentedUser.setMemoryId(commentObj.getString("memory_id"));
                                            commentedUser.setTripId(commentObj.getString("trip_id"));
                                            commentedUser.setUserSouvenirId(commentObj.getString("user_souvenir_id"));
                                            commentedUser.setUserVisaId(commentObj.getString("user_visa_id"));
                                            commentedUser.setHangoutMemoryId(commentObj.getString("hangout_memory_id"));
                                            commentedUser.setPingId(commentObj.getString("ping_id"));
                                            commentedUser.setHangoutId(commentObj.getString("hangout_id"));
                                            commentedUser.setUserId(commentObj.getInt("user_id"));
                                            commentedUser.setComment(commentObj.getString("comment"));
                                            commentedUser.setType(commentObj.getString("type"));
                                            commentedUser.setTime(commentObj.getString("time"));
                                            if (commentObj.has("user") && !commentObj.isNull("user")) {
                                                final JSONObject userObj = commentObj.getJSONObject("user");
                                                final UserBeanNewUser user = new UserBeanNewUser();
                                                user.setId(userObj.optInt("id"));
                                                user.setName(userObj.getString("name"));
                                                user.setEmail(userObj.getString("email"));
                                                user.setCountryCode(userObj.optInt("country_code"));
                                                user.setMobile(userObj.getString("mobile"));
                                                user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                                user.setProfilePic(userObj.getString("profile_pic"));
                                                user.setDob(userObj.getString("dob"));
                                                user.setGender(userObj.getString("gender"));
                                                user.setApiToken(userObj.optString("api_token"));
                                                user.setCountry(userObj.getString("country"));
                                                user.setState(userObj.getString("state"));
                                                user.setCity(userObj.getString("city"));
                                                user.setTime(userObj.getString("time"));
                                                user.setFcmToken(userObj.getString("fcm_token"));
                                                user.setLat(userObj.getString("lat"));
                                                user.setLng(userObj.getString("lng"));
                                                user.setCreatedAt(userObj.getString("created_at"));
                                                user.setUpdatedAt(userObj.getString("updated_at"));
                                                user.setDeletedAt(userObj.getString("deleted_at"));
                                                user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                                user.setGoogleId(userObj.getString("google_id"));
                                                user.setFacebookId(userObj.getString("facebook_id"));
                                                user.setBlogger(userObj.getString("Blogger"));
                                                user.setVerifyStatus(userObj.optInt("verify_status"));
                                                user.setWebsiteName(userObj.getString("website_name"));
                                                user.setMobileVerified(userObj.optInt("mobile_verified"));
                                                user.setDeviceType(userObj.getString("device_type"));
                                                commentedUser.setUser(user);
                                            }
                                            commentedList.add(commentedUser);
                                        }
                                        hangoutBean1.setLatestCommentedUserList(commentedList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Tags are read from the nested hangout, not from the memory, and
                            // again with no presence check. A missing tags array in the nested
                            // hangout ends the page's parse.
                            final JSONArray tagArray = hangoutObj.getJSONArray("tags");
                            if (tagArray.length() > 0) {
                                final ArrayList<HangoutTags> tagsList = new ArrayList<>();
                                for (int k = 0; k < tagArray.length(); k++) {
                                    final JSONObject tagObj = tagArray.getJSONObject(k);
                                    final HangoutTags tag = new HangoutTags();
                                    tag.setId(tagObj.getString("id"));
                                    tag.setFriend_id(tagObj.getString("friend_id"));
                                    if (tagObj.has("friend") && !tagObj.isNull("friend")) {
                                        final JSONObject friendObj = tagObj.getJSONObject("friend");
                                        final UserBean userBean = new UserBean();
                                        userBean.setId(friendObj.getString("id"));
                                        userBean.setName(friendObj.getString("name"));
                                        userBean.setProfile_pic(friendObj.getString("profile_pic"));
                                        tag.setUserBean(userBean);
                                        tag.setHangout_id(tagObj.getString("hangout_id"));
                                    }
                                    tagsList.add(tag);
                                }
                                hangoutBean1.setTagsList(tagsList);
                            }

                            // The nested hangout bean, now carrying the memory's flight-high
                            // users, commenters and the hangout's tags, is attached before the
                            // poster and the documents are read.
                            hangoutMemoryAllData.setHangoutBean(hangoutBean1);

                            if (feedObj.has("user") && !feedObj.isNull("user")) {
                                JSONObject userObj = feedObj.getJSONObject("user");
                                Objects.toString(userObj);
                                UserBean userBean = new UserBean();
                                userBean.setId(userObj.getString("id"));
                                userBean.setName(userObj.getString("name"));
                                userBean.setEmail(userObj.getString("email"));
                                userBean.setProfile_pic(userObj.getString("profile_pic"));
                                hangoutMemoryAllData.setUserBean(userBean);
                            }
                            // memory_docs, in the plural, is optional as a whole, but each
                            // document needs all six of its fields.
                            if (feedObj.has("memory_docs") && !feedObj.isNull("memory_docs")) {
                                JSONArray docArray = feedObj.getJSONArray("memory_docs");
                                if (docArray.length() > 0) {
                                    ArrayList<HangoutMemoryDocs> docList = new ArrayList<>();
                                    for (int k = 0; k < docArray.length(); k++) {
                                        JSONObject docObj = docArray.getJSONObject(k);
                                        HangoutMemoryDocs memoryDocs = new HangoutMemoryDocs();
                                        memoryDocs.setId(docObj.getString("id"));
                                        memoryDocs.setHangout_memory_id(docObj.getString("hangout_memory_id"));
                                        memoryDocs.setUser_id(docObj.getString("user_id"));
                                        memoryDocs.setFile(docObj.getString("file"));
                                        memoryDocs.setFile_type(docObj.getString("file_type"));
                                        memoryDocs.setTime(docObj.getString("time"));
                                        docList.add(memoryDocs);
                                    }
                                    hangoutMemoryAllData.setHangoutMemoryDocsList(docList);
                                }
                            }

                            exploreAllData.setHangoutMemoryAllData(hangoutMemoryAllData);
                        } else if (feedObj.getString("object_type").equalsIgnoreCase("message")) {
                            // The object_type "message" is built into PingAllData. Its count
                            // mapping matches the hangout branch: like_count becomes the
                            // flight-high count and is_liked_count becomes the like count.
                            PingAllData pingAllData = new PingAllData();
                            pingAllData.setId(feedObj.getString("id"));
                            pingAllData.setUser_id(feedObj.getString("user_id"));
                            pingAllData.setMessage(feedObj.getString("message"));
                            pingAllData.setTime(feedObj.getString("time"));
                            pingAllData.setLat(feedObj.getString("lat"));
                            pingAllData.setLng(feedObj.getString("lng"));
                            pingAllData.setLocation(feedObj.getString("location"));
                            pingAllData.setFligh_high_count(feedObj.getString("like_count"));
                            pingAllData.setComment_count(feedObj.getString("comment_count"));
                            pingAllData.setLike_count(feedObj.getString("is_liked_count"));

                            // type is optional and becomes an empty string when the key is
                            // missing.
                            pingAllData.setType(feedObj.optString("type"));

                            // Unlike the hangout branches, tags here are presence-checked and read
                            // inside a try, so a bad tag array only loses the tag list and the
                            // message is still added.
                            try {
                                if (feedObj.has("tags") && !feedObj.isNull("tags")) {
                                    final JSONArray tagArray = feedObj.getJSONArray("tags");
                                    if (tagArray.length() > 0) {
                                        final ArrayList<HangoutTags> tagsList = new ArrayList<>();
                                        for (int k = 0; k < tagArray.length(); k++) {
                                            final JSONObject tagObj = tagArray.getJSONObject(k);
                                            final HangoutTags tag = new HangoutTags();
                                            tag.setId(tagObj.getString("id"));
                                            tag.setFriend_id(tagObj.getString("friend_id"));
                                            if (tagObj.has("friend") && !tagObj.isNull("friend")) {
                                                final JSONObject friendObj = tagObj.getJSONObject("friend");
                                                final UserBean userBean = new UserBean();
                                                userBean.setId(friendObj.getString("id"));
                                                userBean.setName(friendObj.getString("name"));
                                                userBean.setProfile_pic(friendObj.getString("profile_pic"));
                                                tag.setUserBean(userBean);
                                                // The tag's ping_id is stored through setHangout_id,
                                                // because HangoutTags is reused for message tags. As
                                                // in the hangout branch, it is read only when a
                                                // friend is present.
                                                tag.setHangout_id(tagObj.getString("ping_id"));
                                            }
                                            tagsList.add(tag);
                                        }
                                        pingAllData.setTagsList(tagsList);
                                    }
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                            // Flight-high users for a message. They are handled with local
                            // failure, as in every other branch, and attached to pingAllData.
                            try {
                                if (feedObj.has("fligh_high_latest_user") && !feedObj.isNull("fligh_high_latest_user")) {
                                    final JSONArray flashArray = feedObj.getJSONArray("fligh_high_latest_user");
                                    if (flashArray.length() > 0) {
                                        final ArrayList<UserBeanNewUser> userList = new ArrayList<>();
                                        for (int t = 0; t < flashArray.length(); t++) {
                                            final JSONObject userObj = flashArray.getJSONObject(t);
                                            final UserBeanNewUser user = new UserBeanNewUser();
                                            user.setId(userObj.optInt("id"));
                                            user.setName(userObj.getString("name"));
                                            user.setEmail(userObj.getString("email"));
                                            user.setCountryCode(userObj.optInt("country_code"));
                                            user.setMobile(userObj.getString("mobile"));
                                            user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                            user.setProfilePic(userObj.getString("profile_pic"));
                                            user.setDob(userObj.getString("dob"));
                                            user.setGender(userObj.getString("gender"));
                                            user.setApiToken(userObj.optString("api_token"));
                                            user.setCountry(userObj.getString("country"));
                                            user.setState(userObj.getString("state"));
                                            user.setCity(userObj.getString("city"));
                                            user.setTime(userObj.getString("time"));
                                            user.setFcmToken(userObj.getString("fcm_token"));
                                            user.setLat(userObj.getString("lat"));
                                            user.setLng(userObj.getString("lng"));
                                            user.setCreatedAt(userObj.getString("created_at"));

                                            user.setUpdatedAt(userObj.getString("updated_at"));
                                            user.setDeletedAt(userObj.getString("deleted_at"));
                                            user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                            user.setGoogleId(userObj.getString("google_id"));
                                            user.setFacebookId(userObj.getString("facebook_id"));
                                            user.setBlogger(userObj.getString("Blogger"));
                                            user.setVerifyStatus(userObj.optInt("verify_status"));
                                            user.setWebsiteName(userObj.getString("website_name"));
                                            user.setMobileVerified(userObj.optInt("mobile_verified"));
                                            user.setDeviceType(userObj.getString("device_type"));

                                            userList.add(user);

                                        }

                                        pingAllData.setUserBeanNewUserList(userList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Commenters for a message. The same rules apply as elsewhere: getInt
                            // ids, an optional nested user, and the list attached only when
                            // complete.
                            try {
                                if (feedObj.has("latest_commented_user") && !feedObj.isNull("latest_commented_user")) {
                                    final JSONArray commentArray = feedObj.getJSONArray("latest_commented_user");
                                    if (commentArray.length() > 0) {
                                        final ArrayList<LatestCommentedUser> commentedList = new ArrayList<>();
                                        for (int c = 0; c < commentArray.length(); c++) {
                                            final JSONObject commentObj = commentArray.getJSONObject(c);
                                            final LatestCommentedUser commentedUser = new LatestCommentedUser();
                                            commentedUser.setId(commentObj.getInt("id"));
                                            commentedUser.setMemoryId(commentObj.getString("memory_id"));
                                            commentedUser.setTripId(commentObj.getString("trip_id"));
                                            commentedUser.setUserSouvenirId(commentObj.getString("user_souvenir_id"));
                                            commentedUser.setUserVisaId(commentObj.getString("user_visa_id"));
                                            commentedUser.setHangoutMemoryId(commentObj.getString("hangout_memory_id"));
                                            commentedUser.setPingId(commentObj.getString("ping_id"));
                                            commentedUser.setHangoutId(commentObj.getString("hangout_id"));
                                            commentedUser.setUserId(commentObj.getInt("user_id"));
                                            commentedUser.setComment(commentObj.getString("comment"));
                                            commentedUser.setType(commentObj.getString("type"));
                                            commentedUser.setTime(commentObj.getString("time"));
                                            if (commentObj.has("user") && !commentObj.isNull("user")) {
                                                final JSONObject userObj = commentObj.getJSONObject("user");
                                                final UserBeanNewUser user = new UserBeanNewUser();
                                                user.setId(userObj.optInt("id"));
                                                user.setName(userObj.getString("name"));
                                                user.setEmail(userObj.getString("email"));
                                                user.setCountryCode(userObj.optInt("country_code"));
                                                user.setMobile(userObj.getString("mobile"));
                                                user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                                user.setProfilePic(userObj.getString("profile_pic"));
                                                user.setDob(userObj.getString("dob"));
                                                user.setGender(userObj.getString("gender"));
                                                user.setApiToken(userObj.optString("api_token"));
                                                user.setCountry(userObj.getString("country"));
                                                user.setState(userObj.getString("state"));
                                                user.setCity(userObj.getString("city"));
                                                user.setTime(userObj.getString("time"));
                                                user.setFcmToken(userObj.getString("fcm_token"));
                                                user.setLat(userObj.getString("lat"));
                                                user.setLng(userObj.getString("lng"));
                                                user.setCreatedAt(userObj.getString("created_at"));
                                                user.setUpdatedAt(userObj.getString("updated_at"));
                                                user.setDeletedAt(userObj.getString("deleted_at"));
                                                user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                                user.setGoogleId(userObj.getString("google_id"));
                                                user.setFacebookId(userObj.getString("facebook_id"));
                                                user.setBlogger(userObj.getString("Blogger"));
                                                user.setVerifyStatus(userObj.optInt("verify_status"));
                                                user.setWebsiteName(userObj.getString("website_name"));
                                                user.setMobileVerified(userObj.optInt("mobile_verified"));
                                                user.setDeviceType(userObj.getString("device_type"));
                                                commentedUser.setUser(user);
                                            }
                                            commentedList.add(commentedUser);
                                        }
                                        pingAllData.setLatestCommentedUserList(commentedList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The poster is read outside any inner try, so a poster missing one of
                            // its four fields ends the page's parse at this message.
                            if (feedObj.has("user") && !feedObj.isNull("user")) {
                                JSONObject userObj = feedObj.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(userObj.getString("id"));
                                userBean.setName(userObj.getString("name"));
                                userBean.setEmail(userObj.getString("email"));
                                userBean.setProfile_pic(userObj.getString("profile_pic"));
                                pingAllData.setUserBean(userBean);
                            }

                            exploreAllData.setPingAllData(pingAllData);
                        } else if (feedObj.getString("object_type").equalsIgnoreCase("muse")) {
                            // A muse stores country_id through setCountry and reads the plural
                            // count keys likes_count and comments_count. Every field shown here is
                            // a required string.
                            MuseAllData museAllData = new MuseAllData();
                            museAllData.setId(feedObj.getString("id"));
                            museAllData.setUser_id(feedObj.getString("user_id"));
                            museAllData.setTitle(feedObj.getString("title"));
                            museAllData.setPhoto(feedObj.getString("photo"));
                            feedObj.getString("country_id");
                            museAllData.setCountry(feedObj.getString("country_id"));
                            museAllData.setTime(feedObj.getString("time"));
                            museAllData.setType(feedObj.getString("type"));
                            museAllData.setTrip_count(feedObj.getString("trip_count"));
                            museAllData.setLikes_count(feedObj.getString("likes_count"));
                            museAllData.setComments_count(feedObj.getString("comments_count"));

                            // Flight-high users for a muse. Failures stay local, and the list is
                            // attached to museAllData only after every user has parsed.
                            try {
                                if (feedObj.has("fligh_high_latest_user") && !feedObj.isNull("fligh_high_latest_user")) {
                                    final JSONArray flashArray = feedObj.getJSONArray("fligh_high_latest_user");
                                    if (flashArray.length() > 0) {
                                        final ArrayList<UserBeanNewUser> userList = new ArrayList<>();
                                        for (int t = 0; t < flashArray.length(); t++) {
                                            final JSONObject userObj = flashArray.getJSONObject(t);
                                            final UserBeanNewUser user = new UserBeanNewUser();
                                            user.setId(userObj.optInt("id"));
                                            user.setName(userObj.getString("name"));
                                            user.setEmail(userObj.getString("email"));
                                            user.setCountryCode(userObj.optInt("country_code"));
                                            user.setMobile(userObj.getString("mobile"));
                                            user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                            user.setProfilePic(userObj.getString("profile_pic"));
                                            user.setDob(userObj.getString("dob"));
                                            user.setGender(userObj.getString("gender"));
                                            user.setApiToken(userObj.optString("api_token"));
                                            user.setCountry(userObj.getString("country"));
                                            user.setState(userObj.getString("state"));
                                            user.setCity(userObj.getString("city"));
                                            user.setTime(userObj.getString("time"));
                                            user.setFcmToken(userObj.getString("fcm_token"));
                                            user.setLat(userObj.getString("lat"));
                                            user.setLng(userObj.getString("lng"));
                                            user.setCreatedAt(userObj.getString("created_at"));

                                            user.setUpdatedAt(userObj.getString("updated_at"));
                                            user.setDeletedAt(userObj.getString("deleted_at"));
                                            user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                            user.setGoogleId(userObj.getString("google_id"));
                                            user.setFacebookId(userObj.getString("facebook_id"));
                                            user.setBlogger(userObj.getString("Blogger"));
                                            user.setVerifyStatus(userObj.optInt("verify_status"));
                                            user.setWebsiteName(userObj.getString("website_name"));
                                            user.setMobileVerified(userObj.optInt("mobile_verified"));
                                            user.setDeviceType(userObj.getString("device_type"));

                                            userList.add(user);

                                        }

                                        museAllData.setUserBeanNewUserList(userList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Commenters for a muse. A comment with a missing or non-numeric id
                            // drops only this list.
                            try {
                                if (feedObj.has("latest_commented_user") && !feedObj.isNull("latest_commented_user")) {
                                    final JSONArray commentArray = feedObj.getJSONArray("latest_commented_user");
                                    if (commentArray.length() > 0) {
                                        final ArrayList<LatestCommentedUser> commentedList = new ArrayList<>();
                                        for (int c = 0; c < commentArray.length(); c++) {
                                            final JSONObject commentObj = commentArray.getJSONObject(c);
                                            final LatestCommentedUser commentedUser = new LatestCommentedUser();
                                            commentedUser.setId(commentObj.getInt("id"));
                                            commentedUser.setMemoryId(commentObj.getString("memory_id"));
                                            commentedUser.setTripId(commentObj.getString("trip_id"));
                                            commentedUser.setUserSouvenirId(commentObj.getString("user_souvenir_id"));
                                            commentedUser.setUserVisaId(commentObj.getString("user_visa_id"));
                                            commentedUser.setHangoutMemoryId(commentObj.getString("hangout_memory_id"));
                                            commentedUser.setPingId(commentObj.getString("ping_id"));
                                            commentedUser.setHangoutId(commentObj.getString("hangout_id"));
                                            commentedUser.setUserId(commentObj.getInt("user_id"));
                                            commentedUser.setComment(commentObj.getString("comment"));
                                            commentedUser.setType(commentObj.getString("type"));
                                            commentedUser.setTime(commentObj.getString("time"));
                                            if (commentObj.has("user") && !commentObj.isNull("user")) {
                                                final JSONObject userObj = commentObj.getJSONObject("user");
                                                final UserBeanNewUser user = new UserBeanNewUser();
                                                user.setId(userObj.optInt("id"));
                                                user.setName(userObj.getString("name"));
                                                user.setEmail(userObj.getString("email"));
                                                user.setCountryCode(userObj.optInt("country_code"));
                                                user.setMobile(userObj.getString("mobile"));
                                                user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                                user.setProfilePic(userObj.getString("profile_pic"));
                                                user.setDob(userObj.getString("dob"));
                                                user.setGender(userObj.getString("gender"));
                                                user.setApiToken(userObj.optString("api_token"));
                                                user.setCountry(userObj.getString("country"));
                                                user.setState(userObj.getString("state"));
                                                user.setCity(userObj.getString("city"));
                                                user.setTime(userObj.getString("time"));
                                                user.setFcmToken(userObj.getString("fcm_token"));
                                                user.setLat(userObj.getString("lat"));
                                                user.setLng(userObj.getString("lng"));
                                                user.setCreatedAt(userObj.getString("created_at"));
                                                user.setUpdatedAt(userObj.getString("updated_at"));
                                                user.setDeletedAt(userObj.getString("deleted_at"));
                                                user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                                user.setGoogleId(userObj.getString("google_id"));
                                                user.setFacebookId(userObj.getString("facebook_id"));
                                                user.setBlogger(userObj.getString("Blogger"));
                                                user.setVerifyStatus(userObj.optInt("verify_status"));
                                                user.setWebsiteName(userObj.getString("website_name"));
                                                user.setMobileVerified(userObj.optInt("mobile_verified"));
                                                user.setDeviceType(userObj.getString("device_type"));
                                                commentedUser.setUser(user);
                                            }
                                            commentedList.add(commentedUser);
                                        }
                                        museAllData.setLatestCommentedUserList(commentedList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Like the memory branch, the muse's poster uses Model.UserBean, not
                            // the imported Bean.UserBean.
                            if (feedObj.has("user") && !feedObj.isNull("user")) {
                                JSONObject userObj = feedObj.getJSONObject("user");
                                com.fenlazo.dralevio.Model.UserBean userBean = new com.fenlazo.dralevio.Model.UserBean();
                                userBean.setId(userObj.getString("id"));
                                userBean.setName(userObj.getString("name"));
                                userBean.setEmail(userObj.getString("email"));
                                userBean.setProfile_pic(userObj.getString("profile_pic"));
                                museAllData.setUserBean(userBean);
                            }

                            // The last branch. An object_type matching none of the six leaves the
                            // wrapper with only its type set.
                            exploreAllData.setMuseAllData(museAllData);
                        }

                        // Appended whichever branch ran, including none. An entry that threw
                        // before this line never reaches it, so the list holds only fully parsed
                        // entries and wrappers of unknown type.
                        owner.feedItems.add(exploreAllData);
                    }

                    // Hand the refreshed list back to the feed view on its own thread
                    try {
                        // Posted once per page, after every entry has been appended, so the
                        // runnable runs against the full list. The catch logs any failure here,
                        // and the visibility switch below still runs.
                        NewFriendsFragment.getFeedView(owner).post(new FeedRefreshRunnable(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Decided from the whole list, not from this page. A page 3 reply with no entries
                // still shows the feed when earlier pages filled it, while an empty page-1 reply
                // shows the empty view.
                if (owner.feedItems.size() > 0) {
                    NewFriendsFragment.getEmptyView(owner).setVisibility(View.GONE);
                    NewFriendsFragment.getFeedView(owner).setVisibility(View.VISIBLE);
                } else {
                    owner.feedItems.size();
                    // Reached only when the list is empty, either because page 1 was cleared and
                    // brought nothing or because no page has added items yet.
                    NewFriendsFragment.getEmptyView(owner).setVisibility(View.VISIBLE);
                    NewFriendsFragment.getFeedView(owner).setVisibility(View.GONE);
                }
            }

        } catch (JSONException e) {
            // No error is shown, and the list keeps whatever was added before the failure. The
            // feed and the empty view are refreshed to match that list.
            e.printStackTrace();
            // Posting the refresh and switching the views share one try. If posting throws, the
            // visibility lines after it are skipped and the views keep their previous state.
            try {
                NewFriendsFragment.getFeedView(owner).post(new FeedRefreshRunnable(this));
                // Example: a page-1 reply whose third entry lacks object_type keeps two items, so
                // the feed is shown. A failure before the first append on page 1 leaves zero items
                // and shows the empty view.
                final boolean hasItems = owner.feedItems.size() > 0;
                NewFriendsFragment.getEmptyView(owner).setVisibility(hasItems ? View.GONE : View.VISIBLE);
                NewFriendsFragment.getFeedView(owner).setVisibility(hasItems ? View.VISIBLE : View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            // Any exception other than a JSON one, such as a runtime error in a setter or a view
            // call inside the try, is only logged. No refresh is posted, and the visibility of
            // both views is left as it was.
            ex.printStackTrace();
        }

    }

    /**
     * Takes the owner first and the page second. Neither is checked for null or range, and both
     * are kept in final fields for onResponse to read.
     */
    public FeedResponseListener2(NewFriendsFragment owner, int page) {
        this.owner = owner;
        this.page = page;
    }
}
