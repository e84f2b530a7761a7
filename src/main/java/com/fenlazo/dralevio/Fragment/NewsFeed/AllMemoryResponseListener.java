/*
 * Turns the text of one paged feed response into Gridmemory rows of mixed kinds and appends them
 * to the fragment's memoryList, then notifies its adapter. onResponse stops the refresh spinner,
 * checks the "return" flag, walks the "data" array and branches on each element's object_type. The
 * seven kinds it recognises are memories, message, muse, trips, hangout, hangout_memories and
 * checIn. Each branch fills one typed payload on the wrapper and repeats the same fly-high and
 * latest-commenter parsing in its own try blocks, so those lists can fail without losing the item.
 * The fragment's swipeRefreshLayout, noDataText, memoryList and adapter fields are the only state
 * touched, read and written directly from here.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Model.CategoryBean;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.CheckIn;
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Model.gridData.GridHangout;
import com.fenlazo.dralevio.Model.gridData.GridMessage;
import com.fenlazo.dralevio.Model.gridData.GridMuse;
import com.fenlazo.dralevio.Model.gridData.GridTrip;
import com.fenlazo.dralevio.Model.gridData.Gridmemory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state besides the fragment it was built with, so the same instance can take repeated
 * responses. Every result of a call lands in that fragment's fields rather than being returned.
 */
public final class AllMemoryResponseListener implements Response.Listener<String> {
    /**
     * onResponse reads and writes four package-visible fields of this fragment:
     * swipeRefreshLayout, noDataText, memoryList and adapter. All four must be set before a
     * response arrives. A null one throws NullPointerException, which is outside the JSON catch at
     * the end of onResponse and is not handled there.
     */
    private final AllMemoryFragment fragment;

    /**
     * Stores the reference as given, so items parsed later are appended to the fragment's live
     * list rather than to a list owned by the listener.
     */
    public AllMemoryResponseListener(AllMemoryFragment fragment) {
        this.fragment = fragment;
    }

