/*
 * Turns one page of the friends feed, received as a JSON string, into ExploreAllData items and
 * appends them to the feedItems list held by the SecondTabFriendfeeds fragment. The listener is
 * built with the fragment and a page number. onResponse clears feedItems on page 1 and sorts each
 * element of "data" by its object_type into trip, memory, hangout, hangout-memory, message or muse
 * data. It then posts a NotifyAdapterRunnable to the fragment's RecyclerView and shows or hides
 * that view. The state this code shares with the fragment is its hasMore flag, its feedItems list,
 * its friendsAdapter and its RecyclerView.
 */
package com.fenlazo.dralevio.Fragment;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley success listener for one feed request. The page is fixed when the listener is built, so
 * one instance answers exactly one page. Page-1 results replace the feed and results for any other
 * page are added after whatever the list already holds.
 */
public final class FriendfeedsResponseListener implements Response.Listener<String> {
    /**
     * The fragment whose feedItems list, hasMore flag, friendsAdapter and RecyclerView this
     * listener reads and writes. It is public and final, so the NotifyAdapterRunnable that
     * receives this listener can reach the same fragment through it.
     */
    public final SecondTabFriendfeeds feedsFragment;
    /**
     * Page number of the request this response answers. Only the value 1 changes behaviour: it
     * makes onResponse clear feedItems before appending. Any other value, including 0 or a
     * negative number, appends to the existing list.
     */
    public final int page;

    /**
     * Stores both values without checks. A null fragment would surface as a NullPointerException
     * at the hasMore test, which sits outside the try block and so is not caught by this method.
     */
    public FriendfeedsResponseListener(SecondTabFriendfeeds feedsFragment, int page) {
        this.feedsFragment = feedsFragment;
        this.page = page;
    }

