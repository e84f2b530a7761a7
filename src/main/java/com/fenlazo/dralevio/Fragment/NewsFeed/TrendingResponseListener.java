/*
 * Turns one page of the trending feed, delivered by Volley as a JSON string, into ExploreAllData
 * entries and adds them to the list held by the MyTrendingFragment passed in at construction. The
 * trndingType of each entry selects one of five parsing branches: trip, memory, hangout,
 * hangoutmemory and muses. Each branch fills its own model, along with nested user, comment, tag,
 * plan and document lists where the JSON has them. The fragment's exploreList, swipeRefreshLayout
 * and trendingAdapter are read and changed directly, so this callback shares that state with the
 * fragment. Page 1 clears the list before parsing, and every other page appends after the entries
 * already there.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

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
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the trending feed response into the fragment's list; any unexpected
 * failure stops parsing the remaining entries.
 */
public final class TrendingResponseListener implements Response.Listener<String> {
    /**
     * The fragment whose exploreList, swipeRefreshLayout and trendingAdapter this listener changes
     * in place. No copy is made: the entries parsed here go straight into the fragment's own list,
     * so whatever the fragment holds when the response arrives is what gets cleared or extended.
     */
    private final MyTrendingFragment trendingFragment;
    /**
     * The page number the request asked for. Only the value 1 changes behaviour here, because it
     * clears the list before new entries are parsed. Any other value, including 0 or a negative
     * number, appends to whatever the list already holds.
     */
    private final int page;

    /**
     * Stores both values without checking them. A null fragment is not rejected here. It would
     * fail at the first line of onResponse that touches the fragment's views, and that line runs
     * before the try block, so nothing in this class would catch the failure.
     */
    public TrendingResponseListener(MyTrendingFragment fragment, int page) {
        this.trendingFragment = fragment;
        this.page = page;
    }