    // Errors in the optional nested lists are only logged; any other parse error stops the whole page.
    @Override
    public void onResponse(String response) {
        // Runs before any parsing, so the spinner stops on every path: a false "return", an empty
        // page, a full page, or a JSONException caught at the end. Placed after the parse, the
        // early returns would leave it spinning.
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            // Parses the whole body at once. Text that is not a JSON object throws JSONException
            // here and goes to the final catch, which notifies the adapter while memoryList and
            // noDataText stay as they were.
            JSONObject jsonObject = new JSONObject(response);
            // "return" is required. Without it getBoolean throws and the catch at the end logs
            // and notifies the adapter, so neither the empty text nor the list changes.
            if (!jsonObject.getBoolean("return")) {
                // A false "return" shows the empty-state text and leaves the
                // current list and adapter untouched.
                this.fragment.noDataText.setVisibility(View.VISIBLE);
                return;
            }
            // "data" must be present and be an array. A missing key or a JSON null throws and goes
            // to the final catch, so noDataText is not touched on that path.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            jsonArray.length();
            // An empty page returns before noDataText is touched and before the adapter is
            // notified. The empty text therefore keeps whatever visibility an earlier call gave
            // it. For example, an empty second page after a full first page leaves the first
            // page's rows shown and the text hidden.
            if (jsonArray.length() <= 0) {
                return;
            }
            // The empty-state text is hidden only once the page has at least one item.
            this.fragment.noDataText.setVisibility(View.GONE);
            // Elements are handled in array order, and each one that parses ends in one append at
            // the bottom of the loop. A clean page of 10 elements adds 10 rows. This method never
            // clears memoryList, so rows from earlier calls stay in front of the new ones.
            for (int i = 0; i < jsonArray.length(); i++) {
                // A fresh wrapper per element. object_type is always stored on it, and at most one
                // branch below fills a typed payload, so code reading memoryList can tell the kind
                // from object_type or from which payload is set.
                Gridmemory gridmemory = new Gridmemory();
                JSONObject itemObject = jsonArray.getJSONObject(i);
                // A required field read with getString/getInt/getJSONObject/getJSONArray outside
                // the inner try blocks throws JSONException and stops the loop. Items appended
                // before the failure stay in memoryList. The rest of the page is dropped and the
                // catch at the end notifies the adapter.
                gridmemory.setObject_type(itemObject.getString("object_type"));
                // The kind is matched with equalsIgnoreCase, so "Memories" also takes this branch,
                // and each later else-if re-reads object_type and compares the same way. An
                // object_type matching none of the seven names falls through every branch. It is
                // still appended, with only object_type set.
                boolean isMemory = itemObject.getString("object_type").equalsIgnoreCase("memories");
                if (isMemory) {
                    // A memory requires these scalar fields, and a missing one throws and ends the
                    // page. On Android's org.json, getString also turns a number into its text and
                    // a JSON null into the text "null". A numeric id 42 is stored as "42".
                    gridmemory.setId(itemObject.getString("id"));
                    gridmemory.setUser_id(itemObject.getString("user_id"));
                    gridmemory.setTrip_id(itemObject.getString("trip_id"));
                    gridmemory.setPost_text(itemObject.getString("post_text"));
                    // hastag, country_code and country are a memory's optional scalars. optString
                    // returns "" for a missing key, so none of these three can stop the page.
                    gridmemory.setHastag(itemObject.optString("hastag"));
                    gridmemory.setLocation(itemObject.getString("location"));
                    gridmemory.setLat(itemObject.getString("lat"));
                    gridmemory.setLng(itemObject.getString("lng"));
                    gridmemory.setTime(itemObject.getString("time"));
                    gridmemory.setCountry_code(itemObject.optString("country_code"));
                    gridmemory.setCountryname(itemObject.optString("country"));
                    // Both counts are stored as text; a JSON number 7 comes back from getString as
                    // "7". Both keys are required, and a missing one ends the page.
                    gridmemory.setFligh_high_count(itemObject.getString("fligh_high_count"));
                    gridmemory.setComment_count(itemObject.getString("comment_count"));
                    // The fly-high list is all or nothing per item, because it is handed to
                    // gridmemory only after the loop finishes. If the third of five users lacks
                    // "email", getString throws and the catch below logs it. gridmemory then gets
                    // no fly-high list at all, not the first two users.
                    try {
                        // isNull is also true for a missing key, so this pair passes only a
                        // present, non-null value. A present value that is not an array still
                        // throws at getJSONArray and is logged by the catch below.
                        if (itemObject.has("fligh_high_latest_user") && !itemObject.isNull("fligh_high_latest_user")) {
                            JSONArray flyHighArray = itemObject.getJSONArray("fligh_high_latest_user");
                            // An empty array leaves setUserBeanNewUserList uncalled, so the
                            // wrapper keeps its own default for that list instead of receiving an
                            // empty ArrayList.
                            if (flyHighArray.length() > 0) {
                                ArrayList<UserBeanNewUser> flyHighUsers = new ArrayList<>();
                                for (int j = 0; j < flyHighArray.length(); j++) {
                                    JSONObject flyHighObject = flyHighArray.getJSONObject(j);
                                    UserBeanNewUser flyHighUser = new UserBeanNewUser();
                                    // id, country_code, verify_status and mobile_verified use
                                    // optInt, which gives 0 for a missing key or a value that
                                    // cannot be read as a number. Every other user field is read
                                    // with getString and is required. One missing field drops the
                                    // whole fly-high list for this item.
                                    flyHighUser.setId(flyHighObject.optInt("id"));
                                    flyHighUser.setName(flyHighObject.getString("name"));
                                    flyHighUser.setEmail(flyHighObject.getString("email"));
                                    flyHighUser.setCountryCode(flyHighObject.optInt("country_code"));
                                    flyHighUser.setMobile(flyHighObject.getString("mobile"));
                                    flyHighUser.setEmailVerifiedAt(flyHighObject.getString("email_verified_at"));
                                    flyHighUser.setProfilePic(flyHighObject.getString("profile_pic"));
                                    flyHighUser.setDob(flyHighObject.getString("dob"));
                                    flyHighUser.setGender(flyHighObject.getString("gender"));
                                    // Fly-high users and commenters both read api_token with
                                    // optString and get "" when it is absent.
                                    flyHighUser.setApiToken(flyHighObject.optString("api_token"));
                                    flyHighUser.setCountry(flyHighObject.getString("country"));
                                    flyHighUser.setState(flyHighObject.getString("state"));
                                    flyHighUser.setCity(flyHighObject.getString("city"));
                                    flyHighUser.setTime(flyHighObject.getString("time"));
                                    flyHighUser.setFcmToken(flyHighObject.getString("fcm_token"));
                                    flyHighUser.setLat(flyHighObject.getString("lat"));
                                    flyHighUser.setLng(flyHighObject.getString("lng"));
                                    flyHighUser.setCreatedAt(flyHighObject.getString("created_at"));
                                    flyHighUser.setUpdatedAt(flyHighObject.getString("updated_at"));
                                    flyHighUser.setDeletedAt(flyHighObject.getString("deleted_at"));
                                    flyHighUser.setPrivacySettingStatus(flyHighObject.getString("privacy_setting_status"));
                                    flyHighUser.setGoogleId(flyHighObject.getString("google_id"));
                                    flyHighUser.setFacebookId(flyHighObject.getString("facebook_id"));
                                    // This key is "Blogger" with a capital B, unlike the others.
                                    // JSON keys are case-sensitive, so a lowercase "blogger"
                                    // counts as missing and throws.
                                    flyHighUser.setBlogger(flyHighObject.getString("Blogger"));
                                    flyHighUser.setVerifyStatus(flyHighObject.optInt("verify_status"));
                                    flyHighUser.setWebsiteName(flyHighObject.getString("website_name"));
                                    flyHighUser.setMobileVerified(flyHighObject.optInt("mobile_verified"));
                                    flyHighUser.setDeviceType(flyHighObject.getString("device_type"));
                                    flyHighUsers.add(flyHighUser);
                                }
                                gridmemory.setUserBeanNewUserList(flyHighUsers);
                            }
                        }
                    } catch (JSONException e) {
                        // Only the fly-high list is abandoned. The item goes on to the commenter
                        // list and the remaining required fields, and can still be appended.
                        e.printStackTrace();
                    }
                    // The commenters have their own try, separate from the fly-high block. A bad
                    // commenter list does not remove the fly-high list already set on gridmemory
                    // above, and the reverse holds too.
                    try {
                        if (itemObject.has("latest_commented_user") && !itemObject.isNull("latest_commented_user")) {
                            JSONArray commentArray = itemObject.getJSONArray("latest_commented_user");
                            if (commentArray.length() > 0) {
                                ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                for (int j = 0; j < commentArray.length(); j++) {
                                    JSONObject commentObject = commentArray.getJSONObject(j);
                                    LatestCommentedUser commentedUser = new LatestCommentedUser();
                                    // The comment's own id and user_id go through getInt. It
                                    // throws for a missing key or a value that cannot be read as a
                                    // number. Android accepts a numeric string, so "15" becomes
                                    // 15. Any throw in this loop drops the whole commenter list
                                    // for this item.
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
                                    // The nested user is optional. A comment whose user is missing
                                    // or JSON null is still added without setUser, so one list can
                                    // mix comments with and without a commenter.
                                    if (commentObject.has("user") && !commentObject.isNull("user")) {
                                        JSONObject commenterObject = commentObject.getJSONObject("user");
                                        UserBeanNewUser commenter = new UserBeanNewUser();
                                        commenter.setId(commenterObject.optInt("id"));
                                        commenter.setName(commenterObject.getString("name"));
                                        commenter.setEmail(commenterObject.getString("email"));
                                        commenter.setCountryCode(commenterObject.optInt("country_code"));
                                        commenter.setMobile(commenterObject.getString("mobile"));
                                        commenter.setEmailVerifiedAt(commenterObject.getString("email_verified_at"));
                                        commenter.setProfilePic(commenterObject.getString("profile_pic"));
                                        commenter.setDob(commenterObject.getString("dob"));
                                        commenter.setGender(commenterObject.getString("gender"));
                                        commenter.setApiToken(commenterObject.optString("api_token"));
                                        commenter.setCountry(commenterObject.getString("country"));
                                        commenter.setState(commenterObject.getString("state"));
                                        commenter.setCity(commenterObject.getString("city"));
                                        commenter.setTime(commenterObject.getString("time"));
                                        commenter.setFcmToken(commenterObject.getString("fcm_token"));
                                        commenter.setLat(commenterObject.getString("lat"));
                                        commenter.setLng(commenterObject.getString("lng"));
                                        commenter.setCreatedAt(commenterObject.getString("created_at"));
                                        commenter.setUpdatedAt(commenterObject.getString("updated_at"));
                                        commenter.setDeletedAt(commenterObject.getString("deleted_at"));
                                        commenter.setPrivacySettingStatus(commenterObject.getString("privacy_setting_status"));
                                        commenter.setGoogleId(commenterObject.getString("google_id"));
                                        commenter.setFacebookId(commenterObject.getString("facebook_id"));
                                        commenter.setBlogger(commenterObject.getString("Blogger"));
                                        commenter.setVerifyStatus(commenterObject.optInt("verify_status"));
                                        commenter.setWebsiteName(commenterObject.getString("website_name"));
                                        commenter.setMobileVerified(commenterObject.optInt("mobile_verified"));
                                        commenter.setDeviceType(commenterObject.getString("device_type"));
                                        commentedUser.setUser(commenter);
                                    }
                                    commentedUsers.add(commentedUser);
                                }
                                gridmemory.setLatestCommentedUserList(commentedUsers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The embedded trip is optional, but once present its reads are outside any
                    // inner try. A trip object without "title", or with an "id" that is not
                    // numeric, throws to the final catch and ends the whole page, not just this
                    // item.
                    if (itemObject.has("trip") && !itemObject.isNull("trip")) {
                        JSONObject tripObject = itemObject.getJSONObject("trip");
                        Trip trip = new Trip();
                        trip.setId(tripObject.getInt("id"));
                        trip.setUser_id(tripObject.getInt("user_id"));
                        trip.setTitle(tripObject.getString("title"));
                        // trip_category is the embedded trip's one optional int. When it is absent
                        // or null, setTrip_category is not called. The two been-there counts below
                        // use the same guard but are kept as strings.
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
                        if (tripObject.has("been_there_count") && !tripObject.isNull("been_there_count")) {
                            trip.setBeen_there_count(tripObject.getString("been_there_count"));
                        }
                        if (tripObject.has("been_there_user_count") && !tripObject.isNull("been_there_user_count")) {
                            trip.setBeen_there_user_count(tripObject.getString("been_there_user_count"));
                        }
                        gridmemory.setTrip(trip);
                    }
                    // This builds the imported Model UserBean, the type also used for muse and
                    // checkIn owners. The message, trips, hangout and hangout_memories branches
                    // build com.fenlazo.dralevio.Bean.UserBean instead, which is a different
                    // class. When present, the owner needs id, name, email and profile_pic.
                    if (itemObject.has("user") && !itemObject.isNull("user")) {
                        JSONObject userObject = itemObject.getJSONObject("user");
                        UserBean userBean = new UserBean();
                        userBean.setId(userObject.getString("id"));
                        userBean.setName(userObject.getString("name"));
                        userBean.setEmail(userObject.getString("email"));
                        userBean.setProfile_pic(userObject.getString("profile_pic"));
                        gridmemory.setUserBean(userBean);
                    }
                    // memory_doc (singular) is required for memories: getJSONArray throws when it
                    // is absent or null, and the page ends. The hangout_memories branch reads a
                    // differently named key, memory_docs.
                    JSONArray memoryDocArray = itemObject.getJSONArray("memory_doc");
                    ArrayList<MemoryDocBean> memoryDocs = new ArrayList<>();
                    for (int j = 0; j < memoryDocArray.length(); j++) {
                        JSONObject memoryDocObject = memoryDocArray.getJSONObject(j);
                        // setFile runs on every pass, so gridmemory ends up with the file of the
                        // last document. With docs a.jpg then b.mp4 it keeps "b.mp4". With no
                        // documents it is never set.
                        gridmemory.setFile(memoryDocObject.getString("file"));
                        MemoryDocBean memoryDocBean = new MemoryDocBean();
                        // Every one of the eight document fields is required and read as text.
                        // There is no inner try, so one incomplete document stops the page and
                        // loses the rows after it.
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
                    // This list is set even when it is empty, unlike the fly-high and commenter
                    // lists. A memory with zero documents carries an empty ArrayList rather than
                    // the wrapper's default.
                    gridmemory.setMemoryDocBeanList(memoryDocs);
                } else if (itemObject.getString("object_type").equalsIgnoreCase("message")) {
                    // A message requires id, user_id, message, location and both counts. type is
                    // optional through optString and is "" when missing.
                    GridMessage gridMessage = new GridMessage();
                    gridMessage.setId(itemObject.getString("id"));
                    gridMessage.setUser_id(itemObject.getString("user_id"));
                    gridMessage.setMessage(itemObject.getString("message"));
                    gridMessage.setLocation(itemObject.getString("location"));
                    gridMessage.setLike_count(itemObject.getString("like_count"));
                    gridMessage.setComment_count(itemObject.getString("comment_count"));
                    gridMessage.setType(itemObject.optString("type"));
                    // Tags are optional for messages and sit in their own try, so a bad tag loses
                    // only the tag list. The hangout branch reads "tags" with no guard and no try,
                    // and there the same fault ends the page.
                    try {
                        if (itemObject.has("tags") && !itemObject.isNull("tags")) {
                            JSONArray tagArray = itemObject.getJSONArray("tags");
                            if (tagArray.length() > 0) {
                                ArrayList<HangoutTags> tagList = new ArrayList<>();
                                for (int j = 0; j < tagArray.length(); j++) {
                                    JSONObject tagObject = tagArray.getJSONObject(j);
                                    HangoutTags hangoutTags = new HangoutTags();
                                    hangoutTags.setId(tagObject.getString("id"));
                                    hangoutTags.setFriend_id(tagObject.getString("friend_id"));
                                    // A tag with no friend object is still added, but it gets
                                    // neither a user nor a hangout id. For message tags, the
                                    // friend's id, name and profile_pic are all required.
                                    if (tagObject.has("friend") && !tagObject.isNull("friend")) {
                                        JSONObject friendObject = tagObject.getJSONObject("friend");
                                        com.fenlazo.dralevio.Bean.UserBean friendBean = new com.fenlazo.dralevio.Bean.UserBean();
                                        friendBean.setId(friendObject.getString("id"));
                                        friendBean.setName(friendObject.getString("name"));
                                        friendBean.setProfile_pic(friendObject.getString("profile_pic"));
                                        hangoutTags.setUserBean(friendBean);
                                        // For message tags, the hangout id comes from the tag's
                                        // "ping_id" through optString, so it is "" when missing.
                                        // It is set only inside the friend block.
                                        hangoutTags.setHangout_id(tagObject.optString("ping_id"));
                                    }
                                    tagList.add(hangoutTags);
                                }
                                gridMessage.setTagsList(tagList);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Same fly-high parsing as for memories, but the result goes to gridMessage. A
                    // failure here leaves any tag list already set above in place.
                    try {
                        if (itemObject.has("fligh_high_latest_user") && !itemObject.isNull("fligh_high_latest_user")) {
                            JSONArray flyHighArray = itemObject.getJSONArray("fligh_high_latest_user");
                            if (flyHighArray.length() > 0) {
                                ArrayList<UserBeanNewUser> flyHighUsers = new ArrayList<>();
                                for (int j = 0; j < flyHighArray.length(); j++) {
                                    JSONObject flyHighObject = flyHighArray.getJSONObject(j);
                                    UserBeanNewUser flyHighUser = new UserBeanNewUser();
                                    flyHighUser.setId(flyHighObject.optInt("id"));
                                    flyHighUser.setName(flyHighObject.getString("name"));
                                    flyHighUser.setEmail(flyHighObject.getString("email"));
                                    flyHighUser.setCountryCode(flyHighObject.optInt("country_code"));
                                    flyHighUser.setMobile(flyHighObject.getString("mobile"));
                                    flyHighUser.setEmailVerifiedAt(flyHighObject.getString("email_verified_at"));
                                    flyHighUser.setProfilePic(flyHighObject.getString("profile_pic"));
                                    flyHighUser.setDob(flyHighObject.getString("dob"));
                                    flyHighUser.setGender(flyHighObject.getString("gender"));
                                    flyHighUser.setApiToken(flyHighObject.optString("api_token"));
                                    flyHighUser.setCountry(flyHighObject.getString("country"));
                                    flyHighUser.setState(flyHighObject.getString("state"));
                                    flyHighUser.setCity(flyHighObject.getString("city"));
                                    flyHighUser.setTime(flyHighObject.getString("time"));
                                    flyHighUser.setFcmToken(flyHighObject.getString("fcm_token"));
                                    flyHighUser.setLat(flyHighObject.getString("lat"));
                                    flyHighUser.setLng(flyHighObject.getString("lng"));
                                    flyHighUser.setCreatedAt(flyHighObject.getString("created_at"));
                                    flyHighUser.setUpdatedAt(flyHighObject.getString("updated_at"));
                                    flyHighUser.setDeletedAt(flyHighObject.getString("deleted_at"));
                                    flyHighUser.setPrivacySettingStatus(flyHighObject.getString("privacy_setting_status"));
                                    flyHighUser.setGoogleId(flyHighObject.getString("google_id"));
                                    flyHighUser.setFacebookId(flyHighObject.getString("facebook_id"));
                                    flyHighUser.setBlogger(flyHighObject.getString("Blogger"));
                                    flyHighUser.setVerifyStatus(flyHighObject.optInt("verify_status"));
                                    flyHighUser.setWebsiteName(flyHighObject.getString("website_name"));
                                    flyHighUser.setMobileVerified(flyHighObject.optInt("mobile_verified"));
                                    flyHighUser.setDeviceType(flyHighObject.getString("device_type"));
                                    flyHighUsers.add(flyHighUser);
                                }
                                gridMessage.setUserBeanNewUserList(flyHighUsers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Same commenter parsing as for memories, written to gridMessage. It runs
                    // after the fly-high block, so a throw here cannot remove the fly-high list.
                    try {
                        if (itemObject.has("latest_commented_user") && !itemObject.isNull("latest_commented_user")) {
                            JSONArray commentArray = itemObject.getJSONArray("latest_commented_user");
                            if (commentArray.length() > 0) {
                                ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                for (int j = 0; j < commentArray.length(); j++) {
                                    JSONObject commentObject = commentArray.getJSONObject(j);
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
                                        JSONObject commenterObject = commentObject.getJSONObject("user");
                                        UserBeanNewUser commenter = new UserBeanNewUser();
                                        commenter.setId(commenterObject.optInt("id"));
                                        commenter.setName(commenterObject.getString("name"));
                                        commenter.setEmail(commenterObject.getString("email"));
                                        commenter.setCountryCode(commenterObject.optInt("country_code"));
                                        commenter.setMobile(commenterObject.getString("mobile"));
                                        commenter.setEmailVerifiedAt(commenterObject.getString("email_verified_at"));
                                        commenter.setProfilePic(commenterObject.getString("profile_pic"));
                                        commenter.setDob(commenterObject.getString("dob"));
                                        commenter.setGender(commenterObject.getString("gender"));
                                        commenter.setApiToken(commenterObject.optString("api_token"));
                                        commenter.setCountry(commenterObject.getString("country"));
                                        commenter.setState(commenterObject.getString("state"));
                                        commenter.setCity(commenterObject.getString("city"));
                                        commenter.setTime(commenterObject.getString("time"));
                                        commenter.setFcmToken(commenterObject.getString("fcm_token"));
                                        commenter.setLat(commenterObject.getString("lat"));
                                        commenter.setLng(commenterObject.getString("lng"));
                                        commenter.setCreatedAt(commenterObject.getString("created_at"));
                                        commenter.setUpdatedAt(commenterObject.getString("updated_at"));
                                        commenter.setDeletedAt(commenterObject.getString("deleted_at"));
                                        commenter.setPrivacySettingStatus(commenterObject.getString("privacy_setting_status"));
                                        commenter.setGoogleId(commenterObject.getString("google_id"));
                                        commenter.setFacebookId(commenterObject.getString("facebook_id"));
                                        commenter.setBlogger(commenterObject.getString("Blogger"));
                                        commenter.setVerifyStatus(commenterObject.optInt("verify_status"));
                                        commenter.setWebsiteName(commenterObject.getString("website_name"));
                                        commenter.setMobileVerified(commenterObject.optInt("mobile_verified"));
                                        commenter.setDeviceType(commenterObject.getString("device_type"));
                                        commentedUser.setUser(commenter);
                                    }
                                    commentedUsers.add(commentedUser);
                                }
                                gridMessage.setLatestCommentedUserList(commentedUsers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The message owner is required. getJSONObject throws when "user" is missing
                    // or JSON null. Because this is outside the inner tries, the page stops here,
                    // as it also can in the muse branch. Most other branches guard their owner
                    // with has and isNull.
                    JSONObject messageUserObject = itemObject.getJSONObject("user");
                    com.fenlazo.dralevio.Bean.UserBean messageUserBean = new com.fenlazo.dralevio.Bean.UserBean();
                    messageUserBean.setId(messageUserObject.getString("id"));
                    messageUserBean.setName(messageUserObject.getString("name"));
                    messageUserBean.setEmail(messageUserObject.getString("email"));
                    messageUserBean.setProfile_pic(messageUserObject.getString("profile_pic"));
                    gridMessage.setUserBean(messageUserBean);
                    // gridMessage is attached only after its owner is read. If a read before this
                    // line throws, the item has no message payload and is never appended.
                    gridmemory.setGridMessage(gridMessage);
                } else if (itemObject.getString("object_type").equalsIgnoreCase("muse")) {
                    GridMuse gridMuse = new GridMuse();
                    // A muse needs title, id, user_id, photo, country_id, time, likes_count, type
                    // and comments_count. Its counts are named likes_count and comments_count, not
                    // like_count or comment_count as in other kinds.
                    gridMuse.setTitle(itemObject.getString("title"));
                    gridMuse.setId(itemObject.getString("id"));
                    gridMuse.setUser_id(itemObject.getString("user_id"));
                    gridMuse.setPhoto(itemObject.getString("photo"));
                    gridMuse.setCountry_id(itemObject.getString("country_id"));
                    gridMuse.setTime(itemObject.getString("time"));
                    gridMuse.setLikes_count(itemObject.getString("likes_count"));
                    gridMuse.setType(itemObject.getString("type"));
                    // trip_count is set to "0" for every muse instead of being read from the
                    // response.
                    gridMuse.setTrip_count("0");
                    gridMuse.setComments_count(itemObject.getString("comments_count"));
                    // This try catches only Gson's JsonSyntaxException. A JSONException from a
                    // missing or null "user", or from a user without "email", is not caught here
                    // and ends the whole page in the final catch.
                    try {
                        JSONObject museUserObject = itemObject.getJSONObject("user");
                        UserBean museUserBean = new UserBean();
                        museUserBean.setId(museUserObject.getString("id"));
                        museUserBean.setName(museUserObject.getString("name"));
                        museUserBean.setEmail(museUserObject.getString("email"));
                        museUserBean.setProfile_pic(museUserObject.getString("profile_pic"));
                        // Gson maps the full item text onto MuseModel, and then the owner and the
                        // two lists are attached. If fromJson throws JsonSyntaxException, the
                        // fly-high parse, the commenter parse and setMuseModel are all skipped.
                        // gridMuse is still attached to the row without a model.
                        MuseModel museModel = new Gson().fromJson(itemObject.toString(), MuseModel.class);
                        museModel.setUserBeans(museUserBean);
                        // The lists for a muse go onto museModel, not onto gridMuse. This nested
                        // try sits inside the Gson try, so a JSONException here is logged without
                        // reaching the outer JsonSyntaxException catch.
                        try {
                            if (itemObject.has("fligh_high_latest_user") && !itemObject.isNull("fligh_high_latest_user")) {
                                JSONArray flyHighArray = itemObject.getJSONArray("fligh_high_latest_user");
                                if (flyHighArray.length() > 0) {
                                    ArrayList<UserBeanNewUser> flyHighUsers = new ArrayList<>();
                                    for (int j = 0; j < flyHighArray.length(); j++) {
                                        JSONObject flyHighObject = flyHighArray.getJSONObject(j);
                                        UserBeanNewUser flyHighUser = new UserBeanNewUser();
                                        flyHighUser.setId(flyHighObject.optInt("id"));
                                        flyHighUser.setName(flyHighObject.getString("name"));
                                        flyHighUser.setEmail(flyHighObject.getString("email"));
                                        flyHighUser.setCountryCode(flyHighObject.optInt("country_code"));
                                        flyHighUser.setMobile(flyHighObject.getString("mobile"));
                                        flyHighUser.setEmailVerifiedAt(flyHighObject.getString("email_verified_at"));
                                        flyHighUser.setProfilePic(flyHighObject.getString("profile_pic"));
                                        flyHighUser.setDob(flyHighObject.getString("dob"));
                                        flyHighUser.setGender(flyHighObject.getString("gender"));
                                        flyHighUser.setApiToken(flyHighObject.optString("api_token"));
                                        flyHighUser.setCountry(flyHighObject.getString("country"));
                                        flyHighUser.setState(flyHighObject.getString("state"));
                                        flyHighUser.setCity(flyHighObject.getString("city"));
                                        flyHighUser.setTime(flyHighObject.getString("time"));
                                        flyHighUser.setFcmToken(flyHighObject.getString("fcm_token"));
                                        flyHighUser.setLat(flyHighObject.getString("lat"));
                                        flyHighUser.setLng(flyHighObject.getString("lng"));
                                        flyHighUser.setCreatedAt(flyHighObject.getString("created_at"));
                                        flyHighUser.setUpdatedAt(flyHighObject.getString("updated_at"));
                                        flyHighUser.setDeletedAt(flyHighObject.getString("deleted_at"));
                                        flyHighUser.setPrivacySettingStatus(flyHighObject.getString("privacy_setting_status"));
                                        flyHighUser.setGoogleId(flyHighObject.getString("google_id"));
                                        flyHighUser.setFacebookId(flyHighObject.getString("facebook_id"));
                                        flyHighUser.setBlogger(flyHighObject.getString("Blogger"));
                                        flyHighUser.setVerifyStatus(flyHighObject.optInt("verify_status"));
                                        flyHighUser.setWebsiteName(flyHighObject.getString("website_name"));
                                        flyHighUser.setMobileVerified(flyHighObject.optInt("mobile_verified"));
                                        flyHighUser.setDeviceType(flyHighObject.getString("device_type"));
                                        flyHighUsers.add(flyHighUser);
                                    }
                                    museModel.setUserBeanNewUserList(flyHighUsers);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Same commenter parsing as the other kinds, attached to museModel. It
                        // runs only when fromJson succeeded, because it is inside the same outer
                        // try.
                        try {
                            if (itemObject.has("latest_commented_user") && !itemObject.isNull("latest_commented_user")) {
                                JSONArray commentArray = itemObject.getJSONArray("latest_commented_user");
                                if (commentArray.length() > 0) {
                                    ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                    for (int j = 0; j < commentArray.length(); j++) {
                                        JSONObject commentObject = commentArray.getJSONObject(j);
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
                                            JSONObject commenterObject = commentObject.getJSONObject("user");
                                            UserBeanNewUser commenter = new UserBeanNewUser();
                                            commenter.setId(commenterObject.optInt("id"));
                                            commenter.setName(commenterObject.getString("name"));
                                            commenter.setEmail(commenterObject.getString("email"));
                                            commenter.setCountryCode(commenterObject.optInt("country_code"));
                                            commenter.setMobile(commenterObject.getString("mobile"));
                                            commenter.setEmailVerifiedAt(commenterObject.getString("email_verified_at"));
                                            commenter.setProfilePic(commenterObject.getString("profile_pic"));
                                            commenter.setDob(commenterObject.getString("dob"));
                                            commenter.setGender(commenterObject.getString("gender"));
                                            commenter.setApiToken(commenterObject.optString("api_token"));
                                            commenter.setCountry(commenterObject.getString("country"));
                                            commenter.setState(commenterObject.getString("state"));
                                            commenter.setCity(commenterObject.getString("city"));
                                            commenter.setTime(commenterObject.getString("time"));
                                            commenter.setFcmToken(commenterObject.getString("fcm_token"));
                                            commenter.setLat(commenterObject.getString("lat"));
                                            commenter.setLng(commenterObject.getString("lng"));
                                            commenter.setCreatedAt(commenterObject.getString("created_at"));
                                            commenter.setUpdatedAt(commenterObject.getString("updated_at"));
                                            commenter.setDeletedAt(commenterObject.getString("deleted_at"));
                                            commenter.setPrivacySettingStatus(commenterObject.getString("privacy_setting_status"));
                                            commenter.setGoogleId(commenterObject.getString("google_id"));
                                            commenter.setFacebookId(commenterObject.getString("facebook_id"));
                                            commenter.setBlogger(commenterObject.getString("Blogger"));
                                            commenter.setVerifyStatus(commenterObject.optInt("verify_status"));
                                            commenter.setWebsiteName(commenterObject.getString("website_name"));
                                            commenter.setMobileVerified(commenterObject.optInt("mobile_verified"));
                                            commenter.setDeviceType(commenterObject.getString("device_type"));
                                            commentedUser.setUser(commenter);
                                        }
                                        commentedUsers.add(commentedUser);
                                    }
                                    museModel.setLatestCommentedUserList(commentedUsers);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached only when fromJson succeeded. The model is attached last, after
                        // its owner and any lists are in place.
                        gridMuse.setMuseModel(museModel);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // Set whether or not the model was attached, so a muse row can carry a
                    // GridMuse with only its scalar fields.
                    gridmemory.setGridMuse(gridMuse);
                } else if (itemObject.getString("object_type").equalsIgnoreCase("trips")) {
                    GridTrip gridTrip = new GridTrip();
                    // A trip item stores every scalar as a string, including trip_category, which
                    // the embedded trip of a memory reads as an int. All of these keys are
                    // required, parent_id and time included.
                    gridTrip.setId(itemObject.getString("id"));
                    gridTrip.setUser_id(itemObject.getString("user_id"));
                    gridTrip.setTitle(itemObject.getString("title"));
                    gridTrip.setTrip_category(itemObject.getString("trip_category"));
                    gridTrip.setCover_img(itemObject.getString("cover_img"));
                    gridTrip.setStart_location(itemObject.getString("start_location"));
                    gridTrip.setEnd_location(itemObject.getString("end_location"));
                    gridTrip.setStart_lat(itemObject.getString("start_lat"));
                    gridTrip.setStart_lng(itemObject.getString("start_lng"));
                    gridTrip.setEnd_lat(itemObject.getString("end_lat"));
                    gridTrip.setEnd_lng(itemObject.getString("end_lng"));
                    gridTrip.setState(itemObject.getString("state"));
                    gridTrip.setCity(itemObject.getString("city"));
                    gridTrip.setCountry(itemObject.getString("country"));
                    gridTrip.setStart_time(itemObject.getString("start_time"));
                    gridTrip.setEnd_time(itemObject.getString("end_time"));
                    gridTrip.setParent_id(itemObject.getString("parent_id"));
                    gridTrip.setTime(itemObject.getString("time"));
                    // The been-there counts are optional. The nested ifs set them only when
                    // present and not null, and otherwise leave GridTrip's default.
                    if (itemObject.has("been_there_count")) {
                        if (!itemObject.isNull("been_there_count")) {
                            gridTrip.setBeen_there_count(itemObject.getString("been_there_count"));
                        }
                    }
                    if (itemObject.has("been_there_user_count")) {
                        if (!itemObject.isNull("been_there_user_count")) {
                            gridTrip.setBeen_there_user_count(itemObject.getString("been_there_user_count"));
                        }
                    }
                    // Each fly-high block builds new user objects. Nothing is shared between items
                    // or kinds, so the same person on two trips gives two separate UserBeanNewUser
                    // instances.
                    try {
                        if (itemObject.has("fligh_high_latest_user") && !itemObject.isNull("fligh_high_latest_user")) {
                            JSONArray flyHighArray = itemObject.getJSONArray("fligh_high_latest_user");
                            if (flyHighArray.length() > 0) {
                                ArrayList<UserBeanNewUser> flyHighUsers = new ArrayList<>();
                                for (int j = 0; j < flyHighArray.length(); j++) {
                                    JSONObject flyHighObject = flyHighArray.getJSONObject(j);
                                    UserBeanNewUser flyHighUser = new UserBeanNewUser();
                                    flyHighUser.setId(flyHighObject.optInt("id"));
                                    flyHighUser.setName(flyHighObject.getString("name"));
                                    flyHighUser.setEmail(flyHighObject.getString("email"));
                                    flyHighUser.setCountryCode(flyHighObject.optInt("country_code"));
                                    flyHighUser.setMobile(flyHighObject.getString("mobile"));
                                    flyHighUser.setEmailVerifiedAt(flyHighObject.getString("email_verified_at"));
                                    flyHighUser.setProfilePic(flyHighObject.getString("profile_pic"));
                                    flyHighUser.setDob(flyHighObject.getString("dob"));
                                    flyHighUser.setGender(flyHighObject.getString("gender"));
                                    flyHighUser.setApiToken(flyHighObject.optString("api_token"));
                                    flyHighUser.setCountry(flyHighObject.getString("country"));
                                    flyHighUser.setState(flyHighObject.getString("state"));
                                    flyHighUser.setCity(flyHighObject.getString("city"));
                                    flyHighUser.setTime(flyHighObject.getString("time"));
                                    flyHighUser.setFcmToken(flyHighObject.getString("fcm_token"));
                                    flyHighUser.setLat(flyHighObject.getString("lat"));
                                    flyHighUser.setLng(flyHighObject.getString("lng"));
                                    flyHighUser.setCreatedAt(flyHighObject.getString("created_at"));
                                    flyHighUser.setUpdatedAt(flyHighObject.getString("updated_at"));
                                    flyHighUser.setDeletedAt(flyHighObject.getString("deleted_at"));
                                    flyHighUser.setPrivacySettingStatus(flyHighObject.getString("privacy_setting_status"));
                                    flyHighUser.setGoogleId(flyHighObject.getString("google_id"));
                                    flyHighUser.setFacebookId(flyHighObject.getString("facebook_id"));
                                    flyHighUser.setBlogger(flyHighObject.getString("Blogger"));
                                    flyHighUser.setVerifyStatus(flyHighObject.optInt("verify_status"));
                                    flyHighUser.setWebsiteName(flyHighObject.getString("website_name"));
                                    flyHighUser.setMobileVerified(flyHighObject.optInt("mobile_verified"));
                                    flyHighUser.setDeviceType(flyHighObject.getString("device_type"));
                                    flyHighUsers.add(flyHighUser);
                                }
                                gridTrip.setUserBeanNewUserList(flyHighUsers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Commenters for trips go onto gridTrip. As in every kind, a failure here is
                    // logged and the trip carries on to its type and remaining fields.
                    try {
                        if (itemObject.has("latest_commented_user") && !itemObject.isNull("latest_commented_user")) {
                            JSONArray commentArray = itemObject.getJSONArray("latest_commented_user");
                            if (commentArray.length() > 0) {
                                ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                for (int j = 0; j < commentArray.length(); j++) {
                                    JSONObject commentObject = commentArray.getJSONObject(j);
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
                                        JSONObject commenterObject = commentObject.getJSONObject("user");
                                        UserBeanNewUser commenter = new UserBeanNewUser();
                                        commenter.setId(commenterObject.optInt("id"));
                                        commenter.setName(commenterObject.getString("name"));
                                        commenter.setEmail(commenterObject.getString("email"));
                                        commenter.setCountryCode(commenterObject.optInt("country_code"));
                                        commenter.setMobile(commenterObject.getString("mobile"));
                                        commenter.setEmailVerifiedAt(commenterObject.getString("email_verified_at"));
                                        commenter.setProfilePic(commenterObject.getString("profile_pic"));
                                        commenter.setDob(commenterObject.getString("dob"));
                                        commenter.setGender(commenterObject.getString("gender"));
                                        commenter.setApiToken(commenterObject.optString("api_token"));
                                        commenter.setCountry(commenterObject.getString("country"));
                                        commenter.setState(commenterObject.getString("state"));
                                        commenter.setCity(commenterObject.getString("city"));
                                        commenter.setTime(commenterObject.getString("time"));
                                        commenter.setFcmToken(commenterObject.getString("fcm_token"));
                                        commenter.setLat(commenterObject.getString("lat"));
                                        commenter.setLng(commenterObject.getString("lng"));
                                        commenter.setCreatedAt(commenterObject.getString("created_at"));
                                        commenter.setUpdatedAt(commenterObject.getString("updated_at"));
                                        commenter.setDeletedAt(commenterObject.getString("deleted_at"));
                                        commenter.setPrivacySettingStatus(commenterObject.getString("privacy_setting_status"));
                                        commenter.setGoogleId(commenterObject.getString("google_id"));
                                        commenter.setFacebookId(commenterObject.getString("facebook_id"));
                                        commenter.setBlogger(commenterObject.getString("Blogger"));
                                        commenter.setVerifyStatus(commenterObject.optInt("verify_status"));
                                        commenter.setWebsiteName(commenterObject.getString("website_name"));
                                        commenter.setMobileVerified(commenterObject.optInt("mobile_verified"));
                                        commenter.setDeviceType(commenterObject.getString("device_type"));
                                        commentedUser.setUser(commenter);
                                    }
                                    commentedUsers.add(commentedUser);
                                }
                                gridTrip.setLatestCommentedUserList(commentedUsers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A trip with no start time is classed "unspecified" and any other as "trip".
                    // Android's org.json returns the text "null" for a JSON null, so both a JSON
                    // null and the literal text "null" give "unspecified". A missing start_time
                    // has already thrown at setStart_time above.
                    if (itemObject.getString("start_time").equals("null")) {
                        gridTrip.setType("unspecified");
                    } else {
                        gridTrip.setType("trip");
                    }
                    // These four reads come after the lists and are outside any try. If
                    // is_liked_count or holiday_location is missing, the page ends, and the lists
                    // just built for this trip are lost with the row.
                    gridTrip.setFligh_high_count(itemObject.getString("fligh_high_count"));
                    gridTrip.setComment_count(itemObject.getString("comment_count"));
                    gridTrip.setIs_liked_count(itemObject.getString("is_liked_count"));
                    gridTrip.setHoliday_location(itemObject.getString("holiday_location"));
                    if (itemObject.has("user") && !itemObject.isNull("user")) {
                        JSONObject tripUserObject = itemObject.getJSONObject("user");
                        com.fenlazo.dralevio.Bean.UserBean tripUserBean = new com.fenlazo.dralevio.Bean.UserBean();
                        tripUserBean.setId(tripUserObject.getString("id"));
                        tripUserBean.setName(tripUserObject.getString("name"));
                        tripUserBean.setEmail(tripUserObject.getString("email"));
                        tripUserBean.setProfile_pic(tripUserObject.getString("profile_pic"));
                        gridTrip.setUserBean(tripUserBean);
                    }
                    // The category is optional. When present, its id, name and time are all
                    // required, and a missing one ends the page.
                    if (itemObject.has("category") && !itemObject.isNull("category")) {
                        JSONObject categoryObject = itemObject.getJSONObject("category");
                        CategoryBean categoryBean = new CategoryBean();
                        categoryBean.setId(categoryObject.getString("id"));
                        categoryBean.setName(categoryObject.getString("name"));
                        categoryBean.setTime(categoryObject.getString("time"));
                        gridTrip.setCategoryBean(categoryBean);
                    }
                    // Tagged people are optional, but each entry is parsed with no try. id,
                    // user_id, owner_user_id and trip_id go through getInt, so a tag whose trip_id
                    // is not numeric ends the page. An empty array leaves the list unset.
                    if (itemObject.has("tagged_peoples") && !itemObject.isNull("tagged_peoples")) {
                        JSONArray taggedArray = itemObject.getJSONArray("tagged_peoples");
                        if (taggedArray.length() > 0) {
                            ArrayList<TaggedPeoplesModel> taggedPeoples = new ArrayList<>();
                            for (int j = 0; j < taggedArray.length(); j++) {
                                JSONObject taggedObject = taggedArray.getJSONObject(j);
                                TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel();
                                taggedPeoplesModel.setId(taggedObject.getInt("id"));
                                taggedPeoplesModel.setUserId(taggedObject.getInt("user_id"));
                                taggedPeoplesModel.setOwnerUserId(taggedObject.getInt("owner_user_id"));
                                taggedPeoplesModel.setTripId(taggedObject.getInt("trip_id"));
                                taggedPeoplesModel.setTime(taggedObject.getString("time"));
                                // The tagged user is optional. When present, profile_pic alone is
                                // optional through optString. id (as an int), name, email and
                                // mobile are required.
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
                            gridTrip.setTaggedPeoplesModels(taggedPeoples);
                        }
                    }
                    // customize_plans is read whether or not the trip has tagged people.
                    if (itemObject.has("customize_plans") && !itemObject.isNull("customize_plans")) {
                        // A present value that is not an array throws here. Each plan then needs
                        // all ten fields as strings, with no inner try, so one incomplete plan
                        // stops the page.
                        JSONArray plansArray = itemObject.getJSONArray("customize_plans");
                        if (plansArray.length() > 0) {
                            ArrayList<CustomizePlansBean> customizePlans = new ArrayList<>();
                            for (int j = 0; j < plansArray.length(); j++) {
                                JSONObject planObject = plansArray.getJSONObject(j);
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
                                customizePlans.add(customizePlansBean);
                            }
                            gridTrip.setCustomizePlansBeanList(customizePlans);
                        }
                    }
                    gridmemory.setGridTrip(gridTrip);
                } else if (itemObject.getString("object_type").equalsIgnoreCase("hangout")) {
                    GridHangout gridHangout = new GridHangout();
                    // A hangout requires id, user_id, title, location_address, both coordinates
                    // and both counts. cover_image is its only optional scalar, and the nested ifs
                    // below guard it.
                    gridHangout.setId(itemObject.getString("id"));
                    gridHangout.setUser_id(itemObject.getString("user_id"));
                    gridHangout.setTitle(itemObject.getString("title"));
                    gridHangout.setLocation_address(itemObject.getString("location_address"));
                    gridHangout.setLatitude(itemObject.getString("latitude"));
                    gridHangout.setLongitude(itemObject.getString("longitude"));
                    gridHangout.setLike_count(itemObject.getString("like_count"));
                    gridHangout.setComment_count(itemObject.getString("comment_count"));
                    if (itemObject.has("cover_image")) {
                        if (!itemObject.isNull("cover_image")) {
                            gridHangout.setCover_image(itemObject.getString("cover_image"));
                        }
                    }
                    // Gson reads the whole item into HangoutBean. Its JsonSyntaxException is
                    // unchecked and only the catch at the end of this method takes it. A Gson
                    // failure here therefore ends the page like a JSONException.
                    HangoutBean hangoutBean = new Gson().fromJson(itemObject.toString(), HangoutBean.class);
                    // The hangout's fly-high and commenter lists are set on the Gson-built
                    // hangoutBean, not on gridHangout. The bean is attached to gridHangout only
                    // after both blocks have run.
                    try {
                        if (itemObject.has("fligh_high_latest_user") && !itemObject.isNull("fligh_high_latest_user")) {
                            JSONArray flyHighArray = itemObject.getJSONArray("fligh_high_latest_user");
                            if (flyHighArray.length() > 0) {
                                ArrayList<UserBeanNewUser> flyHighUsers = new ArrayList<>();
                                for (int j = 0; j < flyHighArray.length(); j++) {
                                    JSONObject flyHighObject = flyHighArray.getJSONObject(j);
                                    UserBeanNewUser flyHighUser = new UserBeanNewUser();
                                    flyHighUser.setId(flyHighObject.optInt("id"));
                                    flyHighUser.setName(flyHighObject.getString("name"));
                                    flyHighUser.setEmail(flyHighObject.getString("email"));
                                    flyHighUser.setCountryCode(flyHighObject.optInt("country_code"));
                                    flyHighUser.setMobile(flyHighObject.getString("mobile"));
                                    flyHighUser.setEmailVerifiedAt(flyHighObject.getString("email_verified_at"));
                                    flyHighUser.setProfilePic(flyHighObject.getString("profile_pic"));
                                    flyHighUser.setDob(flyHighObject.getString("dob"));
                                    flyHighUser.setGender(flyHighObject.getString("gender"));
                                    flyHighUser.setApiToken(flyHighObject.optString("api_token"));
                                    flyHighUser.setCountry(flyHighObject.getString("country"));
                                    flyHighUser.setState(flyHighObject.getString("state"));
                                    flyHighUser.setCity(flyHighObject.getString("city"));
                                    flyHighUser.setTime(flyHighObject.getString("time"));
                                    flyHighUser.setFcmToken(flyHighObject.getString("fcm_token"));
                                    flyHighUser.setLat(flyHighObject.getString("lat"));
                                    flyHighUser.setLng(flyHighObject.getString("lng"));
                                    flyHighUser.setCreatedAt(flyHighObject.getString("created_at"));
                                    flyHighUser.setUpdatedAt(flyHighObject.getString("updated_at"));
                                    flyHighUser.setDeletedAt(flyHighObject.getString("deleted_at"));
                                    flyHighUser.setPrivacySettingStatus(flyHighObject.getString("privacy_setting_status"));
                                    flyHighUser.setGoogleId(flyHighObject.getString("google_id"));
                                    flyHighUser.setFacebookId(flyHighObject.getString("facebook_id"));
                                    flyHighUser.setBlogger(flyHighObject.getString("Blogger"));
                                    flyHighUser.setVerifyStatus(flyHighObject.optInt("verify_status"));
                                    flyHighUser.setWebsiteName(flyHighObject.getString("website_name"));
                                    flyHighUser.setMobileVerified(flyHighObject.optInt("mobile_verified"));
                                    flyHighUser.setDeviceType(flyHighObject.getString("device_type"));
                                    flyHighUsers.add(flyHighUser);
                                }
                                hangoutBean.setUserBeanNewUserList(flyHighUsers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Same commenter parsing, written to hangoutBean. Whatever this block and the
                    // previous one produce, hangoutBean is attached on the next step.
                    try {
                        if (itemObject.has("latest_commented_user") && !itemObject.isNull("latest_commented_user")) {
                            JSONArray commentArray = itemObject.getJSONArray("latest_commented_user");
                            if (commentArray.length() > 0) {
                                ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                for (int j = 0; j < commentArray.length(); j++) {
                                    JSONObject commentObject = commentArray.getJSONObject(j);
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
                                        JSONObject commenterObject = commentObject.getJSONObject("user");
                                        UserBeanNewUser commenter = new UserBeanNewUser();
                                        commenter.setId(commenterObject.optInt("id"));
                                        commenter.setName(commenterObject.getString("name"));
                                        commenter.setEmail(commenterObject.getString("email"));
                                        commenter.setCountryCode(commenterObject.optInt("country_code"));
                                        commenter.setMobile(commenterObject.getString("mobile"));
                                        commenter.setEmailVerifiedAt(commenterObject.getString("email_verified_at"));
                                        commenter.setProfilePic(commenterObject.getString("profile_pic"));
                                        commenter.setDob(commenterObject.getString("dob"));
                                        commenter.setGender(commenterObject.getString("gender"));
                                        commenter.setApiToken(commenterObject.optString("api_token"));
                                        commenter.setCountry(commenterObject.getString("country"));
                                        commenter.setState(commenterObject.getString("state"));
                                        commenter.setCity(commenterObject.getString("city"));
                                        commenter.setTime(commenterObject.getString("time"));
                                        commenter.setFcmToken(commenterObject.getString("fcm_token"));
                                        commenter.setLat(commenterObject.getString("lat"));
                                        commenter.setLng(commenterObject.getString("lng"));
                                        commenter.setCreatedAt(commenterObject.getString("created_at"));
                                        commenter.setUpdatedAt(commenterObject.getString("updated_at"));
                                        commenter.setDeletedAt(commenterObject.getString("deleted_at"));
                                        commenter.setPrivacySettingStatus(commenterObject.getString("privacy_setting_status"));
                                        commenter.setGoogleId(commenterObject.getString("google_id"));
                                        commenter.setFacebookId(commenterObject.getString("facebook_id"));
                                        commenter.setBlogger(commenterObject.getString("Blogger"));
                                        commenter.setVerifyStatus(commenterObject.optInt("verify_status"));
                                        commenter.setWebsiteName(commenterObject.getString("website_name"));
                                        commenter.setMobileVerified(commenterObject.optInt("mobile_verified"));
                                        commenter.setDeviceType(commenterObject.getString("device_type"));
                                        commentedUser.setUser(commenter);
                                    }
                                    commentedUsers.add(commentedUser);
                                }
                                hangoutBean.setLatestCommentedUserList(commentedUsers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    gridHangout.setHangoutBean(hangoutBean);
                    // Unlike messages, hangout tags are required and parsed with no try. A missing
                    // or null "tags" key throws and ends the page. An empty array just leaves the
                    // tag list unset.
                    JSONArray tagArray = itemObject.getJSONArray("tags");
                    if (tagArray.length() > 0) {
                        ArrayList<HangoutTags> tagList = new ArrayList<>();
                        for (int j = 0; j < tagArray.length(); j++) {
                            JSONObject tagObject = tagArray.getJSONObject(j);
                            HangoutTags hangoutTags = new HangoutTags();
                            hangoutTags.setId(tagObject.getString("id"));
                            hangoutTags.setFriend_id(tagObject.getString("friend_id"));
                            if (tagObject.has("friend") && !tagObject.isNull("friend")) {
                                JSONObject friendObject = tagObject.getJSONObject("friend");
                                com.fenlazo.dralevio.Bean.UserBean friendBean = new com.fenlazo.dralevio.Bean.UserBean();
                                friendBean.setId(friendObject.getString("id"));
                                friendBean.setName(friendObject.getString("name"));
                                // Here the friend's profile_pic is optional, while message tags
                                // require it. The hangout id comes from the tag's own "hangout_id"
                                // through getString, so a tag that has a friend but no hangout_id
                                // ends the page.
                                friendBean.setProfile_pic(friendObject.optString("profile_pic"));
                                hangoutTags.setUserBean(friendBean);
                                hangoutTags.setHangout_id(tagObject.getString("hangout_id"));
                            }
                            tagList.add(hangoutTags);
                        }
                        gridHangout.setTagsList(tagList);
                    }
                    // The hangout owner is optional. When present, all four of id, name, email and
                    // profile_pic are required.
                    if (itemObject.has("user") && !itemObject.isNull("user")) {
                        JSONObject hangoutUserObject = itemObject.getJSONObject("user");
                        com.fenlazo.dralevio.Bean.UserBean hangoutUserBean = new com.fenlazo.dralevio.Bean.UserBean();
                        hangoutUserBean.setId(hangoutUserObject.getString("id"));
                        hangoutUserBean.setName(hangoutUserObject.getString("name"));
                        hangoutUserBean.setEmail(hangoutUserObject.getString("email"));
                        hangoutUserBean.setProfile_pic(hangoutUserObject.getString("profile_pic"));
                        gridHangout.setUserBean(hangoutUserBean);
                    }
                    gridmemory.setGridHangout(gridHangout);
                } else if (itemObject.getString("object_type").equalsIgnoreCase("hangout_memories")) {
                    // A hangout memory requires all eight of these fields. Like memories it
                    // carries fly-high and commenter lists, but its documents come from
                    // memory_docs and its payload is a HangoutMemory.
                    HangoutMemory hangoutMemory = new HangoutMemory();
                    hangoutMemory.setId(itemObject.getString("id"));
                    hangoutMemory.setHangout_id(itemObject.getString("hangout_id"));
                    hangoutMemory.setUser_id(itemObject.getString("user_id"));
                    hangoutMemory.setPost_text(itemObject.getString("post_text"));
                    hangoutMemory.setLocation_address(itemObject.getString("location_address"));
                    hangoutMemory.setLatitude(itemObject.getString("latitude"));
                    hangoutMemory.setLongitude(itemObject.getString("longitude"));
                    hangoutMemory.setTime(itemObject.getString("time"));
                    // The lists go onto hangoutMemory through the same separate tries as the other
                    // kinds. A bad list costs only that list.
                    try {
                        if (itemObject.has("fligh_high_latest_user") && !itemObject.isNull("fligh_high_latest_user")) {
                            JSONArray flyHighArray = itemObject.getJSONArray("fligh_high_latest_user");
                            if (flyHighArray.length() > 0) {
                                ArrayList<UserBeanNewUser> flyHighUsers = new ArrayList<>();
                                for (int j = 0; j < flyHighArray.length(); j++) {
                                    JSONObject flyHighObject = flyHighArray.getJSONObject(j);
                                    UserBeanNewUser flyHighUser = new UserBeanNewUser();
                                    flyHighUser.setId(flyHighObject.optInt("id"));
                                    flyHighUser.setName(flyHighObject.getString("name"));
                                    flyHighUser.setEmail(flyHighObject.getString("email"));
                                    flyHighUser.setCountryCode(flyHighObject.optInt("country_code"));
                                    flyHighUser.setMobile(flyHighObject.getString("mobile"));
                                    flyHighUser.setEmailVerifiedAt(flyHighObject.getString("email_verified_at"));
                                    flyHighUser.setProfilePic(flyHighObject.getString("profile_pic"));
                                    flyHighUser.setDob(flyHighObject.getString("dob"));
                                    flyHighUser.setGender(flyHighObject.getString("gender"));
                                    flyHighUser.setApiToken(flyHighObject.optString("api_token"));
                                    flyHighUser.setCountry(flyHighObject.getString("country"));
                                    flyHighUser.setState(flyHighObject.getString("state"));
                                    flyHighUser.setCity(flyHighObject.getString("city"));
                                    flyHighUser.setTime(flyHighObject.getString("time"));
                                    flyHighUser.setFcmToken(flyHighObject.getString("fcm_token"));
                                    flyHighUser.setLat(flyHighObject.getString("lat"));
                                    flyHighUser.setLng(flyHighObject.getString("lng"));
                                    flyHighUser.setCreatedAt(flyHighObject.getString("created_at"));
                                    flyHighUser.setUpdatedAt(flyHighObject.getString("updated_at"));
                                    flyHighUser.setDeletedAt(flyHighObject.getString("deleted_at"));
                                    flyHighUser.setPrivacySettingStatus(flyHighObject.getString("privacy_setting_status"));
                                    flyHighUser.setGoogleId(flyHighObject.getString("google_id"));
                                    flyHighUser.setFacebookId(flyHighObject.getString("facebook_id"));
                                    flyHighUser.setBlogger(flyHighObject.getString("Blogger"));
                                    flyHighUser.setVerifyStatus(flyHighObject.optInt("verify_status"));
                                    flyHighUser.setWebsiteName(flyHighObject.getString("website_name"));
                                    flyHighUser.setMobileVerified(flyHighObject.optInt("mobile_verified"));
                                    flyHighUser.setDeviceType(flyHighObject.getString("device_type"));
                                    flyHighUsers.add(flyHighUser);
                                }
                                hangoutMemory.setUserBeanNewUserList(flyHighUsers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (itemObject.has("latest_commented_user") && !itemObject.isNull("latest_commented_user")) {
                            JSONArray commentArray = itemObject.getJSONArray("latest_commented_user");
                            if (commentArray.length() > 0) {
                                ArrayList<LatestCommentedUser> commentedUsers = new ArrayList<>();
                                for (int j = 0; j < commentArray.length(); j++) {
                                    JSONObject commentObject = commentArray.getJSONObject(j);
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
                                        JSONObject commenterObject = commentObject.getJSONObject("user");
                                        UserBeanNewUser commenter = new UserBeanNewUser();
                                        commenter.setId(commenterObject.optInt("id"));
                                        commenter.setName(commenterObject.getString("name"));
                                        commenter.setEmail(commenterObject.getString("email"));
                                        commenter.setCountryCode(commenterObject.optInt("country_code"));
                                        commenter.setMobile(commenterObject.getString("mobile"));
                                        commenter.setEmailVerifiedAt(commenterObject.getString("email_verified_at"));
                                        commenter.setProfilePic(commenterObject.getString("profile_pic"));
                                        commenter.setDob(commenterObject.getString("dob"));
                                        commenter.setGender(commenterObject.getString("gender"));
                                        commenter.setApiToken(commenterObject.optString("api_token"));
                                        commenter.setCountry(commenterObject.getString("country"));
                                        commenter.setState(commenterObject.getString("state"));
                                        commenter.setCity(commenterObject.getString("city"));
                                        commenter.setTime(commenterObject.getString("time"));
                                        commenter.setFcmToken(commenterObject.getString("fcm_token"));
                                        commenter.setLat(commenterObject.getString("lat"));
                                        commenter.setLng(commenterObject.getString("lng"));
                                        commenter.setCreatedAt(commenterObject.getString("created_at"));
                                        commenter.setUpdatedAt(commenterObject.getString("updated_at"));
                                        commenter.setDeletedAt(commenterObject.getString("deleted_at"));
                                        commenter.setPrivacySettingStatus(commenterObject.getString("privacy_setting_status"));
                                        commenter.setGoogleId(commenterObject.getString("google_id"));
                                        commenter.setFacebookId(commenterObject.getString("facebook_id"));
                                        commenter.setBlogger(commenterObject.getString("Blogger"));
                                        commenter.setVerifyStatus(commenterObject.optInt("verify_status"));
                                        commenter.setWebsiteName(commenterObject.getString("website_name"));
                                        commenter.setMobileVerified(commenterObject.optInt("mobile_verified"));
                                        commenter.setDeviceType(commenterObject.getString("device_type"));
                                        commentedUser.setUser(commenter);
                                    }
                                    commentedUsers.add(commentedUser);
                                }
                                hangoutMemory.setLatestCommentedUserList(commentedUsers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This owner keeps only id, name and profile_pic. No email is read, unlike the
                    // memories and hangout owners.
                    if (itemObject.has("user") && !itemObject.isNull("user")) {
                        JSONObject memoryUserObject = itemObject.getJSONObject("user");
                        com.fenlazo.dralevio.Bean.UserBean memoryUserBean = new com.fenlazo.dralevio.Bean.UserBean();
                        memoryUserBean.setId(memoryUserObject.getString("id"));
                        memoryUserBean.setName(memoryUserObject.getString("name"));
                        memoryUserBean.setProfile_pic(memoryUserObject.getString("profile_pic"));
                        hangoutMemory.setUserBean(memoryUserBean);
                    }
                    // memory_docs is required: an absent or null value throws and ends the page.
                    // An empty array leaves the document list unset, whereas the memories branch
                    // sets an empty list.
                    JSONArray memoryDocsArray = itemObject.getJSONArray("memory_docs");
                    if (memoryDocsArray.length() > 0) {
                        ArrayList<HangoutMemoryDocs> hangoutMemoryDocsList = new ArrayList<>();
                        for (int j = 0; j < memoryDocsArray.length(); j++) {
                            JSONObject memoryDocObject = memoryDocsArray.getJSONObject(j);
                            HangoutMemoryDocs hangoutMemoryDocs = new HangoutMemoryDocs();
                            // All six document fields are required, with no inner try, so one
                            // incomplete document drops this row and every row after it.
                            hangoutMemoryDocs.setId(memoryDocObject.getString("id"));
                            hangoutMemoryDocs.setHangout_memory_id(memoryDocObject.getString("hangout_memory_id"));
                            hangoutMemoryDocs.setUser_id(memoryDocObject.getString("user_id"));
                            hangoutMemoryDocs.setFile(memoryDocObject.getString("file"));
                            hangoutMemoryDocs.setFile_type(memoryDocObject.getString("file_type"));
                            hangoutMemoryDocs.setTime(memoryDocObject.getString("time"));
                            hangoutMemoryDocsList.add(hangoutMemoryDocs);
                        }
                        hangoutMemory.setHangoutMemoryDocsList(hangoutMemoryDocsList);
                    }
                    gridmemory.setHangoutMemory(hangoutMemory);
                } else if (itemObject.getString("object_type").equalsIgnoreCase("checkIn")) {
                    // Matched case-insensitively, so "checkin" also lands here. tags is stored as
                    // one string through getString, not parsed as a list as in the message and
                    // hangout branches. All nine scalars are required.
                    CheckIn checkIn = new CheckIn();
                    checkIn.setId(itemObject.getString("id"));
                    checkIn.setVendor_id(itemObject.getString("vendor_id"));
                    checkIn.setUser_id(itemObject.getString("user_id"));
                    checkIn.setDescription(itemObject.getString("description"));
                    checkIn.setTags(itemObject.getString("tags"));
                    checkIn.setLatitude(itemObject.getString("latitude"));
                    checkIn.setLongitude(itemObject.getString("longitude"));
                    checkIn.setLocation_name(itemObject.getString("location_name"));
                    checkIn.setImage(itemObject.getString("image"));
                    // The check-in owner is optional; the two nested ifs together mean present and
                    // not null. Only id, name and profile_pic are copied.
                    if (itemObject.has("user")) {
                        if (!itemObject.isNull("user")) {
                            JSONObject checkInUserObject = itemObject.getJSONObject("user");
                            UserBean checkInUserBean = new UserBean();
                            checkInUserBean.setId(checkInUserObject.getString("id"));
                            checkInUserBean.setName(checkInUserObject.getString("name"));
                            checkInUserBean.setProfile_pic(checkInUserObject.getString("profile_pic"));
                            checkIn.setUserBean(checkInUserBean);
                        }
                    }
                    gridmemory.setCheckIn(checkIn);
                }
                // Every element that reaches this point is appended, whatever its kind, including
                // one whose object_type matched no branch. An element whose parse threw never gets
                // here, and neither do the elements after it.
                this.fragment.memoryList.add(gridmemory);
            }
            // One notify after the whole page rather than one per item, so the adapter refreshes
            // once with all the new rows.
            this.fragment.adapter.notifyDataSetChanged();
        } catch (JSONException | JsonSyntaxException e) {
            e.printStackTrace();
            // Notifying here shows the rows appended before the failure. For example, if element 4
            // of 10 throws, rows 1 to 3 stay in memoryList and appear, while 4 to 10 are dropped.
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