    /**
     * Parses the whole response on the calling thread. Each element of "data" becomes one
     * ExploreAllData, filled according to its object_type. Any JSONException that escapes the
     * optional-list blocks stops the loop. Items already appended stay in feedItems and the
     * adapter is told of them directly, but no refresh is posted and visibility is not updated.
     */
    @Override
    public final void onResponse(String response) {

        // Once this line runs, hasMore is false whether it was true or false before. It runs
        // before the body is parsed, so even a response with "return" false or with text that is
        // not JSON leaves hasMore false. Nothing in this method sets it back to true.
        if (feedsFragment.hasMore) {
            feedsFragment.hasMore = false;
        }

        // Everything from parsing to the visibility update sits inside this one try. Any exception
        // thrown in the body, not only JSONException, ends in the catch at the bottom.
        try {
            // The whole response must be a JSON object. Text that is not, such as an HTML error
            // page or a top-level array, makes this constructor throw, and control goes straight
            // to the catch without clearing feedItems, even for page 1.
            JSONObject rootObject = new JSONObject(response);
            // A "return" of false skips the whole body: no clearing, no parsing and no visibility
            // change. Because no exception is thrown, the catch does not run and the adapter is
            // not notified either. A missing "return" key makes getBoolean throw instead, and that
            // does reach the catch.
            if (rootObject.getBoolean("return")) {

                // Clearing waits until the success flag is confirmed, so a failed page-1 response
                // keeps the old feed. It also happens before "data" is read: if "data" is absent
                // after a true "return", the list is already empty when the exception reaches the
                // catch, and the adapter is told of an empty list.
                if (page == 1) {
                    feedsFragment.feedItems.clear();
                }

                // "data" is required. getJSONArray throws if the key is absent or holds something
                // other than an array, such as an object or a string.
                JSONArray contentJSONArray = rootObject.getJSONArray("data");

                // With an empty array nothing is appended and no NotifyAdapterRunnable is posted,
                // but the visibility block below still runs. Example: page 1 with an empty "data"
                // leaves feedItems empty after the clear, so the RecyclerView is set to GONE. Page
                // 3 with an empty "data" keeps the items from earlier pages, so the view is set to
                // VISIBLE.
                if (contentJSONArray.length() > 0) {
                    // Elements are handled and appended in array order, so the feed keeps the
                    // server's ordering. A failure in element i that escapes to the outer catch
                    // leaves elements 0 to i-1 appended and drops element i and every element
                    // after it.
                    for (int i = 0; i < contentJSONArray.length(); i++) {

                        // A fresh holder is made for each element. It is appended at the end of
                        // the iteration whether or not its object_type matched one of the branches
                        // below.
                        ExploreAllData exploreobjectData = new ExploreAllData();
                        // An element that is not a JSON object, such as a bare string or number,
                        // makes getJSONObject throw and ends the loop at that element.
                        JSONObject jsonObject = contentJSONArray.getJSONObject(i);
                        // object_type is required. A missing key throws here, before any branch
                        // runs, so this element and all later ones are lost. The raw string is
                        // stored as received: a value of "Trips" keeps its capital letter even
                        // though the branch tests below ignore case.
                        exploreobjectData.setObject_type(jsonObject.getString("object_type"));
                        // Each else-if reads object_type again and compares it without regard to
                        // case, so "trips", "TRIPS" and "Trips" all take this branch. The tests
                        // run in a fixed order and the first match wins. A value matching none of
                        // the six, such as "other", leaves only object_type set on the holder, and
                        // the holder is still appended.
                        if (jsonObject.getString("object_type").equalsIgnoreCase("trips")) {

                            // The trip branch reads most top-level fields with getString, so each
                            // of these keys must be present. One absent key throws out of the
                            // whole loop, because these reads sit outside the local try blocks.
                            TripAllData triptypeAlldata = new TripAllData();
                            // getString turns a JSON number into its text, so an "id" of 42 is
                            // stored as "42". Every id in this block is kept as a string.
                            triptypeAlldata.setId(jsonObject.getString("id"));
                            triptypeAlldata.setUser_id(jsonObject.getString("user_id"));
                            triptypeAlldata.setTitle(jsonObject.getString("title"));
                            triptypeAlldata.setTrip_category(jsonObject.getString("trip_category"));
                            triptypeAlldata.setCover_img(jsonObject.getString("cover_img"));
                            triptypeAlldata.setStart_location(jsonObject.getString("start_location"));
                            triptypeAlldata.setEnd_location(jsonObject.getString("end_location"));
                            triptypeAlldata.setStart_lat(jsonObject.getString("start_lat"));
                            triptypeAlldata.setStart_lng(jsonObject.getString("start_lng"));
                            triptypeAlldata.setEnd_lat(jsonObject.getString("end_lat"));
                            triptypeAlldata.setEnd_lng(jsonObject.getString("end_lng"));
                            triptypeAlldata.setState(jsonObject.getString("state"));
                            triptypeAlldata.setCity(jsonObject.getString("city"));
                            triptypeAlldata.setCountry(jsonObject.getString("country"));
                            triptypeAlldata.setStart_time(jsonObject.getString("start_time"));
                            triptypeAlldata.setEnd_time(jsonObject.getString("end_time"));
                            triptypeAlldata.setParent_id(jsonObject.getString("parent_id"));
                            triptypeAlldata.setTime(jsonObject.getString("time"));
                            triptypeAlldata.setType(jsonObject.getString("type"));
                            // The three counters are stored as text, not numbers, and all three
                            // keys must exist for a trip. The hangout and message branches read
                            // their first counter from "like_count" instead.
                            triptypeAlldata.setFligh_high_count(jsonObject.getString("fligh_high_count"));
                            triptypeAlldata.setComment_count(jsonObject.getString("comment_count"));
                            triptypeAlldata.setIs_liked_count(jsonObject.getString("is_liked_count"));
                            // holiday_location is required even though the coordinates after it
                            // are optional. A trip without this key fails, while a trip lacking
                            // only holiday_lat gets an empty string.
                            triptypeAlldata.setHoliday_location(jsonObject.getString("holiday_location"));

                            // optString returns an empty string when the key is absent, so later
                            // code sees "" for a trip with no holiday point, rather than an
                            // exception.
                            triptypeAlldata.setHoliday_lat(jsonObject.optString("holiday_lat"));
                            triptypeAlldata.setHoliday_long(jsonObject.optString("holiday_long"));

                            // When type_status is present and not JSON null, it overwrites the
                            // type set from "type" a few lines above. Example:
                            // {"type":"a","type_status":"b"} leaves type "b", and
                            // {"type":"a","type_status":null} leaves "a". "type" itself is still
                            // required, because its getString runs first.
                            if (jsonObject.has("type_status") && !jsonObject.isNull("type_status")) {
                                triptypeAlldata.setType(jsonObject.getString("type_status"));
                            }
                            // Both been-there values are optional and are read only when present
                            // and not null. Otherwise their setters are not called at all, so the
                            // trip keeps whatever those fields held before.
                            if (jsonObject.has("been_there_count") && !jsonObject.isNull("been_there_count")) {
                                triptypeAlldata.setBeen_there_count(jsonObject.getString("been_there_count"));//for been_there
                            }
                            if (jsonObject.has("been_there_user_count") && !jsonObject.isNull("been_there_user_count")) {
                                triptypeAlldata.setBeen_there_user_count(jsonObject.getString("been_there_user_count"));//for been_there
                            }
                            // Each liker is built in full before it is added, and the list is
                            // attached only after the loop, so one bad entry discards every liker
                            // for this trip rather than leaving a partial list. Example: three
                            // likers where the second lacks "email" give no liker list, yet the
                            // trip is kept because this block's catch takes the exception.
                            try {
                                if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                                    JSONArray userBeanNewUserJsonArray = jsonObject.getJSONArray("fligh_high_latest_user");
                                    // A present but empty array is treated like an absent one. The
                                    // setter is not called, so no empty list is attached.
                                    if (userBeanNewUserJsonArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                        for (int u = 0; u < userBeanNewUserJsonArray.length(); u++) {
                                            // A non-object entry makes getJSONObject throw. Like a
                                            // missing required key below, it is caught by this
                                            // block's handler and the whole liker list is dropped.
                                            JSONObject userbeanObject = userBeanNewUserJsonArray.getJSONObject(u);
                                            UserBeanNewUser userBean = new UserBeanNewUser();
                                            // id, country_code, verify_status and mobile_verified
                                            // are read with optInt. A null or missing value gives 0
                                            // and keeps the list.
                                            userBean.setId(userbeanObject.optInt("id"));
                                            // Every string field of a liker except api_token is
                                            // read with getString and is therefore required. Only
                                            // the four integer fields and api_token can be absent
                                            // without dropping the list.
                                            userBean.setName(userbeanObject.getString("name"));
                                            userBean.setEmail(userbeanObject.getString("email"));
                                            userBean.setCountryCode(userbeanObject.optInt("country_code"));
                                            userBean.setMobile(userbeanObject.getString("mobile"));
                                            userBean.setEmailVerifiedAt(userbeanObject.getString("email_verified_at"));
                                            userBean.setProfilePic(userbeanObject.getString("profile_pic"));
                                            userBean.setDob(userbeanObject.getString("dob"));
                                            userBean.setGender(userbeanObject.getString("gender"));
                                            // api_token is optional, as in the commenter branch
                                            // below. A missing token gives an empty string.
                                            userBean.setApiToken(userbeanObject.optString("api_token"));
                                            userBean.setCountry(userbeanObject.getString("country"));
                                            userBean.setState(userbeanObject.getString("state"));
                                            userBean.setCity(userbeanObject.getString("city"));
                                            userBean.setTime(userbeanObject.getString("time"));
                                            userBean.setFcmToken(userbeanObject.getString("fcm_token"));
                                            userBean.setLat(userbeanObject.getString("lat"));
                                            userBean.setLng(userbeanObject.getString("lng"));
                                            userBean.setCreatedAt(userbeanObject.getString("created_at"));
                                            userBean.setUpdatedAt(userbeanObject.getString("updated_at"));
                                            userBean.setDeletedAt(userbeanObject.getString("deleted_at"));
                                            userBean.setPrivacySettingStatus(userbeanObject.getString("privacy_setting_status"));
                                            userBean.setGoogleId(userbeanObject.getString("google_id"));
                                            userBean.setFacebookId(userbeanObject.getString("facebook_id"));
                                            // The key "Blogger" starts with a capital letter. JSON
                                            // keys are case sensitive, so a payload that spells it
                                            // "blogger" fails this lookup and the liker list is
                                            // dropped.
                                            userBean.setBlogger(userbeanObject.getString("Blogger"));
                                            userBean.setVerifyStatus(userbeanObject.optInt("verify_status"));
                                            userBean.setWebsiteName(userbeanObject.getString("website_name"));
                                            userBean.setMobileVerified(userbeanObject.optInt("mobile_verified"));
                                            userBean.setDeviceType(userbeanObject.getString("device_type"));

                                            userBeanNewUserList.add(userBean);
                                        }
                                        // Calling the setter after the loop is what makes the list
                                        // all-or-nothing. Moving it before the loop, or attaching
                                        // users one at a time, would leave a partial list attached
                                        // when a later entry fails.
                                        triptypeAlldata.setUserBeanNewUserList(userBeanNewUserList);
                                    }
                                }
                            } catch (JSONException e) {
                                // The exception is only printed. Parsing goes on with the
                                // commenter block and the rest of the trip, so the trip appears
                                // without its liker list.
                                e.printStackTrace();
                            }

                            // The commenter list follows the same all-or-nothing pattern in its
                            // own try, so a failure here does not undo a liker list that is
                            // already attached.
                            try {
                                if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("latest_commented_user");
                                    if (jsonArray1.length() > 0) {
                                        ArrayList<LatestCommentedUser> latestCommentedUser1Beans = new ArrayList<>();
                                        for (int s = 0; s < jsonArray1.length(); s++) {
                                            JSONObject geofenceJsonObject = jsonArray1.getJSONObject(s);
                                            LatestCommentedUser latestcommentedUser = new LatestCommentedUser();
                                            // The comment's id and user_id are read with getInt,
                                            // so they must be JSON numbers or numeric text. All
                                            // the other ids on the comment are kept as strings.
                                            latestcommentedUser.setId(geofenceJsonObject.getInt("id"));
                                            // All seven target-id keys, memory_id through
                                            // hangout_id, must be present on every comment
                                            // whatever the item type. A comment lacking any one of
                                            // them makes getString throw, and the commenter list
                                            // for this item is dropped.
                                            latestcommentedUser.setMemoryId(geofenceJsonObject.getString("memory_id"));
                                            latestcommentedUser.setTripId(geofenceJsonObject.getString("trip_id"));
                                            latestcommentedUser.setUserSouvenirId(geofenceJsonObject.getString("user_souvenir_id"));
                                            latestcommentedUser.setUserVisaId(geofenceJsonObject.getString("user_visa_id"));
                                            latestcommentedUser.setHangoutMemoryId(geofenceJsonObject.getString("hangout_memory_id"));
                                            latestcommentedUser.setPingId(geofenceJsonObject.getString("ping_id"));
                                            latestcommentedUser.setHangoutId(geofenceJsonObject.getString("hangout_id"));
                                            latestcommentedUser.setUserId(geofenceJsonObject.getInt("user_id"));
                                            latestcommentedUser.setComment(geofenceJsonObject.getString("comment"));
                                            latestcommentedUser.setType(geofenceJsonObject.getString("type"));
                                            latestcommentedUser.setTime(geofenceJsonObject.getString("time"));

                                            // The commenter's user is optional. A comment without
                                            // it is still added, just with no user set.
                                            if (geofenceJsonObject.has("user") && !geofenceJsonObject.isNull("user")) {
                                                JSONObject userJsonObject = geofenceJsonObject.getJSONObject("user");
                                                // The commenter's user is a full UserBeanNewUser and
                                                // follows the same field rules as the liker entries.
                                                // The item owner read further down gets only four
                                                // fields.
                                                UserBeanNewUser userBean = new UserBeanNewUser();
                                                userBean.setId(userJsonObject.optInt("id"));
                                                userBean.setName(userJsonObject.getString("name"));
                                                userBean.setEmail(userJsonObject.getString("email"));
                                                userBean.setCountryCode(userJsonObject.optInt("country_code"));
                                                userBean.setMobile(userJsonObject.getString("mobile"));
                                                userBean.setEmailVerifiedAt(userJsonObject.getString("email_verified_at"));
                                                userBean.setProfilePic(userJsonObject.getString("profile_pic"));
                                                userBean.setDob(userJsonObject.getString("dob"));
                                                userBean.setGender(userJsonObject.getString("gender"));
                                                userBean.setApiToken(userJsonObject.optString("api_token"));
                                                userBean.setCountry(userJsonObject.getString("country"));
                                                userBean.setState(userJsonObject.getString("state"));
                                                userBean.setCity(userJsonObject.getString("city"));
                                                userBean.setTime(userJsonObject.getString("time"));
                                                userBean.setFcmToken(userJsonObject.getString("fcm_token"));
                                                userBean.setLat(userJsonObject.getString("lat"));
                                                userBean.setLng(userJsonObject.getString("lng"));
                                                userBean.setCreatedAt(userJsonObject.getString("created_at"));
                                                userBean.setUpdatedAt(userJsonObject.getString("updated_at"));
                                                userBean.setDeletedAt(userJsonObject.getString("deleted_at"));
                                                userBean.setPrivacySettingStatus(userJsonObject.getString("privacy_setting_status"));
                                                userBean.setGoogleId(userJsonObject.getString("google_id"));
                                                userBean.setFacebookId(userJsonObject.getString("facebook_id"));
                                                userBean.setBlogger(userJsonObject.getString("Blogger"));
                                                userBean.setVerifyStatus(userJsonObject.optInt("verify_status"));
                                                userBean.setWebsiteName(userJsonObject.getString("website_name"));
                                                userBean.setMobileVerified(userJsonObject.optInt("mobile_verified"));
                                                userBean.setDeviceType(userJsonObject.getString("device_type"));
                                                latestcommentedUser.setUser(userBean);
                                            }
                                            latestCommentedUser1Beans.add(latestcommentedUser);
                                        }
                                        triptypeAlldata.setLatestCommentedUserList(latestCommentedUser1Beans);
                                    }
                                }
                            } catch (JSONException e) {
                                // Printed and ignored, so the trip keeps its liker list and goes
                                // on to the owner and category without commenters.
                                e.printStackTrace();
                            }
                            // The owner is optional, but once "user" exists its id, name, email
                            // and profile_pic are all required, and there is no local try here, so
                            // a missing one ends the loop. This is the imported Bean.UserBean, not
                            // the Model.UserBean used by the memory and muse branches.
                            if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                JSONObject userJsonObject = jsonObject.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(userJsonObject.getString("id"));
                                userBean.setName(userJsonObject.getString("name"));
                                userBean.setEmail(userJsonObject.getString("email"));
                                userBean.setProfile_pic(userJsonObject.getString("profile_pic"));
                                triptypeAlldata.setUserBean(userBean);
                            }
                            // The category is optional. When present, its id, name and time are
                            // all required, and a failure is not caught locally, so a category
                            // lacking "time" ends the whole loop.
                            if (jsonObject.has("category") && !jsonObject.isNull("category")) {
                                JSONObject categoryJsonObject = jsonObject.getJSONObject("category");
                                CategoryBean categoryBean = new CategoryBean();
                                categoryBean.setId(categoryJsonObject.getString("id"));
                                categoryBean.setName(categoryJsonObject.getString("name"));
                                categoryBean.setTime(categoryJsonObject.getString("time"));
                                triptypeAlldata.setCategoryBean(categoryBean);
                            }
                            // Tagged people are optional. An empty array means the tagged list is
                            // not set.
                            if (jsonObject.has("tagged_peoples") && !jsonObject.isNull("tagged_peoples")) {
                                // This block and the customize plans block have no local try,
                                // unlike the liker and commenter blocks. A bad tagged entry
                                // therefore stops parsing of this feed element and every later
                                // one.
                                JSONArray taggedPeoplesArray = jsonObject.getJSONArray("tagged_peoples");
                                if (taggedPeoplesArray.length() > 0) {
                                    ArrayList<TaggedPeoplesModel> taggedPeoplesList = new ArrayList<>();
                                    for (int t = 0; t < taggedPeoplesArray.length(); t++) {
                                        JSONObject taggedObject = taggedPeoplesArray.getJSONObject(t);
                                        TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel();
                                        // All four ids of a tag are read with getInt and must be
                                        // numeric, unlike the text ids used elsewhere in the trip.
                                        taggedPeoplesModel.setId(taggedObject.getInt("id"));
                                        taggedPeoplesModel.setUserId(taggedObject.getInt("user_id"));
                                        taggedPeoplesModel.setOwnerUserId(taggedObject.getInt("owner_user_id"));
                                        taggedPeoplesModel.setTripId(taggedObject.getInt("trip_id"));
                                        taggedPeoplesModel.setTime(taggedObject.getString("time"));
                                        // The tagged user is optional, so a tag can be kept with
                                        // no user attached.
                                        if (taggedObject.has("user") && !taggedObject.isNull("user")) {
                                            JSONObject taggedUserObject = taggedObject.getJSONObject("user");
                                            UserDetailModel userDetailModel = new UserDetailModel();
                                            userDetailModel.setUserId(taggedUserObject.getInt("id"));
                                            userDetailModel.setName(taggedUserObject.getString("name"));
                                            userDetailModel.setEmail(taggedUserObject.getString("email"));
                                            // profile_pic is the one optional field of a tagged
                                            // user and gives an empty string when absent. name,
                                            // email and mobile still throw if absent.
                                            userDetailModel.setProfile_pic_url(taggedUserObject.optString("profile_pic"));
                                            userDetailModel.setMobile(taggedUserObject.getString("mobile"));
                                            taggedPeoplesModel.setTaggedUser(userDetailModel);
                                        }
                                        taggedPeoplesList.add(taggedPeoplesModel);
                                    }
                                    // The tagged list is attached only when the array had entries.
                                    triptypeAlldata.setTaggedPeoplesModels(taggedPeoplesList);
                                }
                            }
                            // Customize plans are read whether or not the trip has tagged people.
                            if (jsonObject.has("customize_plans") && !jsonObject.isNull("customize_plans")) {
                                // Plans keep the order the server sends them. As with tagged
                                // people, an empty array leaves the setter uncalled.
                                JSONArray customizePlansArray = jsonObject.getJSONArray("customize_plans");
                                if (customizePlansArray.length() > 0) {
                                    ArrayList<CustomizePlansBean> customizePlansList = new ArrayList<>();
                                    for (int c = 0; c < customizePlansArray.length(); c++) {
                                        JSONObject planObject = customizePlansArray.getJSONObject(c);
                                        CustomizePlansBean customizePlansBean = new CustomizePlansBean();
                                        // Every plan field is read with getString and is required.
                                        // Numbers arrive as their text, so a latitude of 12.5 is
                                        // stored as "12.5".
                                        customizePlansBean.setId(planObject.getString("id"));
                                        customizePlansBean.setUser_id(planObject.getString("user_id"));
                                        customizePlansBean.setTrip_id(planObject.getString("trip_id"));
                                        customizePlansBean.setDate_time(planObject.getString("date_time"));
                                        customizePlansBean.setLocation(planObject.getString("location"));
                                        customizePlansBean.setParent_id(planObject.getString("parent_id"));
                                        customizePlansBean.setIs_customize(planObject.getString("is_customize"));
                                        customizePlansBean.setLatitude(planObject.getString("latitude"));
                                        customizePlansBean.setLongitude(planObject.getString("longitude"));
                                        customizePlansBean.setTime(planObject.getString("time"));
                                        customizePlansList.add(customizePlansBean);
                                    }
                                    triptypeAlldata.setCustomizePlansBeanList(customizePlansList);
                                }
                            }
                            // The trip is attached only after all of its parts parse. If tagged
                            // people or plans throw, this line is not reached and the holder is
                            // not appended either. Only the setter for the matched branch is
                            // called, so each holder carries one typed payload next to its
                            // object_type.
                            exploreobjectData.setTripAllData(triptypeAlldata);

                        } else if (jsonObject.getString("object_type").equalsIgnoreCase("memory")) {

                            // Memory branch. Like trips, most top-level keys are required and are
                            // read outside any local try, including post_text, location, lat, lng,
                            // time and "hastag".
                            MemoryAllData memoryTypeAlldata = new MemoryAllData();
                            memoryTypeAlldata.setId(jsonObject.getString("id"));
                            memoryTypeAlldata.setUser_id(jsonObject.getString("user_id"));
                            memoryTypeAlldata.setTrip_id(jsonObject.getString("trip_id"));
                            memoryTypeAlldata.setPost_text(jsonObject.getString("post_text"));
                            memoryTypeAlldata.setLocation(jsonObject.getString("location"));
                            memoryTypeAlldata.setLat(jsonObject.getString("lat"));
                            memoryTypeAlldata.setLng(jsonObject.getString("lng"));
                            memoryTypeAlldata.setTime(jsonObject.getString("time"));
                            memoryTypeAlldata.setHastag(jsonObject.getString("hastag"));
                            // country_code and the country name are optional and give empty
                            // strings when absent. The name comes from the key "country".
                            memoryTypeAlldata.setCountry_code(jsonObject.optString("country_code"));
                            memoryTypeAlldata.setCountryname(jsonObject.optString("country"));
                            memoryTypeAlldata.setFligh_high_count(jsonObject.getString("fligh_high_count"));
                            memoryTypeAlldata.setComment_count(jsonObject.getString("comment_count"));
                            memoryTypeAlldata.setIs_liked_count(jsonObject.getString("is_liked_count"));

                            // The same liker parsing as for trips, attached to the memory data. A
                            // failure drops only this memory's liker list.
                            try {
                                if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                                    JSONArray userBeanNewUserJsonArray = jsonObject.getJSONArray("fligh_high_latest_user");
                                    if (userBeanNewUserJsonArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                        for (int u = 0; u < userBeanNewUserJsonArray.length(); u++) {
                                            JSONObject userbeanObject = userBeanNewUserJsonArray.getJSONObject(u);
                                            UserBeanNewUser userBean = new UserBeanNewUser();
                                            userBean.setId(userbeanObject.optInt("id"));
                                            userBean.setName(userbeanObject.getString("name"));
                                            userBean.setEmail(userbeanObject.getString("email"));
                                            userBean.setCountryCode(userbeanObject.optInt("country_code"));
                                            userBean.setMobile(userbeanObject.getString("mobile"));
                                            userBean.setEmailVerifiedAt(userbeanObject.getString("email_verified_at"));
                                            userBean.setProfilePic(userbeanObject.getString("profile_pic"));
                                            userBean.setDob(userbeanObject.getString("dob"));
                                            userBean.setGender(userbeanObject.getString("gender"));
                                            userBean.setApiToken(userbeanObject.optString("api_token"));
                                            userBean.setCountry(userbeanObject.getString("country"));
                                            userBean.setState(userbeanObject.getString("state"));
                                            userBean.setCity(userbeanObject.getString("city"));
                                            userBean.setTime(userbeanObject.getString("time"));
                                            userBean.setFcmToken(userbeanObject.getString("fcm_token"));
                                            userBean.setLat(userbeanObject.getString("lat"));
                                            userBean.setLng(userbeanObject.getString("lng"));
                                            userBean.setCreatedAt(userbeanObject.getString("created_at"));
                                            userBean.setUpdatedAt(userbeanObject.getString("updated_at"));
                                            userBean.setDeletedAt(userbeanObject.getString("deleted_at"));
                                            userBean.setPrivacySettingStatus(userbeanObject.getString("privacy_setting_status"));
                                            userBean.setGoogleId(userbeanObject.getString("google_id"));
                                            userBean.setFacebookId(userbeanObject.getString("facebook_id"));
                                            userBean.setBlogger(userbeanObject.getString("Blogger"));
                                            userBean.setVerifyStatus(userbeanObject.optInt("verify_status"));
                                            userBean.setWebsiteName(userbeanObject.getString("website_name"));
                                            userBean.setMobileVerified(userbeanObject.optInt("mobile_verified"));
                                            userBean.setDeviceType(userbeanObject.getString("device_type"));

                                            userBeanNewUserList.add(userBean);
                                        }
                                        memoryTypeAlldata.setUserBeanNewUserList(userBeanNewUserList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Commenters for the memory, with the same all-or-nothing rule and the
                            // same seven required target-id keys on every comment.
                            try {
                                if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("latest_commented_user");
                                    if (jsonArray1.length() > 0) {
                                        ArrayList<LatestCommentedUser> latestCommentedUser1Beans = new ArrayList<>();
                                        for (int s = 0; s < jsonArray1.length(); s++) {
                                            JSONObject geofenceJsonObject = jsonArray1.getJSONObject(s);
                                            LatestCommentedUser latestcommentedUser = new LatestCommentedUser();
                                            latestcommentedUser.setId(geofenceJsonObject.getInt("id"));
                                            latestcommentedUser.setMemoryId(geofenceJsonObject.getString("memory_id"));
                                            latestcommentedUser.setTripId(geofenceJsonObject.getString("trip_id"));
                                            latestcommentedUser.setUserSouvenirId(geofenceJsonObject.getString("user_souvenir_id"));
                                            latestcommentedUser.setUserVisaId(geofenceJsonObject.getString("user_visa_id"));
                                            latestcommentedUser.setHangoutMemoryId(geofenceJsonObject.getString("hangout_memory_id"));
                                            latestcommentedUser.setPingId(geofenceJsonObject.getString("ping_id"));
                                            latestcommentedUser.setHangoutId(geofenceJsonObject.getString("hangout_id"));
                                            latestcommentedUser.setUserId(geofenceJsonObject.getInt("user_id"));
                                            latestcommentedUser.setComment(geofenceJsonObject.getString("comment"));
                                            latestcommentedUser.setType(geofenceJsonObject.getString("type"));
                                            latestcommentedUser.setTime(geofenceJsonObject.getString("time"));

                                            if (geofenceJsonObject.has("user") && !geofenceJsonObject.isNull("user")) {
                                                JSONObject userJsonObject = geofenceJsonObject.getJSONObject("user");
                                                UserBeanNewUser userBean = new UserBeanNewUser();
                                                userBean.setId(userJsonObject.optInt("id"));
                                                userBean.setName(userJsonObject.getString("name"));
                                                userBean.setEmail(userJsonObject.getString("email"));
                                                userBean.setCountryCode(userJsonObject.optInt("country_code"));
                                                userBean.setMobile(userJsonObject.getString("mobile"));
                                                userBean.setEmailVerifiedAt(userJsonObject.getString("email_verified_at"));
                                                userBean.setProfilePic(userJsonObject.getString("profile_pic"));
                                                userBean.setDob(userJsonObject.getString("dob"));
                                                userBean.setGender(userJsonObject.getString("gender"));
                                                userBean.setApiToken(userJsonObject.optString("api_token"));
                                                userBean.setCountry(userJsonObject.getString("country"));
                                                userBean.setState(userJsonObject.getString("state"));
                                                userBean.setCity(userJsonObject.getString("city"));
                                                userBean.setTime(userJsonObject.getString("time"));
                                                userBean.setFcmToken(userJsonObject.getString("fcm_token"));
                                                userBean.setLat(userJsonObject.getString("lat"));
                                                userBean.setLng(userJsonObject.getString("lng"));
                                                userBean.setCreatedAt(userJsonObject.getString("created_at"));
                                                userBean.setUpdatedAt(userJsonObject.getString("updated_at"));
                                                userBean.setDeletedAt(userJsonObject.getString("deleted_at"));
                                                userBean.setPrivacySettingStatus(userJsonObject.getString("privacy_setting_status"));
                                                userBean.setGoogleId(userJsonObject.getString("google_id"));
                                                userBean.setFacebookId(userJsonObject.getString("facebook_id"));
                                                userBean.setBlogger(userJsonObject.getString("Blogger"));
                                                userBean.setVerifyStatus(userJsonObject.optInt("verify_status"));
                                                userBean.setWebsiteName(userJsonObject.getString("website_name"));
                                                userBean.setMobileVerified(userJsonObject.optInt("mobile_verified"));
                                                userBean.setDeviceType(userJsonObject.getString("device_type"));
                                                latestcommentedUser.setUser(userBean);
                                            }
                                            latestCommentedUser1Beans.add(latestcommentedUser);
                                        }
                                        memoryTypeAlldata.setLatestCommentedUserList(latestCommentedUser1Beans);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The linked trip is optional. When present it becomes a Trip model
                            // whose id and user_id are read as integers, while TripAllData in the
                            // trips branch keeps the same ids as text.
                            if (jsonObject.has("trip") && !jsonObject.isNull("trip")) {
                                JSONObject tripJsonObject = jsonObject.getJSONObject("trip");
                                Trip tripBean = new Trip();
                                tripBean.setId(tripJsonObject.getInt("id"));
                                tripBean.setUser_id(tripJsonObject.getInt("user_id"));
                                tripBean.setTitle(tripJsonObject.getString("title"));
                                // Here trip_category is optional and numeric, while in the trips
                                // branch it is required and read as text. Example: a nested trip
                                // with "trip_category": null leaves the setter uncalled instead of
                                // throwing.
                                if (tripJsonObject.has("trip_category") && !tripJsonObject.isNull("trip_category")) {
                                    tripBean.setTrip_category(tripJsonObject.getInt("trip_category"));
                                }
                                tripBean.setCover_img(tripJsonObject.getString("cover_img"));
                                tripBean.setStart_location(tripJsonObject.getString("start_location"));
                                tripBean.setEnd_location(tripJsonObject.getString("end_location"));
                                tripBean.setStart_lat(tripJsonObject.getString("start_lat"));
                                tripBean.setStart_lng(tripJsonObject.getString("start_lng"));
                                tripBean.setEnd_lat(tripJsonObject.getString("end_lat"));
                                tripBean.setEnd_lng(tripJsonObject.getString("end_lng"));
                                tripBean.setCity(tripJsonObject.getString("city"));
                                tripBean.setState(tripJsonObject.getString("state"));
                                tripBean.setCountry(tripJsonObject.getString("country"));
                                tripBean.setStart_time(tripJsonObject.getString("start_time"));
                                tripBean.setEnd_time(tripJsonObject.getString("end_time"));
                                memoryTypeAlldata.setTrip(tripBean);
                            }
                            // The memory owner is a com.fenlazo.dralevio.Model.UserBean, written
                            // with its full name because the simple name UserBean refers to the
                            // Bean package type imported at the top.
                            if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                JSONObject userJsonObject = jsonObject.getJSONObject("user");
                                com.fenlazo.dralevio.Model.UserBean userBean = new com.fenlazo.dralevio.Model.UserBean();
                                userBean.setId(userJsonObject.getString("id"));
                                userBean.setName(userJsonObject.getString("name"));
                                userBean.setEmail(userJsonObject.getString("email"));
                                userBean.setProfile_pic(userJsonObject.getString("profile_pic"));
                                memoryTypeAlldata.setUserBean(userBean);
                            }

                            // Attachments are read from "memory_doc", singular, while the
                            // hangout-memory branch reads "memory_docs". There is no local try, so
                            // a document lacking "file_type" ends the whole loop.
                            if (jsonObject.has("memory_doc") && !jsonObject.isNull("memory_doc")) {
                                JSONArray memoryDocArray = jsonObject.getJSONArray("memory_doc");
                                if (memoryDocArray.length() > 0) {

                                    ArrayList<MemoryDocBean> memoryDocBeanArrayList = new ArrayList<>();
                                    for (int m = 0; m < memoryDocArray.length(); m++) {
                                        JSONObject memoryJsonobject = memoryDocArray.getJSONObject(m);
                                        MemoryDocBean memoryDocBean = new MemoryDocBean();
                                        memoryDocBean.setId(memoryJsonobject.getString("id"));
                                        memoryDocBean.setUser_id(memoryJsonobject.getString("user_id"));
                                        memoryDocBean.setTrip_id(memoryJsonobject.getString("trip_id"));
                                        memoryDocBean.setMemory_id(memoryJsonobject.getString("memory_id"));
                                        memoryDocBean.setExperience_id(memoryJsonobject.getString("experience_id"));
                                        memoryDocBean.setFile(memoryJsonobject.getString("file"));
                                        memoryDocBean.setFile_type(memoryJsonobject.getString("file_type"));
                                        memoryDocBean.setTime(memoryJsonobject.getString("time"));
                                        memoryDocBeanArrayList.add(memoryDocBean);
                                    }
                                    // Documents keep array order, and an empty array attaches
                                    // nothing.
                                    memoryTypeAlldata.setMemoryDocBeanList(memoryDocBeanArrayList);
                                }
                            }
                            // The memory holder is finished here. The trip, owner and document
                            // blocks above all throw past this line on failure, so a memory that
                            // fails there is not appended.
                            exploreobjectData.setMemoryAllData(memoryTypeAlldata);


                        } else if (jsonObject.getString("object_type").equalsIgnoreCase("hangout")) {

                            // Hangout branch. The top-level item is itself the hangout, so its
                            // fields go into a HangoutBean, and the HangoutAllData wrapper
                            // receives that bean plus the owner.
                            HangoutAllData hangoutType1Alldata = new HangoutAllData();
                            String str = jsonObject.toString();

                            // The HangoutBean collects the scalar fields, the likers, the
                            // commenters and the tags. It is handed to the wrapper only after all
                            // of them are read.
                            HangoutBean hangoutBean = new HangoutBean();
                            hangoutBean.setId(jsonObject.getString("id"));
                            hangoutBean.setUser_id(jsonObject.getString("user_id"));
                            hangoutBean.setTitle(jsonObject.getString("title"));
                            hangoutBean.setCover_image(jsonObject.getString("cover_image"));
                            hangoutBean.setLocation_address(jsonObject.getString("location_address"));
                            hangoutBean.setLatitude(jsonObject.getString("latitude"));
                            hangoutBean.setLongitude(jsonObject.getString("longitude"));
                            hangoutBean.setPlace_id(jsonObject.getString("place_id"));
                            hangoutBean.setDatetime(jsonObject.getString("datetime"));
                            hangoutBean.setTime(jsonObject.getString("time"));
                            // The counter keys are mapped across. The value of "like_count" goes
                            // into the fligh-high counter and "is_liked_count" goes into
                            // like_count. Example: {"like_count":7,"is_liked_count":1} stores "7"
                            // through setFligh_high_count and "1" through setLike_count.
                            hangoutBean.setFligh_high_count(jsonObject.getString("like_count"));
                            hangoutBean.setComment_count(jsonObject.getString("comment_count"));
                            hangoutBean.setLike_count(jsonObject.getString("is_liked_count"));

                            // Likers and commenters for a hangout attach to the HangoutBean,
                            // unlike trips, memories, messages and muses, where they attach to the
                            // type's own data object.
                            try {
                                if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                                    JSONArray userBeanNewUserJsonArray = jsonObject.getJSONArray("fligh_high_latest_user");
                                    if (userBeanNewUserJsonArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                        for (int u = 0; u < userBeanNewUserJsonArray.length(); u++) {
                                            JSONObject userbeanObject = userBeanNewUserJsonArray.getJSONObject(u);
                                            UserBeanNewUser userBean = new UserBeanNewUser();
                                            userBean.setId(userbeanObject.optInt("id"));
                                            userBean.setName(userbeanObject.getString("name"));
                                            userBean.setEmail(userbeanObject.getString("email"));
                                            userBean.setCountryCode(userbeanObject.optInt("country_code"));
                                            userBean.setMobile(userbeanObject.getString("mobile"));
                                            userBean.setEmailVerifiedAt(userbeanObject.getString("email_verified_at"));
                                            userBean.setProfilePic(userbeanObject.getString("profile_pic"));
                                            userBean.setDob(userbeanObject.getString("dob"));
                                            userBean.setGender(userbeanObject.getString("gender"));
                                            userBean.setApiToken(userbeanObject.optString("api_token"));
                                            userBean.setCountry(userbeanObject.getString("country"));
                                            userBean.setState(userbeanObject.getString("state"));
                                            userBean.setCity(userbeanObject.getString("city"));
                                            userBean.setTime(userbeanObject.getString("time"));
                                            userBean.setFcmToken(userbeanObject.getString("fcm_token"));
                                            userBean.setLat(userbeanObject.getString("lat"));
                                            userBean.setLng(userbeanObject.getString("lng"));
                                            userBean.setCreatedAt(userbeanObject.getString("created_at"));
                                            userBean.setUpdatedAt(userbeanObject.getString("updated_at"));
                                            userBean.setDeletedAt(userbeanObject.getString("deleted_at"));
                                            userBean.setPrivacySettingStatus(userbeanObject.getString("privacy_setting_status"));
                                            userBean.setGoogleId(userbeanObject.getString("google_id"));
                                            userBean.setFacebookId(userbeanObject.getString("facebook_id"));
                                            userBean.setBlogger(userbeanObject.getString("Blogger"));
                                            userBean.setVerifyStatus(userbeanObject.optInt("verify_status"));
                                            userBean.setWebsiteName(userbeanObject.getString("website_name"));
                                            userBean.setMobileVerified(userbeanObject.optInt("mobile_verified"));
                                            userBean.setDeviceType(userbeanObject.getString("device_type"));

                                            userBeanNewUserList.add(userBean);
                                        }
                                        hangoutBean.setUserBeanNewUserList(userBeanNewUserList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Comments for the hangout. Because this block has its own try, a bad
                            // comment leaves the hangout with its likers but no commenters.
                            try {
                                if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("latest_commented_user");
                                    if (jsonArray1.length() > 0) {

                                        ArrayList<LatestCommentedUser> latestCommentedUser1Beans = new ArrayList<>();
                                        for (int s = 0; s < jsonArray1.length(); s++) {

                                            JSONObject geofenceJsonObject = jsonArray1.getJSONObject(s);
                                            LatestCommentedUser latestcommentedUser = new LatestCommentedUser();
                                            latestcommentedUser.setId(geofenceJsonObject.getInt("id"));
                                            latestcommentedUser.setMemoryId(geofenceJsonObject.getString("memory_id"));
                                            latestcommentedUser.setTripId(geofenceJsonObject.getString("trip_id"));
                                            latestcommentedUser.setUserSouvenirId(geofenceJsonObject.getString("user_souvenir_id"));
                                            latestcommentedUser.setUserVisaId(geofenceJsonObject.getString("user_visa_id"));
                                            latestcommentedUser.setHangoutMemoryId(geofenceJsonObject.getString("hangout_memory_id"));
                                            latestcommentedUser.setPingId(geofenceJsonObject.getString("ping_id"));
                                            latestcommentedUser.setHangoutId(geofenceJsonObject.getString("hangout_id"));
                                            latestcommentedUser.setUserId(geofenceJsonObject.getInt("user_id"));
                                            latestcommentedUser.setComment(geofenceJsonObject.getString("comment"));
                                            latestcommentedUser.setType(geofenceJsonObject.getString("type"));
                                            latestcommentedUser.setTime(geofenceJsonObject.getString("time"));

                                            if (geofenceJsonObject.has("user") && !geofenceJsonObject.isNull("user")) {
                                                JSONObject userJsonObject = geofenceJsonObject.getJSONObject("user");
                                                UserBeanNewUser userBean = new UserBeanNewUser();
                                                userBean.setId(userJsonObject.optInt("id"));
                                                userBean.setName(userJsonObject.getString("name"));
                                                userBean.setEmail(userJsonObject.getString("email"));
                                                userBean.setCountryCode(userJsonObject.optInt("country_code"));
                                                userBean.setMobile(userJsonObject.getString("mobile"));
                                                userBean.setEmailVerifiedAt(userJsonObject.getString("email_verified_at"));
                                                userBean.setProfilePic(userJsonObject.getString("profile_pic"));
                                                userBean.setDob(userJsonObject.getString("dob"));
                                                userBean.setGender(userJsonObject.getString("gender"));
                                                userBean.setApiToken(userJsonObject.optString("api_token"));
                                                userBean.setCountry(userJsonObject.getString("country"));
                                                userBean.setState(userJsonObject.getString("state"));
                                                userBean.setCity(userJsonObject.getString("city"));
                                                userBean.setTime(userJsonObject.getString("time"));
                                                userBean.setFcmToken(userJsonObject.getString("fcm_token"));
                                                userBean.setLat(userJsonObject.getString("lat"));
                                                userBean.setLng(userJsonObject.getString("lng"));
                                                userBean.setCreatedAt(userJsonObject.getString("created_at"));
                                                userBean.setUpdatedAt(userJsonObject.getString("updated_at"));
                                                userBean.setDeletedAt(userJsonObject.getString("deleted_at"));
                                                userBean.setPrivacySettingStatus(userJsonObject.getString("privacy_setting_status"));
                                                userBean.setGoogleId(userJsonObject.getString("google_id"));
                                                userBean.setFacebookId(userJsonObject.getString("facebook_id"));
                                                userBean.setBlogger(userJsonObject.getString("Blogger"));
                                                userBean.setVerifyStatus(userJsonObject.optInt("verify_status"));
                                                userBean.setWebsiteName(userJsonObject.getString("website_name"));
                                                userBean.setMobileVerified(userJsonObject.optInt("mobile_verified"));
                                                userBean.setDeviceType(userJsonObject.getString("device_type"));
                                                latestcommentedUser.setUser(userBean);
                                            }
                                            latestCommentedUser1Beans.add(latestcommentedUser);
                                        }
                                        hangoutBean.setLatestCommentedUserList(latestCommentedUser1Beans);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Unlike the other optional lists, "tags" is read without a presence
                            // check and outside any local try. A hangout without a "tags" key, or
                            // with "tags": null, throws and ends the loop for this element and all
                            // later ones.
                            JSONArray hangoutTagsArray = jsonObject.getJSONArray("tags");
                            // An empty tags array leaves the tag list unset.
                            if (hangoutTagsArray.length() > 0) {
                                ArrayList<HangoutTags> tagsModelList = new ArrayList<>();
                                for (int t = 0; t < hangoutTagsArray.length(); t++) {
                                    JSONObject tagObject1 = hangoutTagsArray.getJSONObject(t);
                                    HangoutTags hangoutTag = new HangoutTags();
                                    // id and friend_id are required on every tag.
                                    hangoutTag.setId(tagObject1.getString("id"));
                                    hangoutTag.setFriend_id(tagObject1.getString("friend_id"));

                                    // The friend is optional. Without it the tag keeps only its id
                                    // and friend_id, and "hangout_id" is not read at all, so a tag
                                    // with no friend may also lack "hangout_id" without error.
                                    if (tagObject1.has("friend") && !tagObject1.isNull("friend")) {
                                        JSONObject friend = tagObject1.getJSONObject("friend");
                                        UserBean userBean1 = new UserBean();
                                        userBean1.setId(friend.getString("id"));
                                        userBean1.setName(friend.getString("name"));
                                        userBean1.setProfile_pic(friend.getString("profile_pic"));
                                        hangoutTag.setUserBean(userBean1);
                                        hangoutTag.setHangout_id(tagObject1.getString("hangout_id"));
                                    }
                                    tagsModelList.add(hangoutTag);
                                }
                                hangoutBean.setTagsList(tagsModelList);
                            }
                            // The bean is set on the wrapper after its tag list, likers and
                            // commenters are in place.
                            hangoutType1Alldata.setHangoutBean(hangoutBean);

                            // The owner is optional but becomes a four-field Bean.UserBean whose
                            // fields are all required once "user" exists. There is no local try
                            // around it.
                            if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                JSONObject userJsonObject = jsonObject.getJSONObject("user");
                                String st_hangout = userJsonObject.toString();
                                UserBean userBean = new UserBean();
                                userBean.setId(userJsonObject.getString("id"));
                                userBean.setName(userJsonObject.getString("name"));
                                userBean.setEmail(userJsonObject.getString("email"));
                                userBean.setProfile_pic(userJsonObject.getString("profile_pic"));
                                hangoutType1Alldata.setUserBean(userBean);
                            }

                            // The hangout holder is finished. A failed tag or owner read above
                            // never reaches this line.
                            exploreobjectData.setHangoutAllData(hangoutType1Alldata);


                        } else if (jsonObject.getString("object_type").equalsIgnoreCase("hangout_memory")) {
                            // Hangout-memory branch. Its own fields are read from the top level,
                            // while the nested "hangout" object fills a separate HangoutBean
                            // stored on the same holder.
                            HangoutMemoryAllData hangoutMemoryTypeAlldata = new HangoutMemoryAllData();
                            hangoutMemoryTypeAlldata.setId(jsonObject.getString("id"));
                            hangoutMemoryTypeAlldata.setUser_id(jsonObject.getString("user_id"));
                            hangoutMemoryTypeAlldata.setHangout_id(jsonObject.getString("hangout_id"));
                            hangoutMemoryTypeAlldata.setPost_text(jsonObject.getString("post_text"));
                            hangoutMemoryTypeAlldata.setLocation_address(jsonObject.getString("location_address"));
                            hangoutMemoryTypeAlldata.setLatitude(jsonObject.getString("latitude"));
                            hangoutMemoryTypeAlldata.setLongitude(jsonObject.getString("longitude"));
                            hangoutMemoryTypeAlldata.setTime(jsonObject.getString("time"));
                            // "mylikes_count" feeds setMy_like_count and "likes_count" feeds
                            // setLikes_count. Both are required, as is "comment_count".
                            hangoutMemoryTypeAlldata.setMy_like_count(jsonObject.getString("mylikes_count"));
                            hangoutMemoryTypeAlldata.setLikes_count(jsonObject.getString("likes_count"));
                            hangoutMemoryTypeAlldata.setComment_count(jsonObject.getString("comment_count"));

                            // The nested hangout is required. getJSONObject throws if "hangout" is
                            // absent or null, and that ends the loop.
                            JSONObject hangoutObject = jsonObject.getJSONObject("hangout");
                            String strhanout = hangoutObject.toString();
                            HangoutBean hangoutBean = new HangoutBean();
                            // The nested hangout gets the same fields as the top-level hangout
                            // branch except "time". It also uses the same counter mapping:
                            // like_count goes into the fligh-high counter and is_liked_count goes
                            // into like_count.
                            hangoutBean.setId(hangoutObject.getString("id"));
                            hangoutBean.setUser_id(hangoutObject.getString("user_id"));
                            hangoutBean.setTitle(hangoutObject.getString("title"));
                            hangoutBean.setCover_image(hangoutObject.getString("cover_image"));
                            hangoutBean.setLocation_address(hangoutObject.getString("location_address"));
                            hangoutBean.setLatitude(hangoutObject.getString("latitude"));
                            hangoutBean.setLongitude(hangoutObject.getString("longitude"));
                            hangoutBean.setPlace_id(hangoutObject.getString("place_id"));
                            hangoutBean.setDatetime(hangoutObject.getString("datetime"));
                            hangoutBean.setFligh_high_count(hangoutObject.getString("like_count"));
                            hangoutBean.setComment_count(hangoutObject.getString("comment_count"));
                            hangoutBean.setLike_count(hangoutObject.getString("is_liked_count"));

                            // liked and commented users come from the memory item, not from the nested hangout
                            try {
                                // These lists land on the nested hangout's bean, so code that
                                // reads a hangout memory finds its likers and commenters through
                                // its HangoutBean, not on HangoutMemoryAllData.
                                if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                                    JSONArray userBeanNewUserJsonArray = jsonObject.getJSONArray("fligh_high_latest_user");
                                    if (userBeanNewUserJsonArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                        for (int u = 0; u < userBeanNewUserJsonArray.length(); u++) {
                                            JSONObject userbeanObject = userBeanNewUserJsonArray.getJSONObject(u);
                                            UserBeanNewUser userBean = new UserBeanNewUser();
                                            userBean.setId(userbeanObject.optInt("id"));
                                            userBean.setName(userbeanObject.getString("name"));
                                            userBean.setEmail(userbeanObject.getString("email"));
                                            userBean.setCountryCode(userbeanObject.optInt("country_code"));
                                            userBean.setMobile(userbeanObject.getString("mobile"));
                                            userBean.setEmailVerifiedAt(userbeanObject.getString("email_verified_at"));
                                            userBean.setProfilePic(userbeanObject.getString("profile_pic"));
                                            userBean.setDob(userbeanObject.getString("dob"));
                                            userBean.setGender(userbeanObject.getString("gender"));
                                            userBean.setApiToken(userbeanObject.optString("api_token"));
                                            userBean.setCountry(userbeanObject.getString("country"));
                                            userBean.setState(userbeanObject.getString("state"));
                                            userBean.setCity(userbeanObject.getString("city"));
                                            userBean.setTime(userbeanObject.getString("time"));
                                            userBean.setFcmToken(userbeanObject.getString("fcm_token"));
                                            userBean.setLat(userbeanObject.getString("lat"));
                                            userBean.setLng(userbeanObject.getString("lng"));
                                            userBean.setCreatedAt(userbeanObject.getString("created_at"));
                                            userBean.setUpdatedAt(userbeanObject.getString("updated_at"));
                                            userBean.setDeletedAt(userbeanObject.getString("deleted_at"));
                                            userBean.setPrivacySettingStatus(userbeanObject.getString("privacy_setting_status"));
                                            userBean.setGoogleId(userbeanObject.getString("google_id"));
                                            userBean.setFacebookId(userbeanObject.getString("facebook_id"));
                                            userBean.setBlogger(userbeanObject.getString("Blogger"));
                                            userBean.setVerifyStatus(userbeanObject.optInt("verify_status"));
                                            userBean.setWebsiteName(userbeanObject.getString("website_name"));
                                            userBean.setMobileVerified(userbeanObject.optInt("mobile_verified"));
                                            userBean.setDeviceType(userbeanObject.getString("device_type"));

                                            userBeanNewUserList.add(userBean);
                                        }
                                        hangoutBean.setUserBeanNewUserList(userBeanNewUserList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Commenters in their own try. A failure drops only the commenter list
                            // and leaves the liker list in place.
                            try {
                                if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("latest_commented_user");
                                    if (jsonArray1.length() > 0) {
                                        ArrayList<LatestCommentedUser> latestCommentedUser1Beans = new ArrayList<>();
                                        for (int s = 0; s < jsonArray1.length(); s++) {
                                            JSONObject geofenceJsonObject = jsonArray1.getJSONObject(s);
                                            LatestCommentedUser latestcommentedUser = new LatestCommentedUser();
                                            latestcommentedUser.setId(geofenceJsonObject.getInt("id"));
                                            latestcommentedUser.setMemoryId(geofenceJsonObject.getString("memory_id"));
                                            latestcommentedUser.setTripId(geofenceJsonObject.getString("trip_id"));
                                            latestcommentedUser.setUserSouvenirId(geofenceJsonObject.getString("user_souvenir_id"));
                                            latestcommentedUser.setUserVisaId(geofenceJsonObject.getString("user_visa_id"));
                                            latestcommentedUser.setHangoutMemoryId(geofenceJsonObject.getString("hangout_memory_id"));
                                            latestcommentedUser.setPingId(geofenceJsonObject.getString("ping_id"));
                                            latestcommentedUser.setHangoutId(geofenceJsonObject.getString("hangout_id"));
                                            latestcommentedUser.setUserId(geofenceJsonObject.getInt("user_id"));
                                            latestcommentedUser.setComment(geofenceJsonObject.getString("comment"));
                                            latestcommentedUser.setType(geofenceJsonObject.getString("type"));
                                            latestcommentedUser.setTime(geofenceJsonObject.getString("time"));

                                            if (geofenceJsonObject.has("user") && !geofenceJsonObject.isNull("user")) {
                                                JSONObject userJsonObject = geofenceJsonObject.getJSONObject("user");
                                                UserBeanNewUser userBean = new UserBeanNewUser();
                                                userBean.setId(userJsonObject.optInt("id"));
                                                userBean.setName(userJsonObject.getString("name"));
                                                userBean.setEmail(userJsonObject.getString("email"));
                                                userBean.setCountryCode(userJsonObject.optInt("country_code"));
                                                userBean.setMobile(userJsonObject.getString("mobile"));
                                                userBean.setEmailVerifiedAt(userJsonObject.getString("email_verified_at"));
                                                userBean.setProfilePic(userJsonObject.getString("profile_pic"));
                                                userBean.setDob(userJsonObject.getString("dob"));
                                                userBean.setGender(userJsonObject.getString("gender"));
                                                userBean.setApiToken(userJsonObject.optString("api_token"));
                                                userBean.setCountry(userJsonObject.getString("country"));
                                                userBean.setState(userJsonObject.getString("state"));
                                                userBean.setCity(userJsonObject.getString("city"));
                                                userBean.setTime(userJsonObject.getString("time"));
                                                userBean.setFcmToken(userJsonObject.getString("fcm_token"));
                                                userBean.setLat(userJsonObject.getString("lat"));
                                                userBean.setLng(userJsonObject.getString("lng"));
                                                userBean.setCreatedAt(userJsonObject.getString("created_at"));
                                                userBean.setUpdatedAt(userJsonObject.getString("updated_at"));
                                                userBean.setDeletedAt(userJsonObject.getString("deleted_at"));
                                                userBean.setPrivacySettingStatus(userJsonObject.getString("privacy_setting_status"));
                                                userBean.setGoogleId(userJsonObject.getString("google_id"));
                                                userBean.setFacebookId(userJsonObject.getString("facebook_id"));
                                                userBean.setBlogger(userJsonObject.getString("Blogger"));
                                                userBean.setVerifyStatus(userJsonObject.optInt("verify_status"));
                                                userBean.setWebsiteName(userJsonObject.getString("website_name"));
                                                userBean.setMobileVerified(userJsonObject.optInt("mobile_verified"));
                                                userBean.setDeviceType(userJsonObject.getString("device_type"));
                                                latestcommentedUser.setUser(userBean);
                                            }
                                            latestCommentedUser1Beans.add(latestcommentedUser);
                                        }
                                        hangoutBean.setLatestCommentedUserList(latestCommentedUser1Beans);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Tags come from the nested hangout object, unlike the liker and
                            // commenter lists. As in the hangout branch, the key is required and
                            // has no local try.
                            JSONArray hangoutTagsArray = hangoutObject.getJSONArray("tags");
                            if (hangoutTagsArray.length() > 0) {
                                ArrayList<HangoutTags> tagsModelList = new ArrayList<>();
                                for (int t = 0; t < hangoutTagsArray.length(); t++) {
                                    JSONObject tagObject1 = hangoutTagsArray.getJSONObject(t);
                                    HangoutTags hangoutTag = new HangoutTags();
                                    hangoutTag.setId(tagObject1.getString("id"));
                                    hangoutTag.setFriend_id(tagObject1.getString("friend_id"));

                                    if (tagObject1.has("friend") && !tagObject1.isNull("friend")) {
                                        JSONObject friend = tagObject1.getJSONObject("friend");
                                        UserBean userBean1 = new UserBean();
                                        userBean1.setId(friend.getString("id"));
                                        userBean1.setName(friend.getString("name"));
                                        userBean1.setProfile_pic(friend.getString("profile_pic"));
                                        hangoutTag.setUserBean(userBean1);
                                        // hangout_id is set only when the friend object is
                                        // present, matching the top-level hangout branch.
                                        hangoutTag.setHangout_id(tagObject1.getString("hangout_id"));
                                    }
                                    tagsModelList.add(hangoutTag);
                                }
                                hangoutBean.setTagsList(tagsModelList);
                            }

                            // The bean is attached after tags, likers and commenters, so the
                            // holder never receives a half-filled hangout from this code.
                            hangoutMemoryTypeAlldata.setHangoutBean(hangoutBean);

                            // The owner is read from the outer item, not from the nested hangout,
                            // and follows the same four-required-field rule.
                            if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                JSONObject userJsonObject = jsonObject.getJSONObject("user");
                                String st_hangout = userJsonObject.toString();
                                UserBean userBean = new UserBean();
                                userBean.setId(userJsonObject.getString("id"));
                                userBean.setName(userJsonObject.getString("name"));
                                userBean.setEmail(userJsonObject.getString("email"));
                                userBean.setProfile_pic(userJsonObject.getString("profile_pic"));
                                hangoutMemoryTypeAlldata.setUserBean(userBean);
                            }


                            // Attachments come from "memory_docs", plural, and become
                            // HangoutMemoryDocs, which carry a hangout_memory_id rather than trip
                            // and memory ids.
                            if (jsonObject.has("memory_docs") && !jsonObject.isNull("memory_docs")) {

                                JSONArray memoryDocArray = jsonObject.getJSONArray("memory_docs");
                                if (memoryDocArray.length() > 0) {
                                    ArrayList<HangoutMemoryDocs> hangoutMemoryDocsList = new ArrayList<>();
                                    for (int m = 0; m < memoryDocArray.length(); m++) {
                                        JSONObject memoryJsonobject = memoryDocArray.getJSONObject(m);
                                        HangoutMemoryDocs hangoutmemorydocument = new HangoutMemoryDocs();
                                        // All six document fields are required, and there is no
                                        // local try, so one bad document ends the loop.
                                        hangoutmemorydocument.setId(memoryJsonobject.getString("id"));
                                        hangoutmemorydocument.setHangout_memory_id(memoryJsonobject.getString("hangout_memory_id"));
                                        hangoutmemorydocument.setUser_id(memoryJsonobject.getString("user_id"));
                                        hangoutmemorydocument.setFile(memoryJsonobject.getString("file"));
                                        hangoutmemorydocument.setFile_type(memoryJsonobject.getString("file_type"));
                                        hangoutmemorydocument.setTime(memoryJsonobject.getString("time"));

                                        hangoutMemoryDocsList.add(hangoutmemorydocument);
                                    }
                                    // The list is attached only when the array has entries.
                                    hangoutMemoryTypeAlldata.setHangoutMemoryDocsList(hangoutMemoryDocsList);
                                }
                            }
                            // The hangout-memory holder is complete. Any throw above this line
                            // leaves the element out of feedItems.
                            exploreobjectData.setHangoutMemoryAllData(hangoutMemoryTypeAlldata);

                        } else if (jsonObject.getString("object_type").equalsIgnoreCase("message")) {
                            // Items whose object_type is "message" become PingAllData. The payload
                            // value is "message", not "ping".
                            PingAllData pingTypeAlldata = new PingAllData();
                            pingTypeAlldata.setId(jsonObject.getString("id"));
                            pingTypeAlldata.setUser_id(jsonObject.getString("user_id"));
                            pingTypeAlldata.setMessage(jsonObject.getString("message"));
                            pingTypeAlldata.setTime(jsonObject.getString("time"));
                            pingTypeAlldata.setLat(jsonObject.getString("lat"));
                            pingTypeAlldata.setLng(jsonObject.getString("lng"));
                            pingTypeAlldata.setLocation(jsonObject.getString("location"));
                            // The same counter mapping as hangouts: like_count goes into the
                            // fligh-high counter and is_liked_count goes into like_count.
                            pingTypeAlldata.setFligh_high_count(jsonObject.getString("like_count"));
                            pingTypeAlldata.setComment_count(jsonObject.getString("comment_count"));
                            pingTypeAlldata.setLike_count(jsonObject.getString("is_liked_count"));

                            // type is optional for a message and becomes an empty string when
                            // absent.
                            pingTypeAlldata.setType(jsonObject.optString("type"));

                            // Likers for the message attach to PingAllData itself, with the same
                            // all-or-nothing rule.
                            try {
                                if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                                    JSONArray userBeanNewUserJsonArray = jsonObject.getJSONArray("fligh_high_latest_user");
                                    if (userBeanNewUserJsonArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                        for (int u = 0; u < userBeanNewUserJsonArray.length(); u++) {
                                            JSONObject userbeanObject = userBeanNewUserJsonArray.getJSONObject(u);
                                            UserBeanNewUser userBean = new UserBeanNewUser();
                                            userBean.setId(userbeanObject.optInt("id"));
                                            userBean.setName(userbeanObject.getString("name"));
                                            userBean.setEmail(userbeanObject.getString("email"));
                                            userBean.setCountryCode(userbeanObject.optInt("country_code"));
                                            userBean.setMobile(userbeanObject.getString("mobile"));
                                            userBean.setEmailVerifiedAt(userbeanObject.getString("email_verified_at"));
                                            userBean.setProfilePic(userbeanObject.getString("profile_pic"));
                                            userBean.setDob(userbeanObject.getString("dob"));
                                            userBean.setGender(userbeanObject.getString("gender"));
                                            userBean.setApiToken(userbeanObject.optString("api_token"));
                                            userBean.setCountry(userbeanObject.getString("country"));
                                            userBean.setState(userbeanObject.getString("state"));
                                            userBean.setCity(userbeanObject.getString("city"));
                                            userBean.setTime(userbeanObject.getString("time"));
                                            userBean.setFcmToken(userbeanObject.getString("fcm_token"));
                                            userBean.setLat(userbeanObject.getString("lat"));
                                            userBean.setLng(userbeanObject.getString("lng"));
                                            userBean.setCreatedAt(userbeanObject.getString("created_at"));
                                            userBean.setUpdatedAt(userbeanObject.getString("updated_at"));
                                            userBean.setDeletedAt(userbeanObject.getString("deleted_at"));
                                            userBean.setPrivacySettingStatus(userbeanObject.getString("privacy_setting_status"));
                                            userBean.setGoogleId(userbeanObject.getString("google_id"));
                                            userBean.setFacebookId(userbeanObject.getString("facebook_id"));
                                            userBean.setBlogger(userbeanObject.getString("Blogger"));
                                            userBean.setVerifyStatus(userbeanObject.optInt("verify_status"));
                                            userBean.setWebsiteName(userbeanObject.getString("website_name"));
                                            userBean.setMobileVerified(userbeanObject.optInt("mobile_verified"));
                                            userBean.setDeviceType(userbeanObject.getString("device_type"));

                                            userBeanNewUserList.add(userBean);
                                        }
                                        pingTypeAlldata.setUserBeanNewUserList(userBeanNewUserList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("latest_commented_user");
                                    if (jsonArray1.length() > 0) {
                                        ArrayList<LatestCommentedUser> latestCommentedUser1Beans = new ArrayList<>();
                                        for (int s = 0; s < jsonArray1.length(); s++) {
                                            JSONObject geofenceJsonObject = jsonArray1.getJSONObject(s);
                                            LatestCommentedUser latestcommentedUser = new LatestCommentedUser();
                                            latestcommentedUser.setId(geofenceJsonObject.getInt("id"));
                                            latestcommentedUser.setMemoryId(geofenceJsonObject.getString("memory_id"));
                                            latestcommentedUser.setTripId(geofenceJsonObject.getString("trip_id"));
                                            latestcommentedUser.setUserSouvenirId(geofenceJsonObject.getString("user_souvenir_id"));
                                            latestcommentedUser.setUserVisaId(geofenceJsonObject.getString("user_visa_id"));
                                            latestcommentedUser.setHangoutMemoryId(geofenceJsonObject.getString("hangout_memory_id"));
                                            latestcommentedUser.setPingId(geofenceJsonObject.getString("ping_id"));
                                            latestcommentedUser.setHangoutId(geofenceJsonObject.getString("hangout_id"));
                                            latestcommentedUser.setUserId(geofenceJsonObject.getInt("user_id"));
                                            latestcommentedUser.setComment(geofenceJsonObject.getString("comment"));
                                            latestcommentedUser.setType(geofenceJsonObject.getString("type"));
                                            latestcommentedUser.setTime(geofenceJsonObject.getString("time"));

                                            if (geofenceJsonObject.has("user") && !geofenceJsonObject.isNull("user")) {
                                                JSONObject userJsonObject = geofenceJsonObject.getJSONObject("user");
                                                UserBeanNewUser userBean = new UserBeanNewUser();
                                                userBean.setId(userJsonObject.optInt("id"));
                                                userBean.setName(userJsonObject.getString("name"));
                                                userBean.setEmail(userJsonObject.getString("email"));
                                                userBean.setCountryCode(userJsonObject.optInt("country_code"));
                                                userBean.setMobile(userJsonObject.getString("mobile"));
                                                userBean.setEmailVerifiedAt(userJsonObject.getString("email_verified_at"));
                                                userBean.setProfilePic(userJsonObject.getString("profile_pic"));
                                                userBean.setDob(userJsonObject.getString("dob"));
                                                userBean.setGender(userJsonObject.getString("gender"));
                                                userBean.setApiToken(userJsonObject.optString("api_token"));
                                                userBean.setCountry(userJsonObject.getString("country"));
                                                userBean.setState(userJsonObject.getString("state"));
                                                userBean.setCity(userJsonObject.getString("city"));
                                                userBean.setTime(userJsonObject.getString("time"));
                                                userBean.setFcmToken(userJsonObject.getString("fcm_token"));
                                                userBean.setLat(userJsonObject.getString("lat"));
                                                userBean.setLng(userJsonObject.getString("lng"));
                                                userBean.setCreatedAt(userJsonObject.getString("created_at"));
                                                userBean.setUpdatedAt(userJsonObject.getString("updated_at"));
                                                userBean.setDeletedAt(userJsonObject.getString("deleted_at"));
                                                userBean.setPrivacySettingStatus(userJsonObject.getString("privacy_setting_status"));
                                                userBean.setGoogleId(userJsonObject.getString("google_id"));
                                                userBean.setFacebookId(userJsonObject.getString("facebook_id"));
                                                userBean.setBlogger(userJsonObject.getString("Blogger"));
                                                userBean.setVerifyStatus(userJsonObject.optInt("verify_status"));
                                                userBean.setWebsiteName(userJsonObject.getString("website_name"));
                                                userBean.setMobileVerified(userJsonObject.optInt("mobile_verified"));
                                                userBean.setDeviceType(userJsonObject.getString("device_type"));
                                                latestcommentedUser.setUser(userBean);
                                            }
                                            latestCommentedUser1Beans.add(latestcommentedUser);
                                        }
                                        pingTypeAlldata.setLatestCommentedUserList(latestCommentedUser1Beans);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Here tags have a presence check and their own try. A message with no
                            // tags, null tags or a malformed tag is still kept, only without its
                            // tag list.
                            try {
                                if (jsonObject.has("tags") && !jsonObject.isNull("tags")) {
                                    JSONArray hangoutTagsArray = jsonObject.getJSONArray("tags");
                                    if (hangoutTagsArray.length() > 0) {
                                        ArrayList<HangoutTags> tagsModelList = new ArrayList<>();
                                        for (int t = 0; t < hangoutTagsArray.length(); t++) {
                                            JSONObject tagObject1 = hangoutTagsArray.getJSONObject(t);
                                            HangoutTags hangoutTag = new HangoutTags();
                                            hangoutTag.setId(tagObject1.getString("id"));
                                            hangoutTag.setFriend_id(tagObject1.getString("friend_id"));

                                            if (tagObject1.has("friend") && !tagObject1.isNull("friend")) {
                                                JSONObject friend = tagObject1.getJSONObject("friend");
                                                UserBean userBean1 = new UserBean();
                                                userBean1.setId(friend.getString("id"));
                                                userBean1.setName(friend.getString("name"));
                                                userBean1.setProfile_pic(friend.getString("profile_pic"));
                                                hangoutTag.setUserBean(userBean1);
                                                // The tag's hangout id setter is filled from
                                                // "ping_id", and only when the friend object exists.
                                                // A tag that has a friend but no "ping_id" throws
                                                // and drops the whole tag list.
                                                hangoutTag.setHangout_id(tagObject1.getString("ping_id"));
                                            }
                                            tagsModelList.add(hangoutTag);
                                        }
                                        // The tag list is attached only when every tag parsed and
                                        // the array was not empty.
                                        pingTypeAlldata.setTagsList(tagsModelList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The owner is a four-field Bean.UserBean. Its required fields sit
                            // outside any local try.
                            if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                JSONObject userJsonObject = jsonObject.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(userJsonObject.getString("id"));
                                userBean.setName(userJsonObject.getString("name"));
                                userBean.setEmail(userJsonObject.getString("email"));
                                userBean.setProfile_pic(userJsonObject.getString("profile_pic"));
                                pingTypeAlldata.setUserBean(userBean);
                            }

                            // The message holder is complete. An owner failure above skips this
                            // line and the element.
                            exploreobjectData.setPingAllData(pingTypeAlldata);

                        } else if (jsonObject.getString("object_type").equalsIgnoreCase("muse")) {
                            // Muse branch. Every scalar key read here is required, and the reads
                            // sit outside any local try.
                            MuseAllData museTypeAlldata = new MuseAllData();
                            museTypeAlldata.setId(jsonObject.getString("id"));
                            museTypeAlldata.setUser_id(jsonObject.getString("user_id"));
                            museTypeAlldata.setTitle(jsonObject.getString("title"));
                            museTypeAlldata.setPhoto(jsonObject.getString("photo"));
                            String country_id = jsonObject.getString("country_id");
                            // The muse's country is filled from "country_id" as text, so a value
                            // of 5 is stored as "5".
                            museTypeAlldata.setCountry(jsonObject.getString("country_id"));
                            museTypeAlldata.setTime(jsonObject.getString("time"));
                            museTypeAlldata.setType(jsonObject.getString("type"));
                            // The counter keys differ from the other branches: "likes_count" and
                            // "comments_count", both plural, plus "trip_count".
                            museTypeAlldata.setTrip_count(jsonObject.getString("trip_count"));
                            museTypeAlldata.setLikes_count(jsonObject.getString("likes_count"));
                            museTypeAlldata.setComments_count(jsonObject.getString("comments_count"));

                            // Muse likers attach to MuseAllData. A bad liker drops only this list.
                            try {
                                if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                                    JSONArray userBeanNewUserJsonArray = jsonObject.getJSONArray("fligh_high_latest_user");
                                    if (userBeanNewUserJsonArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> userBeanNewUserList = new ArrayList<>();
                                        for (int u = 0; u < userBeanNewUserJsonArray.length(); u++) {
                                            JSONObject userbeanObject = userBeanNewUserJsonArray.getJSONObject(u);
                                            UserBeanNewUser userBean = new UserBeanNewUser();
                                            userBean.setId(userbeanObject.optInt("id"));
                                            userBean.setName(userbeanObject.getString("name"));
                                            userBean.setEmail(userbeanObject.getString("email"));
                                            userBean.setCountryCode(userbeanObject.optInt("country_code"));
                                            userBean.setMobile(userbeanObject.getString("mobile"));
                                            userBean.setEmailVerifiedAt(userbeanObject.getString("email_verified_at"));
                                            userBean.setProfilePic(userbeanObject.getString("profile_pic"));
                                            userBean.setDob(userbeanObject.getString("dob"));
                                            userBean.setGender(userbeanObject.getString("gender"));
                                            userBean.setApiToken(userbeanObject.optString("api_token"));
                                            userBean.setCountry(userbeanObject.getString("country"));
                                            userBean.setState(userbeanObject.getString("state"));
                                            userBean.setCity(userbeanObject.getString("city"));
                                            userBean.setTime(userbeanObject.getString("time"));
                                            userBean.setFcmToken(userbeanObject.getString("fcm_token"));
                                            userBean.setLat(userbeanObject.getString("lat"));
                                            userBean.setLng(userbeanObject.getString("lng"));
                                            userBean.setCreatedAt(userbeanObject.getString("created_at"));
                                            userBean.setUpdatedAt(userbeanObject.getString("updated_at"));
                                            userBean.setDeletedAt(userbeanObject.getString("deleted_at"));
                                            userBean.setPrivacySettingStatus(userbeanObject.getString("privacy_setting_status"));
                                            userBean.setGoogleId(userbeanObject.getString("google_id"));
                                            userBean.setFacebookId(userbeanObject.getString("facebook_id"));
                                            userBean.setBlogger(userbeanObject.getString("Blogger"));
                                            userBean.setVerifyStatus(userbeanObject.optInt("verify_status"));
                                            userBean.setWebsiteName(userbeanObject.getString("website_name"));
                                            userBean.setMobileVerified(userbeanObject.optInt("mobile_verified"));
                                            userBean.setDeviceType(userbeanObject.getString("device_type"));

                                            userBeanNewUserList.add(userBean);
                                        }
                                        museTypeAlldata.setUserBeanNewUserList(userBeanNewUserList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Muse commenters, in their own try and with the same seven required
                            // target-id keys on every comment.
                            try {
                                if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                                    JSONArray jsonArray1 = jsonObject.getJSONArray("latest_commented_user");
                                    if (jsonArray1.length() > 0) {

                                        ArrayList<LatestCommentedUser> latestCommentedUser1Beans = new ArrayList<>();
                                        for (int s = 0; s < jsonArray1.length(); s++) {

                                            JSONObject geofenceJsonObject = jsonArray1.getJSONObject(s);
                                            LatestCommentedUser latestcommentedUser = new LatestCommentedUser();
                                            latestcommentedUser.setId(geofenceJsonObject.getInt("id"));
                                            latestcommentedUser.setMemoryId(geofenceJsonObject.getString("memory_id"));
                                            latestcommentedUser.setTripId(geofenceJsonObject.getString("trip_id"));
                                            latestcommentedUser.setUserSouvenirId(geofenceJsonObject.getString("user_souvenir_id"));
                                            latestcommentedUser.setUserVisaId(geofenceJsonObject.getString("user_visa_id"));
                                            latestcommentedUser.setHangoutMemoryId(geofenceJsonObject.getString("hangout_memory_id"));
                                            latestcommentedUser.setPingId(geofenceJsonObject.getString("ping_id"));
                                            latestcommentedUser.setHangoutId(geofenceJsonObject.getString("hangout_id"));
                                            latestcommentedUser.setUserId(geofenceJsonObject.getInt("user_id"));
                                            latestcommentedUser.setComment(geofenceJsonObject.getString("comment"));
                                            latestcommentedUser.setType(geofenceJsonObject.getString("type"));
                                            latestcommentedUser.setTime(geofenceJsonObject.getString("time"));

                                            if (geofenceJsonObject.has("user") && !geofenceJsonObject.isNull("user")) {
                                                JSONObject userJsonObject = geofenceJsonObject.getJSONObject("user");
                                                UserBeanNewUser userBean = new UserBeanNewUser();
                                                userBean.setId(userJsonObject.optInt("id"));
                                                userBean.setName(userJsonObject.getString("name"));
                                                userBean.setEmail(userJsonObject.getString("email"));
                                                userBean.setCountryCode(userJsonObject.optInt("country_code"));
                                                userBean.setMobile(userJsonObject.getString("mobile"));
                                                userBean.setEmailVerifiedAt(userJsonObject.getString("email_verified_at"));
                                                userBean.setProfilePic(userJsonObject.getString("profile_pic"));
                                                userBean.setDob(userJsonObject.getString("dob"));
                                                userBean.setGender(userJsonObject.getString("gender"));
                                                userBean.setApiToken(userJsonObject.optString("api_token"));
                                                userBean.setCountry(userJsonObject.getString("country"));
                                                userBean.setState(userJsonObject.getString("state"));
                                                userBean.setCity(userJsonObject.getString("city"));
                                                userBean.setTime(userJsonObject.getString("time"));
                                                userBean.setFcmToken(userJsonObject.getString("fcm_token"));
                                                userBean.setLat(userJsonObject.getString("lat"));
                                                userBean.setLng(userJsonObject.getString("lng"));
                                                userBean.setCreatedAt(userJsonObject.getString("created_at"));
                                                userBean.setUpdatedAt(userJsonObject.getString("updated_at"));
                                                userBean.setDeletedAt(userJsonObject.getString("deleted_at"));
                                                userBean.setPrivacySettingStatus(userJsonObject.getString("privacy_setting_status"));
                                                userBean.setGoogleId(userJsonObject.getString("google_id"));
                                                userBean.setFacebookId(userJsonObject.getString("facebook_id"));
                                                userBean.setBlogger(userJsonObject.getString("Blogger"));
                                                userBean.setVerifyStatus(userJsonObject.optInt("verify_status"));
                                                userBean.setWebsiteName(userJsonObject.getString("website_name"));
                                                userBean.setMobileVerified(userJsonObject.optInt("mobile_verified"));
                                                userBean.setDeviceType(userJsonObject.getString("device_type"));
                                                latestcommentedUser.setUser(userBean);
                                            }
                                            latestCommentedUser1Beans.add(latestcommentedUser);
                                        }
                                        museTypeAlldata.setLatestCommentedUserList(latestCommentedUser1Beans);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // As in the memory branch, the owner is built as the fully named
                            // Model.UserBean rather than the imported Bean.UserBean.
                            if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                JSONObject userJsonObject = jsonObject.getJSONObject("user");
                                com.fenlazo.dralevio.Model.UserBean userBean = new com.fenlazo.dralevio.Model.UserBean();
                                userBean.setId(userJsonObject.getString("id"));
                                userBean.setName(userJsonObject.getString("name"));
                                userBean.setEmail(userJsonObject.getString("email"));
                                userBean.setProfile_pic(userJsonObject.getString("profile_pic"));
                                museTypeAlldata.setUserBean(userBean);
                            }

                            // The muse holder is complete, and the branch chain ends with no else.
                            exploreobjectData.setMuseAllData(museTypeAlldata);

                        }

                        // Every element that reaches this line is appended, whether or not its
                        // type matched a branch. An element whose branch threw never gets here.
                        feedsFragment.feedItems.add(exploreobjectData);
                    }
                    // The adapter refresh is posted once per response, after the loop, using
                    // View.post, so it runs later on the UI thread rather than inside this call.
                    try {
                        // The runnable receives this listener and can reach feedsFragment and page
                        // through the public fields. Any exception from getRecyclerView or post is
                        // printed and swallowed, and the visibility step still runs.
                        SecondTabFriendfeeds.getRecyclerView(feedsFragment).post(new NotifyAdapterRunnable(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Visibility depends on the whole list, not on this page alone. A later page that
                // adds nothing still leaves the view visible if earlier pages left items.
                try {
                    if (feedsFragment.feedItems.size() > 0) {
                        SecondTabFriendfeeds.getRecyclerView(feedsFragment).setVisibility(View.VISIBLE);
                    } else {
                        int count = feedsFragment.feedItems.size();
                        // An empty list hides the RecyclerView with GONE, which also frees its
                        // layout space. This happens, for example, after a page-1 response whose
                        // "data" was empty.
                        SecondTabFriendfeeds.getRecyclerView(feedsFragment).setVisibility(View.GONE);
                    }
                } catch (Exception e3) {
                    // Failures while changing visibility are only printed. They do not reach the
                    // outer catch, so the adapter is not notified from there.
                    e3.printStackTrace();
                }
            }
        } catch (Exception e) {
            // A parse error or any other exception lands here after any items from earlier
            // elements were already appended. The adapter is told of them, and no error is shown.
            e.printStackTrace();
            // This runs for failures after the success check and also for failures before it, such
            // as a body that is not JSON. In that case feedItems is untouched and the notify only
            // redraws the current list. If the failure came before NotifyAdapterRunnable was
            // posted, this is the only adapter refresh for the response.
            feedsFragment.friendsAdapter.notifyDataSetChanged();
        }
    }
}