    /**
     * Handles one response body from start to finish. The steps before the try block always run:
     * hiding the progress dialog, stopping the refresh spinner, the optional clear for page 1, and
     * the loadTrendingData call. Any exception raised after that point is caught, and the entries
     * parsed up to that moment stay in the list.
     */
    @Override
    public final void onResponse(String response) {
        // Runs first, before the body is even parsed, so a malformed body still leaves no progress
        // dialog on screen. The catch block at the end makes the same call again, which does no
        // harm once the dialog is already dismissed.
        MyUtils.dismisProgressDialog();
        // Stops the pull-to-refresh indicator for first and later pages alike. It is done up front
        // so the spinner stops even when the response turns out to be rejected or unparseable.
        trendingFragment.swipeRefreshLayout.setRefreshing(false);
        // These working variables are declared once and reassigned on every pass of the loop. Each
        // pass still builds fresh model objects, so no entry shares a model instance with the
        // entry before it.
        ExploreAllData allData;
        TripAllData tripAllData;
        JSONArray data;
        int i;
        JSONObject jsonObject;
        MemoryAllData memoryAllData;
        HangoutAllData hangoutAllData;
        // The hangout bean and the tags array are shared locals. The hangout branch and the
        // hangoutmemory branch both assign tagsArray, but each pass overwrites it before reading
        // it, so no value carries over from one entry to the next.
        HangoutBean hangoutBean;
        JSONArray tagsArray;

        // Only page 1 resets the list. For example, a refresh that asks for page 1 while 12 old
        // entries are present ends with only the new entries, whereas a request for page 3 appends
        // after those 12. The clear happens before the response is checked, so a rejected or
        // broken page-1 response leaves the list empty.
        if (page == 1) {
            trendingFragment.exploreList.clear();
        }
        // A static method on the fragment class, passed this listener's fragment. It runs after
        // the optional clear and before any parsing, and it sits outside the try block, so an
        // exception thrown from it is not caught here and nothing after it runs.
        MyTrendingFragment.loadTrendingData(trendingFragment);
        try {
            // A body that is not a valid JSON object throws a JSONException. The outer catch
            // handles it by notifying the adapter without adding anything.
            JSONObject responseObject = new JSONObject(response);
            // getBoolean needs the key to exist. A missing "return" key throws into the outer
            // catch. A value of false skips all parsing, and in that case the adapter is not
            // notified anywhere in this method.
            if (responseObject.getBoolean("return")) {
                // Read only once "return" has been accepted. If "data" is missing or is not an
                // array, the exception goes to the outer catch and the list keeps only what it
                // held before.
                data = responseObject.getJSONArray("data");
                // An empty data array adds nothing and skips the notification at the end of the
                // loop. After a page-1 clear, the adapter therefore hears about the now-empty list
                // only through other code.
                if (data.length() > 0) {
                    // Entries keep the server's order and are added one at a time. If entry 4 of
                    // 10 throws outside any inner try, entries 0 to 3 stay in the list and entries
                    // 4 to 9 are never added.
                    for (i = 0; i < data.length(); i++) {
                        // A new wrapper for each entry. Exactly one typed payload is set on it
                        // below, or none when the type matches no branch.
                        allData = new ExploreAllData();
                        jsonObject = data.getJSONObject(i);
                        // The comparisons below ignore case, so "Trip" and "TRIP" both take the
                        // trip branch. A value that matches none of the five names still produces
                        // an entry with only object_type set, and that entry is added at the end
                        // of the pass. A missing trndingType throws here and ends the page.
                        allData.setObject_type(jsonObject.getString("trndingType"));
                        // Trip branch. It is the most lenient of the five about counts: three
                        // counts fall back to "0", and the been-there values may be absent
                        // altogether.
                        if (jsonObject.getString("trndingType").equalsIgnoreCase("trip")) {
                            tripAllData = new TripAllData();
                            // From here down to the time field, every key is read with getString,
                            // so each one must be present. A missing key throws past all the inner
                            // try blocks to the outer catch, which drops this trip and every entry
                            // after it.
                            tripAllData.setId(jsonObject.getString("id"));
                            tripAllData.setUser_id(jsonObject.getString("user_id"));
                            tripAllData.setTitle(jsonObject.getString("title"));
                            tripAllData.setTrip_category(jsonObject.getString("trip_category"));
                            tripAllData.setCover_img(jsonObject.getString("cover_img"));
                            tripAllData.setStart_location(jsonObject.getString("start_location"));
                            tripAllData.setEnd_location(jsonObject.getString("end_location"));
                            tripAllData.setStart_lat(jsonObject.getString("start_lat"));
                            tripAllData.setStart_lng(jsonObject.getString("start_lng"));
                            tripAllData.setEnd_lat(jsonObject.getString("end_lat"));
                            tripAllData.setEnd_lng(jsonObject.getString("end_lng"));
                            tripAllData.setState(jsonObject.getString("state"));
                            tripAllData.setCity(jsonObject.getString("city"));
                            tripAllData.setCountry(jsonObject.getString("country"));
                            tripAllData.setStart_time(jsonObject.getString("start_time"));
                            tripAllData.setEnd_time(jsonObject.getString("end_time"));
                            tripAllData.setParent_id(jsonObject.getString("parent_id"));
                            tripAllData.setTime(jsonObject.getString("time"));
                            // The three holiday fields use optString. An absent key gives the
                            // library's default value instead of aborting the entry.
                            tripAllData.setHoliday_location(jsonObject.optString("holiday_location"));
                            tripAllData.setHoliday_lat(jsonObject.optString("holiday_lat"));
                            tripAllData.setHoliday_long(jsonObject.optString("holiday_long"));
                            // Both been-there counts are optional. Each one is set only when the
                            // key is present and not JSON null; otherwise the setter is skipped
                            // and the model keeps whatever default it has. The local catch means a
                            // failure here cannot stop the trip.
                            try {
                                if (jsonObject.has("been_there_count") && !jsonObject.isNull("been_there_count")) {
                                    tripAllData.setBeen_there_count(jsonObject.getString("been_there_count"));
                                }
                                if (jsonObject.has("been_there_user_count") && !jsonObject.isNull("been_there_user_count")) {
                                    tripAllData.setBeen_there_user_count(jsonObject.getString("been_there_user_count"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The code treats the text "null" as a missing start time and marks
                            // the trip "unspecified"; any other start_time gives type "trip".
                            // Either result can be replaced at the type_status step.
                            if (jsonObject.getString("start_time").equals("null")) {
                                tripAllData.setType("unspecified");
                            } else {
                                tripAllData.setType("trip");
                            }
                            // is_liked_count is checked for both presence and JSON null, and falls
                            // back to "0" in either case. For example, a trip sent with
                            // "is_liked_count": null is stored as "0".
                            if (jsonObject.has("is_liked_count") && !jsonObject.isNull("is_liked_count")) {
                                tripAllData.setIs_liked_count(jsonObject.getString("is_liked_count"));
                            } else {
                                tripAllData.setIs_liked_count("0");
                            }
                            // For this count and comment_count, only presence is checked. An
                            // explicit JSON null is passed through getString rather than replaced,
                            // and only an absent key gets "0".
                            if (jsonObject.has("fligh_high_count")) {
                                tripAllData.setFligh_high_count(jsonObject.getString("fligh_high_count"));
                            } else {
                                tripAllData.setFligh_high_count("0");
                            }
                            if (jsonObject.has("comment_count")) {
                                tripAllData.setComment_count(jsonObject.getString("comment_count"));
                            } else {
                                tripAllData.setComment_count("0");
                            }
                            // Overrides the type chosen from start_time. For example, a start_time
                            // of "null" first gives "unspecified", but a non-null type_status then
                            // replaces it, so type_status wins whenever it holds a value.
                            if (jsonObject.has("type_status") && !jsonObject.isNull("type_status")) {
                                tripAllData.setType(jsonObject.getString("type_status"));
                            }
                            tripAllData.setHoliday_location(jsonObject.optString("holiday_location"));
                            // Uses the Bean package's UserBean, not the Model UserBean imported
                            // for memory and muse entries. Only four fields are copied, and all
                            // four are required once the user object exists, so a user without an
                            // email ends the page here.
                            if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                JSONObject userObject = jsonObject.getJSONObject("user");
                                com.fenlazo.dralevio.Bean.UserBean userBean = new com.fenlazo.dralevio.Bean.UserBean();
                                userBean.setId(userObject.getString("id"));
                                userBean.setName(userObject.getString("name"));
                                userBean.setEmail(userObject.getString("email"));
                                userBean.setProfile_pic(userObject.getString("profile_pic"));
                                tripAllData.setUserBean(userBean);
                            }
                            // The latest users are collected in a local list and handed to the
                            // trip only after the loop finishes. A JSONException on any one user,
                            // such as the third of five lacking "mobile", throws away the whole
                            // list while the trip itself survives. An empty array leaves the list
                            // unset.
                            try {
                                if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                                    JSONArray latestUsersArray = jsonObject.getJSONArray("fligh_high_latest_user");
                                    if (latestUsersArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> latestUsers = new ArrayList<>();
                                        for (int m = 0; m < latestUsersArray.length(); m++) {
                                            JSONObject latUser = latestUsersArray.getJSONObject(m);
                                            UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                            // optInt gives 0 for a missing or non-numeric id,
                                            // country_code, verify_status or mobile_verified,
                                            // whereas the getString reads beside it throw. The
                                            // same split between opt and get reads is repeated in
                                            // every user copy below.
                                            userBeanNewUser.setId(latUser.optInt("id"));
                                            userBeanNewUser.setName(latUser.getString("name"));
                                            userBeanNewUser.setEmail(latUser.getString("email"));
                                            userBeanNewUser.setCountryCode(latUser.optInt("country_code"));
                                            userBeanNewUser.setMobile(latUser.getString("mobile"));
                                            userBeanNewUser.setEmailVerifiedAt(latUser.getString("email_verified_at"));
                                            userBeanNewUser.setProfilePic(latUser.getString("profile_pic"));
                                            userBeanNewUser.setDob(latUser.getString("dob"));
                                            userBeanNewUser.setGender(latUser.getString("gender"));
                                            userBeanNewUser.setApiToken(latUser.optString("api_token"));
                                            userBeanNewUser.setCountry(latUser.getString("country"));
                                            userBeanNewUser.setState(latUser.getString("state"));
                                            userBeanNewUser.setCity(latUser.getString("city"));
                                            userBeanNewUser.setTime(latUser.getString("time"));
                                            userBeanNewUser.setFcmToken(latUser.getString("fcm_token"));
                                            userBeanNewUser.setLat(latUser.getString("lat"));
                                            userBeanNewUser.setLng(latUser.getString("lng"));
                                            userBeanNewUser.setCreatedAt(latUser.getString("created_at"));
                                            userBeanNewUser.setUpdatedAt(latUser.getString("updated_at"));
                                            userBeanNewUser.setDeletedAt(latUser.getString("deleted_at"));
                                            userBeanNewUser.setPrivacySettingStatus(latUser.getString("privacy_setting_status"));
                                            userBeanNewUser.setGoogleId(latUser.getString("google_id"));
                                            userBeanNewUser.setFacebookId(latUser.getString("facebook_id"));
                                            userBeanNewUser.setBlogger(latUser.getString("Blogger"));
                                            userBeanNewUser.setVerifyStatus(latUser.optInt("verify_status"));
                                            userBeanNewUser.setWebsiteName(latUser.getString("website_name"));
                                            userBeanNewUser.setMobileVerified(latUser.optInt("mobile_verified"));
                                            userBeanNewUser.setDeviceType(latUser.getString("device_type"));
                                            latestUsers.add(userBeanNewUser);
                                        }
                                        // This setter is reached only when every user in the array
                                        // parsed, so the trip ends up holding either the full list
                                        // or no list.
                                        tripAllData.setUserBeanNewUserList(latestUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The same all-or-nothing rule as the latest-user list: the comment
                            // list is attached only after every comment has parsed. id and user_id
                            // are read with getInt, so a value that cannot be read as a number
                            // empties the whole list.
                            try {
                                if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                                    JSONArray commentedArray = jsonObject.getJSONArray("latest_commented_user");
                                    if (commentedArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                        for (int m = 0; m < commentedArray.length(); m++) {
                                            JSONObject commentObject = commentedArray.getJSONObject(m);
                                            LatestCommentedUser commentedUser = new LatestCommentedUser();
                                            // The eight id fields that follow are all required. A
                                            // comment that lacks, for example, ping_id fails the
                                            // whole comment list, even though the comment belongs
                                            // to a trip.
                                            commentedUser.setId(commentObject.getInt("id"));
                                            commentedUser.setMemoryId(commentObject.getString("memory_id"));
                                            commentedUser.setTripId(commentObject.getString("trip_id"));
                                            commentedUser.setUserSouvenirId(commentObject.getString("user_souvenir_id"));
                                            commentedUser.setUserVisaId(commentObject.getString("user_visa_id"));
                                            commentedUser.setHangoutMemoryId(commentObject.getString("hangout_memory_id"));
                                            commentedUser.setPingId(commentObject.getString("ping_id"));
                                            commentedUser.setHangoutId(commentObject.getString("hangout_id"));
                                            commentedUser.setUserId(commentObject.getInt("user_id"));
                                            commentedUser.setComment(commentObject.getString("comment"));
                                            commentedUser.setType(commentObject.getString("type"));
                                            commentedUser.setTime(commentObject.getString("time"));
                                            // The nested user is optional for each comment. When
                                            // it is absent or null, the comment is still kept,
                                            // just with no user attached.
                                            if (commentObject.has("user") && !commentObject.isNull("user")) {
                                                JSONObject commentUserObject = commentObject.getJSONObject("user");
                                                UserBeanNewUser commentUser = new UserBeanNewUser();
                                                commentUser.setId(commentUserObject.optInt("id"));
                                                commentUser.setName(commentUserObject.getString("name"));
                                                commentUser.setEmail(commentUserObject.getString("email"));
                                                commentUser.setCountryCode(commentUserObject.optInt("country_code"));
                                                commentUser.setMobile(commentUserObject.getString("mobile"));
                                                commentUser.setEmailVerifiedAt(commentUserObject.getString("email_verified_at"));
                                                commentUser.setProfilePic(commentUserObject.getString("profile_pic"));
                                                commentUser.setDob(commentUserObject.getString("dob"));
                                                commentUser.setGender(commentUserObject.getString("gender"));
                                                commentUser.setApiToken(commentUserObject.optString("api_token"));
                                                commentUser.setCountry(commentUserObject.getString("country"));
                                                commentUser.setState(commentUserObject.getString("state"));
                                                commentUser.setCity(commentUserObject.getString("city"));
                                                commentUser.setTime(commentUserObject.getString("time"));
                                                commentUser.setFcmToken(commentUserObject.getString("fcm_token"));
                                                commentUser.setLat(commentUserObject.getString("lat"));
                                                commentUser.setLng(commentUserObject.getString("lng"));
                                                commentUser.setCreatedAt(commentUserObject.getString("created_at"));
                                                commentUser.setUpdatedAt(commentUserObject.getString("updated_at"));
                                                commentUser.setDeletedAt(commentUserObject.getString("deleted_at"));
                                                commentUser.setPrivacySettingStatus(commentUserObject.getString("privacy_setting_status"));
                                                commentUser.setGoogleId(commentUserObject.getString("google_id"));
                                                commentUser.setFacebookId(commentUserObject.getString("facebook_id"));
                                                commentUser.setBlogger(commentUserObject.getString("Blogger"));
                                                commentUser.setVerifyStatus(commentUserObject.optInt("verify_status"));
                                                commentUser.setWebsiteName(commentUserObject.getString("website_name"));
                                                commentUser.setMobileVerified(commentUserObject.optInt("mobile_verified"));
                                                commentUser.setDeviceType(commentUserObject.getString("device_type"));
                                                commentedUser.setUser(commentUser);
                                            }
                                            commentedUsers.add(commentedUser);
                                        }
                                        // Reached only when all comments in the array parsed. A
                                        // partial list is never stored.
                                        tripAllData.setLatestCommentedUserList(commentedUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                e.getMessage();
                            }
                            // Not inside any inner try. When a category object exists but lacks
                            // id, name or time, the JSONException reaches the outer catch, and
                            // this trip and the rest of the page are dropped.
                            if (jsonObject.has("category") && !jsonObject.isNull("category")) {
                                JSONObject categoryObject = jsonObject.getJSONObject("category");
                                CategoryBean categoryBean = new CategoryBean();
                                categoryBean.setId(categoryObject.getString("id"));
                                categoryBean.setName(categoryObject.getString("name"));
                                categoryBean.setTime(categoryObject.getString("time"));
                                tripAllData.setCategoryBean(categoryBean);
                            }
                            // Also outside any inner try, so every tagged entry must carry id,
                            // user_id, owner_user_id and trip_id as numbers, plus time. One bad
                            // entry drops this trip and all the entries after it.
                            if (jsonObject.has("tagged_peoples") && !jsonObject.isNull("tagged_peoples")) {
                                JSONArray taggedArray = jsonObject.getJSONArray("tagged_peoples");
                                if (taggedArray.length() > 0) {
                                    ArrayList<TaggedPeoplesModel> taggedPeoples = new ArrayList<>();
                                    for (int m = 0; m < taggedArray.length(); m++) {
                                        JSONObject taggedObject = taggedArray.getJSONObject(m);
                                        TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel();
                                        taggedPeoplesModel.setId(taggedObject.getInt("id"));
                                        taggedPeoplesModel.setUserId(taggedObject.getInt("user_id"));
                                        taggedPeoplesModel.setOwnerUserId(taggedObject.getInt("owner_user_id"));
                                        taggedPeoplesModel.setTripId(taggedObject.getInt("trip_id"));
                                        taggedPeoplesModel.setTime(taggedObject.getString("time"));
                                        // The tagged user is optional. Within it, profile_pic is
                                        // the only optional field, because optString does not
                                        // throw; id, name, email and mobile are all required.
                                        if (taggedObject.has("user") && !taggedObject.isNull("user")) {
                                            JSONObject taggedUserObject = taggedObject.getJSONObject("user");
                                            UserDetailModel userDetailModel = new UserDetailModel();
                                            userDetailModel.setUserId(taggedUserObject.getInt("id"));
                                            userDetailModel.setName(taggedUserObject.getString("name"));
                                            userDetailModel.setEmail(taggedUserObject.getString("email"));
                                            userDetailModel.setProfile_pic_url(taggedUserObject.optString("profile_pic"));
                                            userDetailModel.setMobile(taggedUserObject.getString("mobile"));
                                            taggedPeoplesModel.setTaggedUser(userDetailModel);
                                        }
                                        taggedPeoples.add(taggedPeoplesModel);
                                    }
                                    tripAllData.setTaggedPeoplesModels(taggedPeoples);
                                }
                            }
                            // Each plan needs all ten keys. An empty array leaves the plan list
                            // unset rather than setting it to an empty list, the same rule the
                            // other lists in this branch follow.
                            if (jsonObject.has("customize_plans") && !jsonObject.isNull("customize_plans")) {
                                JSONArray plansArray = jsonObject.getJSONArray("customize_plans");
                                if (plansArray.length() > 0) {
                                    ArrayList<CustomizePlansBean> plans = new ArrayList<>();
                                    for (int m = 0; m < plansArray.length(); m++) {
                                        JSONObject planObject = plansArray.getJSONObject(m);
                                        CustomizePlansBean customizePlansBean = new CustomizePlansBean();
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
                                        plans.add(customizePlansBean);
                                    }
                                    tripAllData.setCustomizePlansBeanList(plans);
                                }
                            }
                            // The finished trip model is attached only here, after every unguarded
                            // step above has passed. An earlier throw therefore never leaves a
                            // wrapper with a half-built trip.
                            allData.setTripAllData(tripAllData);
                        } else if (jsonObject.getString("trndingType").equalsIgnoreCase("memory")) {
                            memoryAllData = new MemoryAllData();
                            memoryAllData.setId(jsonObject.getString("id"));
                            memoryAllData.setUser_id(jsonObject.getString("user_id"));
                            memoryAllData.setTrip_id(jsonObject.getString("trip_id"));
                            memoryAllData.setPost_text(jsonObject.getString("post_text"));
                            memoryAllData.setLocation(jsonObject.getString("location"));
                            memoryAllData.setLat(jsonObject.getString("lat"));
                            memoryAllData.setLng(jsonObject.getString("lng"));
                            memoryAllData.setTime(jsonObject.getString("time"));
                            memoryAllData.setHastag(jsonObject.getString("hastag"));
                            memoryAllData.setCountry_code(jsonObject.optString("country_code"));
                            memoryAllData.setCountryname(jsonObject.optString("country"));
                            // All three counts are read with getString. A memory missing any one
                            // of them ends the page, which differs from the trip branch, where
                            // absent counts become "0".
                            memoryAllData.setFligh_high_count(jsonObject.getString("fligh_high_count"));
                            memoryAllData.setIs_liked_count(jsonObject.getString("is_liked_count"));
                            memoryAllData.setComment_count(jsonObject.getString("comment_count"));
                            // The same latest-user parsing as for trips, attached to the memory
                            // model. A failure here drops only this list, not the memory.
                            try {
                                if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                                    JSONArray latestUsersArray = jsonObject.getJSONArray("fligh_high_latest_user");
                                    if (latestUsersArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> latestUsers = new ArrayList<>();
                                        for (int m = 0; m < latestUsersArray.length(); m++) {
                                            JSONObject latUser = latestUsersArray.getJSONObject(m);
                                            UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                            userBeanNewUser.setId(latUser.optInt("id"));
                                            userBeanNewUser.setName(latUser.getString("name"));
                                            userBeanNewUser.setEmail(latUser.getString("email"));
                                            userBeanNewUser.setCountryCode(latUser.optInt("country_code"));
                                            userBeanNewUser.setMobile(latUser.getString("mobile"));
                                            userBeanNewUser.setEmailVerifiedAt(latUser.getString("email_verified_at"));
                                            userBeanNewUser.setProfilePic(latUser.getString("profile_pic"));
                                            userBeanNewUser.setDob(latUser.getString("dob"));
                                            userBeanNewUser.setGender(latUser.getString("gender"));
                                            userBeanNewUser.setApiToken(latUser.optString("api_token"));
                                            userBeanNewUser.setCountry(latUser.getString("country"));
                                            userBeanNewUser.setState(latUser.getString("state"));
                                            userBeanNewUser.setCity(latUser.getString("city"));
                                            userBeanNewUser.setTime(latUser.getString("time"));
                                            userBeanNewUser.setFcmToken(latUser.getString("fcm_token"));
                                            userBeanNewUser.setLat(latUser.getString("lat"));
                                            userBeanNewUser.setLng(latUser.getString("lng"));
                                            userBeanNewUser.setCreatedAt(latUser.getString("created_at"));
                                            userBeanNewUser.setUpdatedAt(latUser.getString("updated_at"));
                                            userBeanNewUser.setDeletedAt(latUser.getString("deleted_at"));
                                            userBeanNewUser.setPrivacySettingStatus(latUser.getString("privacy_setting_status"));
                                            userBeanNewUser.setGoogleId(latUser.getString("google_id"));
                                            userBeanNewUser.setFacebookId(latUser.getString("facebook_id"));
                                            userBeanNewUser.setBlogger(latUser.getString("Blogger"));
                                            userBeanNewUser.setVerifyStatus(latUser.optInt("verify_status"));
                                            userBeanNewUser.setWebsiteName(latUser.getString("website_name"));
                                            userBeanNewUser.setMobileVerified(latUser.optInt("mobile_verified"));
                                            userBeanNewUser.setDeviceType(latUser.getString("device_type"));
                                            latestUsers.add(userBeanNewUser);
                                        }
                                        memoryAllData.setUserBeanNewUserList(latestUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The same comment parsing as for trips. The list is attached to the
                            // memory only when every comment in the array succeeded.
                            try {
                                if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                                    JSONArray commentedArray = jsonObject.getJSONArray("latest_commented_user");
                                    if (commentedArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                        for (int m = 0; m < commentedArray.length(); m++) {
                                            JSONObject commentObject = commentedArray.getJSONObject(m);
                                            LatestCommentedUser commentedUser = new LatestCommentedUser();
                                            commentedUser.setId(commentObject.getInt("id"));
                                            commentedUser.setMemoryId(commentObject.getString("memory_id"));
                                            commentedUser.setTripId(commentObject.getString("trip_id"));
                                            commentedUser.setUserSouvenirId(commentObject.getString("user_souvenir_id"));
                                            commentedUser.setUserVisaId(commentObject.getString("user_visa_id"));
                                            commentedUser.setHangoutMemoryId(commentObject.getString("hangout_memory_id"));
                                            commentedUser.setPingId(commentObject.getString("ping_id"));
                                            commentedUser.setHangoutId(commentObject.getString("hangout_id"));
                                            commentedUser.setUserId(commentObject.getInt("user_id"));
                                            commentedUser.setComment(commentObject.getString("comment"));
                                            commentedUser.setType(commentObject.getString("type"));
                                            commentedUser.setTime(commentObject.getString("time"));
                                            if (commentObject.has("user") && !commentObject.isNull("user")) {
                                                JSONObject commentUserObject = commentObject.getJSONObject("user");
                                                UserBeanNewUser commentUser = new UserBeanNewUser();
                                                commentUser.setId(commentUserObject.optInt("id"));
                                                commentUser.setName(commentUserObject.getString("name"));
                                                commentUser.setEmail(commentUserObject.getString("email"));
                                                commentUser.setCountryCode(commentUserObject.optInt("country_code"));
                                                commentUser.setMobile(commentUserObject.getString("mobile"));
                                                commentUser.setEmailVerifiedAt(commentUserObject.getString("email_verified_at"));
                                                commentUser.setProfilePic(commentUserObject.getString("profile_pic"));
                                                commentUser.setDob(commentUserObject.getString("dob"));
                                                commentUser.setGender(commentUserObject.getString("gender"));
                                                commentUser.setApiToken(commentUserObject.optString("api_token"));
                                                commentUser.setCountry(commentUserObject.getString("country"));
                                                commentUser.setState(commentUserObject.getString("state"));
                                                commentUser.setCity(commentUserObject.getString("city"));
                                                commentUser.setTime(commentUserObject.getString("time"));
                                                commentUser.setFcmToken(commentUserObject.getString("fcm_token"));
                                                commentUser.setLat(commentUserObject.getString("lat"));
                                                commentUser.setLng(commentUserObject.getString("lng"));
                                                commentUser.setCreatedAt(commentUserObject.getString("created_at"));
                                                commentUser.setUpdatedAt(commentUserObject.getString("updated_at"));
                                                commentUser.setDeletedAt(commentUserObject.getString("deleted_at"));
                                                commentUser.setPrivacySettingStatus(commentUserObject.getString("privacy_setting_status"));
                                                commentUser.setGoogleId(commentUserObject.getString("google_id"));
                                                commentUser.setFacebookId(commentUserObject.getString("facebook_id"));
                                                commentUser.setBlogger(commentUserObject.getString("Blogger"));
                                                commentUser.setVerifyStatus(commentUserObject.optInt("verify_status"));
                                                commentUser.setWebsiteName(commentUserObject.getString("website_name"));
                                                commentUser.setMobileVerified(commentUserObject.optInt("mobile_verified"));
                                                commentUser.setDeviceType(commentUserObject.getString("device_type"));
                                                commentedUser.setUser(commentUser);
                                            }
                                            commentedUsers.add(commentedUser);
                                        }
                                        memoryAllData.setLatestCommentedUserList(commentedUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The trip this memory belongs to. Its id and user_id are read as
                            // numbers. trip_category is set only when it is present and not null,
                            // so otherwise the Trip model keeps its own default. The other fields
                            // are required, and they fail outside any inner try.
                            if (jsonObject.has("trip") && !jsonObject.isNull("trip")) {
                                JSONObject tripObject = jsonObject.getJSONObject("trip");
                                Trip trip = new Trip();
                                trip.setId(tripObject.getInt("id"));
                                trip.setUser_id(tripObject.getInt("user_id"));
                                trip.setTitle(tripObject.getString("title"));
                                if (tripObject.has("trip_category") && !tripObject.isNull("trip_category")) {
                                    trip.setTrip_category(tripObject.getInt("trip_category"));
                                }
                                trip.setCover_img(tripObject.getString("cover_img"));
                                trip.setStart_location(tripObject.getString("start_location"));
                                trip.setEnd_location(tripObject.getString("end_location"));
                                trip.setStart_lat(tripObject.getString("start_lat"));
                                trip.setStart_lng(tripObject.getString("start_lng"));
                                trip.setEnd_lat(tripObject.getString("end_lat"));
                                trip.setEnd_lng(tripObject.getString("end_lng"));
                                trip.setCity(tripObject.getString("city"));
                                trip.setState(tripObject.getString("state"));
                                trip.setCountry(tripObject.getString("country"));
                                trip.setStart_time(tripObject.getString("start_time"));
                                trip.setEnd_time(tripObject.getString("end_time"));
                                memoryAllData.setTrip(trip);
                            }
                            // Unlike the trip and hangout branches, this uses the imported Model
                            // UserBean. All four fields are required, including profile_pic.
                            if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                JSONObject userObject = jsonObject.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(userObject.getString("id"));
                                userBean.setName(userObject.getString("name"));
                                userBean.setEmail(userObject.getString("email"));
                                userBean.setProfile_pic(userObject.getString("profile_pic"));
                                memoryAllData.setUserBean(userBean);
                            }
                            // The document key here is memory_doc, singular. Each document needs
                            // all eight fields, and the list is left unset when the array is
                            // empty.
                            if (jsonObject.has("memory_doc") && !jsonObject.isNull("memory_doc")) {
                                JSONArray memoryDocArray = jsonObject.getJSONArray("memory_doc");
                                if (memoryDocArray.length() > 0) {
                                    ArrayList<MemoryDocBean> memoryDocs = new ArrayList<>();
                                    for (int m = 0; m < memoryDocArray.length(); m++) {
                                        JSONObject memoryDocObject = memoryDocArray.getJSONObject(m);
                                        MemoryDocBean memoryDocBean = new MemoryDocBean();
                                        memoryDocBean.setId(memoryDocObject.getString("id"));
                                        memoryDocBean.setUser_id(memoryDocObject.getString("user_id"));
                                        memoryDocBean.setTrip_id(memoryDocObject.getString("trip_id"));
                                        memoryDocBean.setMemory_id(memoryDocObject.getString("memory_id"));
                                        memoryDocBean.setExperience_id(memoryDocObject.getString("experience_id"));
                                        memoryDocBean.setFile(memoryDocObject.getString("file"));
                                        memoryDocBean.setFile_type(memoryDocObject.getString("file_type"));
                                        memoryDocBean.setTime(memoryDocObject.getString("time"));
                                        memoryDocs.add(memoryDocBean);
                                    }
                                    memoryAllData.setMemoryDocBeanList(memoryDocs);
                                }
                            }
                            // Attached only after the trip, user and document steps have all
                            // passed.
                            allData.setMemoryAllData(memoryAllData);
                        } else if (jsonObject.getString("trndingType").equalsIgnoreCase("hangout")) {
                            hangoutAllData = new HangoutAllData();
                            jsonObject.toString();
                            hangoutBean = new HangoutBean();
                            // Every field up to datetime is required. time is the only optional
                            // scalar, so an entry without time keeps going while one without
                            // place_id ends the page.
                            hangoutBean.setId(jsonObject.getString("id"));
                            hangoutBean.setUser_id(jsonObject.getString("user_id"));
                            hangoutBean.setTitle(jsonObject.getString("title"));
                            hangoutBean.setCover_image(jsonObject.getString("cover_image"));
                            hangoutBean.setLocation_address(jsonObject.getString("location_address"));
                            hangoutBean.setLatitude(jsonObject.getString("latitude"));
                            hangoutBean.setLongitude(jsonObject.getString("longitude"));
                            hangoutBean.setPlace_id(jsonObject.getString("place_id"));
                            hangoutBean.setDatetime(jsonObject.getString("datetime"));
                            hangoutBean.setTime(jsonObject.optString("time"));
                            // Note how keys map to setters here: like_count feeds
                            // setFligh_high_count and is_liked_count feeds setLike_count. The
                            // nested hangout in hangoutmemory entries uses the same mapping.
                            hangoutBean.setFligh_high_count(jsonObject.getString("like_count"));
                            hangoutBean.setComment_count(jsonObject.getString("comment_count"));
                            hangoutBean.setLike_count(jsonObject.getString("is_liked_count"));
                            // The same latest-user parsing as the other branches, stored on the
                            // hangout bean. A failure drops only this list.
                            try {
                                if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                                    JSONArray latestUsersArray = jsonObject.getJSONArray("fligh_high_latest_user");
                                    if (latestUsersArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> latestUsers = new ArrayList<>();
                                        for (int m = 0; m < latestUsersArray.length(); m++) {
                                            JSONObject latUser = latestUsersArray.getJSONObject(m);
                                            UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                            userBeanNewUser.setId(latUser.optInt("id"));
                                            userBeanNewUser.setName(latUser.getString("name"));
                                            userBeanNewUser.setEmail(latUser.getString("email"));
                                            userBeanNewUser.setCountryCode(latUser.optInt("country_code"));
                                            userBeanNewUser.setMobile(latUser.getString("mobile"));
                                            userBeanNewUser.setEmailVerifiedAt(latUser.getString("email_verified_at"));
                                            userBeanNewUser.setProfilePic(latUser.getString("profile_pic"));
                                            userBeanNewUser.setDob(latUser.getString("dob"));
                                            userBeanNewUser.setGender(latUser.getString("gender"));
                                            userBeanNewUser.setApiToken(latUser.optString("api_token"));
                                            userBeanNewUser.setCountry(latUser.getString("country"));
                                            userBeanNewUser.setState(latUser.getString("state"));
                                            userBeanNewUser.setCity(latUser.getString("city"));
                                            userBeanNewUser.setTime(latUser.getString("time"));
                                            userBeanNewUser.setFcmToken(latUser.getString("fcm_token"));
                                            userBeanNewUser.setLat(latUser.getString("lat"));
                                            userBeanNewUser.setLng(latUser.getString("lng"));
                                            userBeanNewUser.setCreatedAt(latUser.getString("created_at"));
                                            userBeanNewUser.setUpdatedAt(latUser.getString("updated_at"));
                                            userBeanNewUser.setDeletedAt(latUser.getString("deleted_at"));
                                            userBeanNewUser.setPrivacySettingStatus(latUser.getString("privacy_setting_status"));
                                            userBeanNewUser.setGoogleId(latUser.getString("google_id"));
                                            userBeanNewUser.setFacebookId(latUser.getString("facebook_id"));
                                            userBeanNewUser.setBlogger(latUser.getString("Blogger"));
                                            userBeanNewUser.setVerifyStatus(latUser.optInt("verify_status"));
                                            userBeanNewUser.setWebsiteName(latUser.getString("website_name"));
                                            userBeanNewUser.setMobileVerified(latUser.optInt("mobile_verified"));
                                            userBeanNewUser.setDeviceType(latUser.getString("device_type"));
                                            latestUsers.add(userBeanNewUser);
                                        }
                                        hangoutBean.setUserBeanNewUserList(latestUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The same comment parsing, stored on the hangout bean. A failure
                            // drops only this list.
                            try {
                                if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                                    JSONArray commentedArray = jsonObject.getJSONArray("latest_commented_user");
                                    if (commentedArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                        for (int m = 0; m < commentedArray.length(); m++) {
                                            JSONObject commentObject = commentedArray.getJSONObject(m);
                                            LatestCommentedUser commentedUser = new LatestCommentedUser();
                                            commentedUser.setId(commentObject.getInt("id"));
                                            commentedUser.setMemoryId(commentObject.getString("memory_id"));
                                            commentedUser.setTripId(commentObject.getString("trip_id"));
                                            commentedUser.setUserSouvenirId(commentObject.getString("user_souvenir_id"));
                                            commentedUser.setUserVisaId(commentObject.getString("user_visa_id"));
                                            commentedUser.setHangoutMemoryId(commentObject.getString("hangout_memory_id"));
                                            commentedUser.setPingId(commentObject.getString("ping_id"));
                                            commentedUser.setHangoutId(commentObject.getString("hangout_id"));
                                            commentedUser.setUserId(commentObject.getInt("user_id"));
                                            commentedUser.setComment(commentObject.getString("comment"));
                                            commentedUser.setType(commentObject.getString("type"));
                                            commentedUser.setTime(commentObject.getString("time"));
                                            if (commentObject.has("user") && !commentObject.isNull("user")) {
                                                JSONObject commentUserObject = commentObject.getJSONObject("user");
                                                UserBeanNewUser commentUser = new UserBeanNewUser();
                                                commentUser.setId(commentUserObject.optInt("id"));
                                                commentUser.setName(commentUserObject.getString("name"));
                                                commentUser.setEmail(commentUserObject.getString("email"));
                                                commentUser.setCountryCode(commentUserObject.optInt("country_code"));
                                                commentUser.setMobile(commentUserObject.getString("mobile"));
                                                commentUser.setEmailVerifiedAt(commentUserObject.getString("email_verified_at"));
                                                commentUser.setProfilePic(commentUserObject.getString("profile_pic"));
                                                commentUser.setDob(commentUserObject.getString("dob"));
                                                commentUser.setGender(commentUserObject.getString("gender"));
                                                commentUser.setApiToken(commentUserObject.optString("api_token"));
                                                commentUser.setCountry(commentUserObject.getString("country"));
                                                commentUser.setState(commentUserObject.getString("state"));
                                                commentUser.setCity(commentUserObject.getString("city"));
                                                commentUser.setTime(commentUserObject.getString("time"));
                                                commentUser.setFcmToken(commentUserObject.getString("fcm_token"));
                                                commentUser.setLat(commentUserObject.getString("lat"));
                                                commentUser.setLng(commentUserObject.getString("lng"));
                                                commentUser.setCreatedAt(commentUserObject.getString("created_at"));
                                                commentUser.setUpdatedAt(commentUserObject.getString("updated_at"));
                                                commentUser.setDeletedAt(commentUserObject.getString("deleted_at"));
                                                commentUser.setPrivacySettingStatus(commentUserObject.getString("privacy_setting_status"));
                                                commentUser.setGoogleId(commentUserObject.getString("google_id"));
                                                commentUser.setFacebookId(commentUserObject.getString("facebook_id"));
                                                commentUser.setBlogger(commentUserObject.getString("Blogger"));
                                                commentUser.setVerifyStatus(commentUserObject.optInt("verify_status"));
                                                commentUser.setWebsiteName(commentUserObject.getString("website_name"));
                                                commentUser.setMobileVerified(commentUserObject.optInt("mobile_verified"));
                                                commentUser.setDeviceType(commentUserObject.getString("device_type"));
                                                commentedUser.setUser(commentUser);
                                            }
                                            commentedUsers.add(commentedUser);
                                        }
                                        hangoutBean.setLatestCommentedUserList(commentedUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // tags is required and is read outside any inner try, unlike in the
                            // hangoutmemory branch. A hangout without a tags array, or with null
                            // in its place, ends the page at this entry.
                            tagsArray = jsonObject.getJSONArray("tags");
                            if (tagsArray.length() > 0) {
                                ArrayList<HangoutTags> arrayList = new ArrayList<>();
                                for (int m = 0; m < tagsArray.length(); m++) {
                                    JSONObject tagObject = tagsArray.getJSONObject(m);
                                    HangoutTags hangoutTags = new HangoutTags();
                                    hangoutTags.setId(tagObject.getString("id"));
                                    hangoutTags.setFriend_id(tagObject.getString("friend_id"));
                                    // hangout_id is copied only inside this friend check. A tag
                                    // without a friend object keeps its id and friend_id but has
                                    // no hangout_id.
                                    if (tagObject.has("friend") && !tagObject.isNull("friend")) {
                                        JSONObject friendObject = tagObject.getJSONObject("friend");
                                        com.fenlazo.dralevio.Bean.UserBean userBean = new com.fenlazo.dralevio.Bean.UserBean();
                                        userBean.setId(friendObject.getString("id"));
                                        userBean.setName(friendObject.getString("name"));
                                        userBean.setProfile_pic(friendObject.getString("profile_pic"));
                                        hangoutTags.setUserBean(userBean);
                                        hangoutTags.setHangout_id(tagObject.getString("hangout_id"));
                                    }
                                    // Tags are added whether or not they had a friend object. Only
                                    // id and friend_id are required for every tag.
                                    arrayList.add(hangoutTags);
                                }
                                hangoutBean.setTagsList(arrayList);
                            }
                            // The bean is attached to the wrapper before the owner is parsed. If
                            // the owner then fails, the entry is still thrown away, because the
                            // wrapper is only added to the list at the end of the pass.
                            hangoutAllData.setHangoutBean(hangoutBean);
                            // The hangout owner is optional. When present it needs id, name and
                            // email, while profile_pic falls back to the optString default.
                            if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                JSONObject userObject = jsonObject.getJSONObject("user");
                                Objects.toString(userObject);
                                com.fenlazo.dralevio.Bean.UserBean userBean = new com.fenlazo.dralevio.Bean.UserBean();
                                userBean.setId(userObject.getString("id"));
                                userBean.setName(userObject.getString("name"));
                                userBean.setEmail(userObject.getString("email"));
                                userBean.setProfile_pic(userObject.optString("profile_pic"));
                                hangoutAllData.setUserBean(userBean);
                            }
                            allData.setHangoutAllData(hangoutAllData);
                        } else if (jsonObject.getString("trndingType").equalsIgnoreCase("hangoutmemory")) {
                            HangoutMemoryAllData hangoutMemoryAllData = new HangoutMemoryAllData();
                            hangoutMemoryAllData.setId(jsonObject.getString("id"));
                            hangoutMemoryAllData.setUser_id(jsonObject.getString("user_id"));
                            hangoutMemoryAllData.setHangout_id(jsonObject.getString("hangout_id"));
                            hangoutMemoryAllData.setPost_text(jsonObject.getString("post_text"));
                            hangoutMemoryAllData.setLocation_address(jsonObject.getString("location_address"));
                            hangoutMemoryAllData.setLatitude(jsonObject.getString("latitude"));
                            hangoutMemoryAllData.setLongitude(jsonObject.getString("longitude"));
                            hangoutMemoryAllData.setTime(jsonObject.getString("time"));
                            // mylikes_count and likes_count are both required and are stored in
                            // separate fields, along with comment_count.
                            hangoutMemoryAllData.setMy_like_count(jsonObject.getString("mylikes_count"));
                            hangoutMemoryAllData.setLikes_count(jsonObject.getString("likes_count"));
                            hangoutMemoryAllData.setComment_count(jsonObject.getString("comment_count"));
                            // The parent hangout object is required. getJSONObject throws to the
                            // outer catch when it is missing or null, which drops this entry and
                            // the rest of the page.
                            JSONObject hangoutjsonobj = jsonObject.getJSONObject("hangout");
                            Objects.toString(hangoutjsonobj);
                            // This nested bean takes the same key-to-setter mapping as the hangout
                            // branch, except that time is not copied here.
                            HangoutBean hangoutMemoryBean = new HangoutBean();
                            hangoutMemoryBean.setId(hangoutjsonobj.getString("id"));
                            hangoutMemoryBean.setUser_id(hangoutjsonobj.getString("user_id"));
                            hangoutMemoryBean.setTitle(hangoutjsonobj.getString("title"));
                            hangoutMemoryBean.setCover_image(hangoutjsonobj.getString("cover_image"));
                            hangoutMemoryBean.setLocation_address(hangoutjsonobj.getString("location_address"));
                            hangoutMemoryBean.setLatitude(hangoutjsonobj.getString("latitude"));
                            hangoutMemoryBean.setLongitude(hangoutjsonobj.getString("longitude"));
                            hangoutMemoryBean.setPlace_id(hangoutjsonobj.getString("place_id"));
                            hangoutMemoryBean.setDatetime(hangoutjsonobj.getString("datetime"));
                            hangoutMemoryBean.setFligh_high_count(hangoutjsonobj.getString("like_count"));
                            hangoutMemoryBean.setComment_count(hangoutjsonobj.getString("comment_count"));
                            hangoutMemoryBean.setLike_count(hangoutjsonobj.getString("is_liked_count"));
                            // The latest users are read from the outer memory entry but attached
                            // to the nested hangout bean. In this branch name is also read with
                            // optString, so a user without a name is kept, unlike in the other
                            // branches.
                            try {
                                if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                                    JSONArray array = jsonObject.getJSONArray("fligh_high_latest_user");
                                    if (array.length() > 0) {
                                        ArrayList<UserBeanNewUser> userBeanNewUsers = new ArrayList<>();
                                        for (int m = 0; m < array.length(); m++) {
                                            JSONObject jgetObject = array.getJSONObject(m);
                                            UserBeanNewUser user = new UserBeanNewUser();
                                            user.setId(jgetObject.optInt("id"));
                                            user.setName(jgetObject.optString("name"));
                                            user.setEmail(jgetObject.getString("email"));
                                            user.setCountryCode(jgetObject.optInt("country_code"));
                                            user.setMobile(jgetObject.getString("mobile"));
                                            user.setEmailVerifiedAt(jgetObject.getString("email_verified_at"));
                                            user.setProfilePic(jgetObject.getString("profile_pic"));
                                            user.setDob(jgetObject.getString("dob"));
                                            user.setGender(jgetObject.getString("gender"));
                                            user.setApiToken(jgetObject.optString("api_token"));
                                            user.setCountry(jgetObject.getString("country"));
                                            user.setState(jgetObject.getString("state"));
                                            user.setCity(jgetObject.getString("city"));
                                            user.setTime(jgetObject.getString("time"));
                                            user.setFcmToken(jgetObject.getString("fcm_token"));
                                            user.setLat(jgetObject.getString("lat"));
                                            user.setLng(jgetObject.getString("lng"));
                                            user.setCreatedAt(jgetObject.getString("created_at"));
                                            user.setUpdatedAt(jgetObject.getString("updated_at"));
                                            user.setDeletedAt(jgetObject.getString("deleted_at"));
                                            user.setPrivacySettingStatus(jgetObject.getString("privacy_setting_status"));
                                            user.setGoogleId(jgetObject.getString("google_id"));
                                            user.setFacebookId(jgetObject.getString("facebook_id"));
                                            user.setBlogger(jgetObject.getString("Blogger"));
                                            user.setVerifyStatus(jgetObject.optInt("verify_status"));
                                            user.setWebsiteName(jgetObject.getString("website_name"));
                                            user.setMobileVerified(jgetObject.optInt("mobile_verified"));
                                            user.setDeviceType(jgetObject.getString("device_type"));
                                            userBeanNewUsers.add(user);
                                        }
                                        hangoutMemoryBean.setUserBeanNewUserList(userBeanNewUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The comments are also read from the outer memory entry and stored on
                            // the nested hangout bean. As elsewhere, one bad comment empties the
                            // whole list.
                            try {
                                if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                                    JSONArray commentedArray = jsonObject.getJSONArray("latest_commented_user");
                                    if (commentedArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                        for (int m = 0; m < commentedArray.length(); m++) {
                                            JSONObject commentObject = commentedArray.getJSONObject(m);
                                            LatestCommentedUser commentedUser = new LatestCommentedUser();
                                            commentedUser.setId(commentObject.getInt("id"));
                                            commentedUser.setMemoryId(commentObject.getString("memory_id"));
                                            commentedUser.setTripId(commentObject.getString("trip_id"));
                                            commentedUser.setUserSouvenirId(commentObject.getString("user_souvenir_id"));
                                            commentedUser.setUserVisaId(commentObject.getString("user_visa_id"));
                                            commentedUser.setHangoutMemoryId(commentObject.getString("hangout_memory_id"));
                                            commentedUser.setPingId(commentObject.getString("ping_id"));
                                            commentedUser.setHangoutId(commentObject.getString("hangout_id"));
                                            commentedUser.setUserId(commentObject.getInt("user_id"));
                                            commentedUser.setComment(commentObject.getString("comment"));
                                            commentedUser.setType(commentObject.getString("type"));
                                            commentedUser.setTime(commentObject.getString("time"));
                                            if (commentObject.has("user") && !commentObject.isNull("user")) {
                                                JSONObject commentUserObject = commentObject.getJSONObject("user");
                                                UserBeanNewUser commentUser = new UserBeanNewUser();
                                                commentUser.setId(commentUserObject.optInt("id"));
                                                commentUser.setName(commentUserObject.getString("name"));
                                                commentUser.setEmail(commentUserObject.getString("email"));
                                                commentUser.setCountryCode(commentUserObject.optInt("country_code"));
                                                commentUser.setMobile(commentUserObject.getString("mobile"));
                                                commentUser.setEmailVerifiedAt(commentUserObject.getString("email_verified_at"));
                                                commentUser.setProfilePic(commentUserObject.getString("profile_pic"));
                                                commentUser.setDob(commentUserObject.getString("dob"));
                                                commentUser.setGender(commentUserObject.getString("gender"));
                                                commentUser.setApiToken(commentUserObject.optString("api_token"));
                                                commentUser.setCountry(commentUserObject.getString("country"));
                                                commentUser.setState(commentUserObject.getString("state"));
                                                commentUser.setCity(commentUserObject.getString("city"));
                                                commentUser.setTime(commentUserObject.getString("time"));
                                                commentUser.setFcmToken(commentUserObject.getString("fcm_token"));
                                                commentUser.setLat(commentUserObject.getString("lat"));
                                                commentUser.setLng(commentUserObject.getString("lng"));
                                                commentUser.setCreatedAt(commentUserObject.getString("created_at"));
                                                commentUser.setUpdatedAt(commentUserObject.getString("updated_at"));
                                                commentUser.setDeletedAt(commentUserObject.getString("deleted_at"));
                                                commentUser.setPrivacySettingStatus(commentUserObject.getString("privacy_setting_status"));
                                                commentUser.setGoogleId(commentUserObject.getString("google_id"));
                                                commentUser.setFacebookId(commentUserObject.getString("facebook_id"));
                                                commentUser.setBlogger(commentUserObject.getString("Blogger"));
                                                commentUser.setVerifyStatus(commentUserObject.optInt("verify_status"));
                                                commentUser.setWebsiteName(commentUserObject.getString("website_name"));
                                                commentUser.setMobileVerified(commentUserObject.optInt("mobile_verified"));
                                                commentUser.setDeviceType(commentUserObject.getString("device_type"));
                                                commentedUser.setUser(commentUser);
                                            }
                                            commentedUsers.add(commentedUser);
                                        }
                                        hangoutMemoryBean.setLatestCommentedUserList(commentedUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The tags come from the nested hangout object, and here they sit
                            // inside an inner try. A missing or malformed tags array drops only
                            // the tag list, not the page.
                            try {
                                ArrayList<HangoutTags> arrayList;

                                tagsArray = hangoutjsonobj.getJSONArray("tags");
                                JSONObject jsonObject2;
                                if (tagsArray.length() > 0) {
                                    arrayList = new ArrayList<>();
                                    for (int m = 0; m < tagsArray.length(); m++) {
                                        jsonObject2 = tagsArray.getJSONObject(m);
                                        HangoutTags hangoutTags = new HangoutTags();
                                        hangoutTags.setId(jsonObject2.getString("id"));
                                        hangoutTags.setFriend_id(jsonObject2.getString("friend_id"));
                                        // The friend object's profile_pic is optional here, as in
                                        // the hangout owner parse. hangout_id is again set only
                                        // when a friend exists.
                                        if (jsonObject2.has("friend") && !jsonObject2.isNull("friend")) {
                                            JSONObject friendNodeinner = jsonObject2.getJSONObject("friend");
                                            com.fenlazo.dralevio.Bean.UserBean userBean = new com.fenlazo.dralevio.Bean.UserBean();
                                            userBean.setId(friendNodeinner.getString("id"));
                                            userBean.setName(friendNodeinner.getString("name"));
                                            userBean.setProfile_pic(friendNodeinner.optString("profile_pic"));
                                            hangoutTags.setUserBean(userBean);
                                            hangoutTags.setHangout_id(jsonObject2.getString("hangout_id"));
                                        }
                                        arrayList.add(hangoutTags);
                                    }
                                    hangoutMemoryBean.setTagsList(arrayList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The nested hangout bean, with whatever lists survived, is attached
                            // before the owner and documents are parsed. A later throw still
                            // discards the whole entry.
                            hangoutMemoryAllData.setHangoutBean(hangoutMemoryBean);
                            // The owner uses the Bean UserBean with an optional profile_pic, the
                            // same shape as the hangout branch's owner.
                            if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                JSONObject userObject = jsonObject.getJSONObject("user");
                                Objects.toString(userObject);
                                com.fenlazo.dralevio.Bean.UserBean userBean = new com.fenlazo.dralevio.Bean.UserBean();
                                userBean.setId(userObject.getString("id"));
                                userBean.setName(userObject.getString("name"));
                                userBean.setEmail(userObject.getString("email"));
                                userBean.setProfile_pic(userObject.optString("profile_pic"));
                                hangoutMemoryAllData.setUserBean(userBean);
                            }
                            // The key here is memory_docs, plural, and the document model is
                            // different from the memory branch's. Each document needs all six
                            // fields, and an empty array leaves the list unset.
                            if (jsonObject.has("memory_docs") && !jsonObject.isNull("memory_docs")) {
                                JSONArray memoryDocArray = jsonObject.getJSONArray("memory_docs");
                                if (memoryDocArray.length() > 0) {
                                    ArrayList<HangoutMemoryDocs> list = new ArrayList<>();
                                    for (int m = 0; m < memoryDocArray.length(); m++) {
                                        JSONObject memoryDocObject = memoryDocArray.getJSONObject(m);
                                        HangoutMemoryDocs hangoutMemoryDocs = new HangoutMemoryDocs();
                                        hangoutMemoryDocs.setId(memoryDocObject.getString("id"));
                                        hangoutMemoryDocs.setHangout_memory_id(memoryDocObject.getString("hangout_memory_id"));
                                        hangoutMemoryDocs.setUser_id(memoryDocObject.getString("user_id"));
                                        hangoutMemoryDocs.setFile(memoryDocObject.getString("file"));
                                        hangoutMemoryDocs.setFile_type(memoryDocObject.getString("file_type"));
                                        hangoutMemoryDocs.setTime(memoryDocObject.getString("time"));
                                        list.add(hangoutMemoryDocs);
                                    }
                                    hangoutMemoryAllData.setHangoutMemoryDocsList(list);
                                }
                            }
                            // Reached only when every unguarded read in this branch succeeded.
                            allData.setHangoutMemoryAllData(hangoutMemoryAllData);
                        } else if (jsonObject.getString("trndingType").equalsIgnoreCase("muses")) {
                            MuseAllData museAllData = new MuseAllData();
                            museAllData.setId(jsonObject.getString("id"));
                            museAllData.setUser_id(jsonObject.getString("user_id"));
                            museAllData.setTitle(jsonObject.getString("title"));
                            museAllData.setPhoto(jsonObject.getString("photo"));
                            // The value stored as the muse's country comes from the country_id
                            // key.
                            museAllData.setCountry(jsonObject.getString("country_id"));
                            museAllData.setTime(jsonObject.getString("time"));
                            museAllData.setType(jsonObject.getString("type"));
                            // The same latest-user parsing as the other branches, stored on the
                            // muse model. A failure drops only this list.
                            try {
                                if (jsonObject.has("fligh_high_latest_user") && !jsonObject.isNull("fligh_high_latest_user")) {
                                    JSONArray latestUsersArray = jsonObject.getJSONArray("fligh_high_latest_user");
                                    if (latestUsersArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> latestUsers = new ArrayList<>();
                                        for (int m = 0; m < latestUsersArray.length(); m++) {
                                            JSONObject latUser = latestUsersArray.getJSONObject(m);
                                            UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                            userBeanNewUser.setId(latUser.optInt("id"));
                                            userBeanNewUser.setName(latUser.getString("name"));
                                            userBeanNewUser.setEmail(latUser.getString("email"));
                                            userBeanNewUser.setCountryCode(latUser.optInt("country_code"));
                                            userBeanNewUser.setMobile(latUser.getString("mobile"));
                                            userBeanNewUser.setEmailVerifiedAt(latUser.getString("email_verified_at"));
                                            userBeanNewUser.setProfilePic(latUser.getString("profile_pic"));
                                            userBeanNewUser.setDob(latUser.getString("dob"));
                                            userBeanNewUser.setGender(latUser.getString("gender"));
                                            userBeanNewUser.setApiToken(latUser.optString("api_token"));
                                            userBeanNewUser.setCountry(latUser.getString("country"));
                                            userBeanNewUser.setState(latUser.getString("state"));
                                            userBeanNewUser.setCity(latUser.getString("city"));
                                            userBeanNewUser.setTime(latUser.getString("time"));
                                            userBeanNewUser.setFcmToken(latUser.getString("fcm_token"));
                                            userBeanNewUser.setLat(latUser.getString("lat"));
                                            userBeanNewUser.setLng(latUser.getString("lng"));
                                            userBeanNewUser.setCreatedAt(latUser.getString("created_at"));
                                            userBeanNewUser.setUpdatedAt(latUser.getString("updated_at"));
                                            userBeanNewUser.setDeletedAt(latUser.getString("deleted_at"));
                                            userBeanNewUser.setPrivacySettingStatus(latUser.getString("privacy_setting_status"));
                                            userBeanNewUser.setGoogleId(latUser.getString("google_id"));
                                            userBeanNewUser.setFacebookId(latUser.getString("facebook_id"));
                                            userBeanNewUser.setBlogger(latUser.getString("Blogger"));
                                            userBeanNewUser.setVerifyStatus(latUser.optInt("verify_status"));
                                            userBeanNewUser.setWebsiteName(latUser.getString("website_name"));
                                            userBeanNewUser.setMobileVerified(latUser.optInt("mobile_verified"));
                                            userBeanNewUser.setDeviceType(latUser.getString("device_type"));
                                            latestUsers.add(userBeanNewUser);
                                        }
                                        museAllData.setUserBeanNewUserList(latestUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The same comment parsing, stored on the muse model, with the same
                            // all-or-nothing rule.
                            try {
                                if (jsonObject.has("latest_commented_user") && !jsonObject.isNull("latest_commented_user")) {
                                    JSONArray commentedArray = jsonObject.getJSONArray("latest_commented_user");
                                    if (commentedArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                        for (int m = 0; m < commentedArray.length(); m++) {
                                            JSONObject commentObject = commentedArray.getJSONObject(m);
                                            LatestCommentedUser commentedUser = new LatestCommentedUser();
                                            commentedUser.setId(commentObject.getInt("id"));
                                            commentedUser.setMemoryId(commentObject.getString("memory_id"));
                                            commentedUser.setTripId(commentObject.getString("trip_id"));
                                            commentedUser.setUserSouvenirId(commentObject.getString("user_souvenir_id"));
                                            commentedUser.setUserVisaId(commentObject.getString("user_visa_id"));
                                            commentedUser.setHangoutMemoryId(commentObject.getString("hangout_memory_id"));
                                            commentedUser.setPingId(commentObject.getString("ping_id"));
                                            commentedUser.setHangoutId(commentObject.getString("hangout_id"));
                                            commentedUser.setUserId(commentObject.getInt("user_id"));
                                            commentedUser.setComment(commentObject.getString("comment"));
                                            commentedUser.setType(commentObject.getString("type"));
                                            commentedUser.setTime(commentObject.getString("time"));
                                            if (commentObject.has("user") && !commentObject.isNull("user")) {
                                                JSONObject commentUserObject = commentObject.getJSONObject("user");
                                                UserBeanNewUser commentUser = new UserBeanNewUser();
                                                commentUser.setId(commentUserObject.optInt("id"));
                                                commentUser.setName(commentUserObject.getString("name"));
                                                commentUser.setEmail(commentUserObject.getString("email"));
                                                commentUser.setCountryCode(commentUserObject.optInt("country_code"));
                                                commentUser.setMobile(commentUserObject.getString("mobile"));
                                                commentUser.setEmailVerifiedAt(commentUserObject.getString("email_verified_at"));
                                                commentUser.setProfilePic(commentUserObject.getString("profile_pic"));
                                                commentUser.setDob(commentUserObject.getString("dob"));
                                                commentUser.setGender(commentUserObject.getString("gender"));
                                                commentUser.setApiToken(commentUserObject.optString("api_token"));
                                                commentUser.setCountry(commentUserObject.getString("country"));
                                                commentUser.setState(commentUserObject.getString("state"));
                                                commentUser.setCity(commentUserObject.getString("city"));
                                                commentUser.setTime(commentUserObject.getString("time"));
                                                commentUser.setFcmToken(commentUserObject.getString("fcm_token"));
                                                commentUser.setLat(commentUserObject.getString("lat"));
                                                commentUser.setLng(commentUserObject.getString("lng"));
                                                commentUser.setCreatedAt(commentUserObject.getString("created_at"));
                                                commentUser.setUpdatedAt(commentUserObject.getString("updated_at"));
                                                commentUser.setDeletedAt(commentUserObject.getString("deleted_at"));
                                                commentUser.setPrivacySettingStatus(commentUserObject.getString("privacy_setting_status"));
                                                commentUser.setGoogleId(commentUserObject.getString("google_id"));
                                                commentUser.setFacebookId(commentUserObject.getString("facebook_id"));
                                                commentUser.setBlogger(commentUserObject.getString("Blogger"));
                                                commentUser.setVerifyStatus(commentUserObject.optInt("verify_status"));
                                                commentUser.setWebsiteName(commentUserObject.getString("website_name"));
                                                commentUser.setMobileVerified(commentUserObject.optInt("mobile_verified"));
                                                commentUser.setDeviceType(commentUserObject.getString("device_type"));
                                                commentedUser.setUser(commentUser);
                                            }
                                            commentedUsers.add(commentedUser);
                                        }
                                        museAllData.setLatestCommentedUserList(commentedUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // trip_count falls back to "0" when it is absent or null. For example,
                            // a muse sent with "trip_count": null is stored as "0".
                            if (jsonObject.has("trip_count") && !jsonObject.isNull("trip_count")) {
                                museAllData.setTrip_count(jsonObject.getString("trip_count"));
                            } else {
                                museAllData.setTrip_count("0");
                            }
                            // These two counts are read after the optional lists. A muse missing
                            // likes_count therefore ends the page even after its lists parsed, and
                            // all that work is lost.
                            museAllData.setLikes_count(jsonObject.getString("likes_count"));
                            museAllData.setComments_count(jsonObject.getString("comments_count"));
                            // The muse owner uses the Model UserBean, with all four fields
                            // required.
                            if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                JSONObject userObject = jsonObject.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(userObject.getString("id"));
                                userBean.setName(userObject.getString("name"));
                                userBean.setEmail(userObject.getString("email"));
                                userBean.setProfile_pic(userObject.getString("profile_pic"));
                                museAllData.setUserBean(userBean);
                            }
                            allData.setMuseAllData(museAllData);
                        }
                        // Runs after whichever branch matched, or after none. An exception
                        // anywhere in the pass skips this line, so a half-parsed entry never
                        // enters the list.
                        trendingFragment.exploreList.add(allData);
                    }
                    // A single notification after the whole page has parsed, not one per entry. It
                    // runs only when data was non-empty and no unguarded read failed; otherwise
                    // the catch block notifies instead.
                    trendingFragment.trendingAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            MyUtils.dismisProgressDialog();
            e.printStackTrace();
            trendingFragment.trendingAdapter.notifyDataSetChanged();
        }
    }
}
