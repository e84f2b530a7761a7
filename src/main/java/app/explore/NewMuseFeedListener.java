/*
 * Builds one page of a mixed explore feed from a JSON response string and puts it into the
 * fragment's explore list, then refreshes the fragment's adapter. Each element of the "data" array
 * is dispatched on its object_type (trip, memory, hangout, hangout_memory, message or muse) to a
 * branch that fills the matching typed model and attaches nested lists of liked users, latest
 * comments, tags, documents or plans. The list and adapter reached through NewMuseFragment are the
 * only shared state. Optional nested sections fail inside their own try blocks, while a failure in
 * required fields ends parsing of the page.
 */
package app.explore;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;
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
 * A Volley string listener created with the fragment to update and a refresh mode. A refresh mode
 * of 1 makes the response replace the current feed. Any other value makes it append to what is
 * already listed, which suits loading further pages. The listener keeps no parsing state between
 * calls, so the same instance could receive more than one response without leftovers. Everything
 * it learns is written straight into the fragment's list.
 */
public final class NewMuseFeedListener implements Response.Listener<String> {
    /**
     * Target of every update. Its explore list receives one ExploreAllData per parsed item, its
     * adapter is notified, and its activity is the context for the error toasts. All three are
     * reached through the fragment, so the fragment must still be usable when the response
     * arrives.
     */
    public final NewMuseFragment fragment;
    /**
     * Compared only against 1 in onResponse. With 1 the list is emptied before parsing, and any
     * other number keeps the existing entries and adds the new ones after them.
     */
    public final int refreshMode;

    /**
     * Runs the whole parse in one pass. It may clear the feed, then parses the top-level object
     * and walks "data" in order, adding one entry per element. It notifies the adapter once at the
     * end. It touches the adapter and shows toasts, so it has to run on the main thread. Volley's
     * default response delivery posts there. A JSONException outside the inner try blocks lands in
     * the outer catch, which shows a toast. Any other exception is only printed.
     */
    @Override
    public final void onResponse(String response) {
        // The clear happens before the body is even parsed, so a refresh whose response is
        // malformed or has "return" false leaves the feed empty, not stale. Notifying right after
        // the clear keeps the adapter's item count in step with the now empty list before any new
        // rows are added.
        if (this.refreshMode == 1) {
            NewMuseFragment.getExploreList(this.fragment).clear();
            NewMuseFragment.getExploreFiveAdapter(this.fragment).notifyDataSetChanged();
        }
        try {
            // A body that is not a JSON object throws here and goes straight to the outer catch.
            // That catch shows the "Something went wrong." toast, and no entry is added.
            JSONObject responseObject = new JSONObject(response);
            // fails the whole response when the page number is missing
            responseObject.getInt("next_page_no");
            // When "return" is false nothing is added here. In mode 1 the list has already been
            // cleared and the adapter notified by then.
            if (responseObject.getBoolean("return")) {
                // Once "return" is true, "data" must be present and be an array. A missing key or
                // a value of another type throws and ends in the outer catch with the toast.
                JSONArray dataArray = responseObject.getJSONArray("data");
                // An empty page adds nothing and skips the final notify as well. In append mode
                // the list and adapter therefore stay exactly as they were, and in mode 1 the
                // earlier notify already reported the empty list.
                if (dataArray.length() > 0) {
                    int i = 0;
                    // Items are appended in server order. The counter is advanced only at the
                    // bottom of the loop, so the early returns in the memory, hangout, message and
                    // muse branches stop the rest of the page from being read. Entries already
                    // added before such a return stay in the list.
                    while (i < dataArray.length()) {
                        // One wrapper per element. At most one of its typed payloads (trip,
                        // memory, hangout, hangout memory, ping or muse) is set, chosen by
                        // object_type. The screen can use the stored object_type to know which
                        // payload to read.
                        ExploreAllData exploreAllData = new ExploreAllData();
                        JSONObject item = dataArray.getJSONObject(i);
                        // The object type is read with getString, so an element without it throws
                        // to the outer catch and ends the whole page. The comparisons below ignore
                        // case, so "Trip" and "TRIP" both take the trip branch.
                        exploreAllData.setObject_type(item.getString("object_type"));
                        if (item.getString("object_type").equalsIgnoreCase("trip")) {
                            TripAllData tripAllData = new TripAllData();
                            // Plain trip fields use getString, so every key from id to time must
                            // be present or the outer catch ends the page. A JSON null is accepted
                            // and stored as the four-letter text "null", which the type check
                            // below relies on.
                            tripAllData.setId(item.getString("id"));
                            tripAllData.setUser_id(item.getString("user_id"));
                            tripAllData.setTitle(item.getString("title"));
                            tripAllData.setTrip_category(item.getString("trip_category"));
                            tripAllData.setCover_img(item.getString("cover_img"));
                            tripAllData.setStart_location(item.getString("start_location"));
                            tripAllData.setEnd_location(item.getString("end_location"));
                            tripAllData.setStart_lat(item.getString("start_lat"));
                            tripAllData.setStart_lng(item.getString("start_lng"));
                            tripAllData.setEnd_lat(item.getString("end_lat"));
                            tripAllData.setEnd_lng(item.getString("end_lng"));
                            tripAllData.setState(item.getString("state"));
                            tripAllData.setCity(item.getString("city"));
                            tripAllData.setCountry(item.getString("country"));
                            tripAllData.setStart_time(item.getString("start_time"));
                            tripAllData.setEnd_time(item.getString("end_time"));
                            tripAllData.setParent_id(item.getString("parent_id"));
                            tripAllData.setTime(item.getString("time"));
                            // The holiday fields use optString. A missing key gives an empty
                            // string instead of an exception, so trips without holiday data still
                            // parse.
                            tripAllData.setHoliday_location(item.optString("holiday_location"));
                            tripAllData.setHoliday_lat(item.optString("holiday_lat"));
                            tripAllData.setHoliday_long(item.optString("holiday_long"));
                            // The been-there counts are set only when present and not JSON null.
                            // Otherwise the model keeps whatever default its field has, rather
                            // than receiving the text "null".
                            if (item.has("been_there_count") && !item.isNull("been_there_count")) {
                                tripAllData.setBeen_there_count(item.getString("been_there_count"));
                            }
                            if (item.has("been_there_user_count") && !item.isNull("been_there_user_count")) {
                                tripAllData.setBeen_there_user_count(item.getString("been_there_user_count"));
                            }
                            // Derives the display type from start_time. A JSON null there reaches
                            // this point as the text "null", giving "unspecified", and any other
                            // value gives "trip". For example, start_time "10:00" with no
                            // type_status ends as "trip". The same start_time with a type_status
                            // present ends with the type_status text, because the check below
                            // overwrites this result.
                            if (item.getString("start_time").equals("null")) {
                                tripAllData.setType("unspecified");
                            } else {
                                tripAllData.setType("trip");
                            }
                            // These three counts are required strings for trips. A missing key
                            // ends the page through the outer catch, while a JSON null is stored
                            // as the text "null".
                            tripAllData.setFligh_high_count(item.getString("fligh_high_count"));
                            tripAllData.setComment_count(item.getString("comment_count"));
                            tripAllData.setIs_liked_count(item.getString("is_liked_count"));
                            // A non-null type_status always wins over the derived type. This
                            // assignment must stay after the start_time check, or the derived
                            // value would overwrite it.
                            if (item.has("type_status") && !item.isNull("type_status")) {
                                tripAllData.setType(item.getString("type_status"));
                            }
                            // This second read also uses optString, so a trip entry with no
                            // holiday_location key still parses. A JSON null is stored as the text
                            // "null", as with the earlier optString read.
                            tripAllData.setHoliday_location(item.optString("holiday_location"));
                            // The trip author is optional, but when it is present all four fields
                            // are required. This read sits outside any inner try, so a missing
                            // email, for example, goes to the outer catch and stops the page. The
                            // Bean.UserBean class is used here.
                            if (item.has("user") && !item.isNull("user")) {
                                JSONObject userObject = item.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(userObject.getString("id"));
                                userBean.setName(userObject.getString("name"));
                                userBean.setEmail(userObject.getString("email"));
                                userBean.setProfile_pic(userObject.getString("profile_pic"));
                                tripAllData.setUserBean(userBean);
                            }
                            // Liked users are parsed in their own try. A bad entry loses only this
                            // list, and the trip itself is still added.
                            try {
                                if (item.has("fligh_high_latest_user") && !item.isNull("fligh_high_latest_user")) {
                                    // A value that is present but not an array throws here and is
                                    // caught just below, leaving the liked-user list unset.
                                    JSONArray likedUsersArray = item.getJSONArray("fligh_high_latest_user");
                                    // An empty array leaves the list unset rather than storing an
                                    // empty list. Code that reads the model sees the same state as
                                    // when the key is missing.
                                    if (likedUsersArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> likedUsers = new ArrayList<>();
                                        // The list is built locally and stored only after the loop
                                        // finishes. A missing string key in any one user, such as
                                        // "fcm_token", throws and discards all users gathered so
                                        // far, not just that user.
                                        for (int j = 0; j < likedUsersArray.length(); j++) {
                                            JSONObject likedUserObject = likedUsersArray.getJSONObject(j);
                                            UserBeanNewUser likedUser = new UserBeanNewUser();
                                            // id, country_code, verify_status and mobile_verified
                                            // are read with optInt, so a JSON null or non-numeric
                                            // value gives 0 instead of discarding the whole
                                            // liked-user list for this entry.
                                            likedUser.setId(likedUserObject.optInt("id"));
                                            // Apart from the optInt and optString reads, each user
                                            // field uses getString and so requires its key. JSON
                                            // nulls are kept as the text "null".
                                            likedUser.setName(likedUserObject.getString("name"));
                                            likedUser.setEmail(likedUserObject.getString("email"));
                                            likedUser.setCountryCode(likedUserObject.optInt("country_code"));
                                            likedUser.setMobile(likedUserObject.getString("mobile"));
                                            likedUser.setEmailVerifiedAt(likedUserObject.getString("email_verified_at"));
                                            likedUser.setProfilePic(likedUserObject.getString("profile_pic"));
                                            likedUser.setDob(likedUserObject.getString("dob"));
                                            likedUser.setGender(likedUserObject.getString("gender"));
                                            // A liked user without "api_token" gets an empty token,
                                            // as commenters below do.
                                            likedUser.setApiToken(likedUserObject.optString("api_token"));
                                            likedUser.setCountry(likedUserObject.getString("country"));
                                            likedUser.setState(likedUserObject.getString("state"));
                                            likedUser.setCity(likedUserObject.getString("city"));
                                            likedUser.setTime(likedUserObject.getString("time"));
                                            likedUser.setFcmToken(likedUserObject.getString("fcm_token"));
                                            likedUser.setLat(likedUserObject.getString("lat"));
                                            likedUser.setLng(likedUserObject.getString("lng"));
                                            likedUser.setCreatedAt(likedUserObject.getString("created_at"));
                                            likedUser.setUpdatedAt(likedUserObject.getString("updated_at"));
                                            likedUser.setDeletedAt(likedUserObject.getString("deleted_at"));
                                            likedUser.setPrivacySettingStatus(likedUserObject.getString("privacy_setting_status"));
                                            likedUser.setGoogleId(likedUserObject.getString("google_id"));
                                            likedUser.setFacebookId(likedUserObject.getString("facebook_id"));
                                            // JSON keys are case-sensitive, so this read requires
                                            // the capitalised "Blogger" key exactly as written.
                                            likedUser.setBlogger(likedUserObject.getString("Blogger"));
                                            likedUser.setVerifyStatus(likedUserObject.optInt("verify_status"));
                                            likedUser.setWebsiteName(likedUserObject.getString("website_name"));
                                            likedUser.setMobileVerified(likedUserObject.optInt("mobile_verified"));
                                            likedUser.setDeviceType(likedUserObject.getString("device_type"));
                                            likedUsers.add(likedUser);
                                        }
                                        // Stored only after every user in the array parsed, so the
                                        // trip gets either the full list or none.
                                        tripAllData.setUserBeanNewUserList(likedUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                // The stack trace is printed and parsing carries on with the
                                // comments section of the same trip. Nothing is shown to the user.
                                e.printStackTrace();
                            }
                            // Latest comments follow the same all-or-nothing rule as liked users.
                            // Any failure drops the whole list for this trip and leaves the rest
                            // of the trip intact.
                            try {
                                if (item.has("latest_commented_user") && !item.isNull("latest_commented_user")) {
                                    JSONArray commentsArray = item.getJSONArray("latest_commented_user");
                                    if (commentsArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> comments = new ArrayList<>();
                                        for (int j = 0; j < commentsArray.length(); j++) {
                                            JSONObject commentObject = commentsArray.getJSONObject(j);
                                            LatestCommentedUser comment = new LatestCommentedUser();
                                            // The comment id and user_id use getInt, unlike the
                                            // optInt reads on users. A null or non-numeric id
                                            // drops the comment list, while a numeric string such
                                            // as "12" is converted to 12.
                                            comment.setId(commentObject.getInt("id"));
                                            // Every target id key, from memory_id through
                                            // hangout_id, must be present whatever the comment
                                            // belongs to. The ones that do not apply normally
                                            // arrive as JSON null and are stored as "null".
                                            comment.setMemoryId(commentObject.getString("memory_id"));
                                            comment.setTripId(commentObject.getString("trip_id"));
                                            comment.setUserSouvenirId(commentObject.getString("user_souvenir_id"));
                                            comment.setUserVisaId(commentObject.getString("user_visa_id"));
                                            comment.setHangoutMemoryId(commentObject.getString("hangout_memory_id"));
                                            comment.setPingId(commentObject.getString("ping_id"));
                                            comment.setHangoutId(commentObject.getString("hangout_id"));
                                            comment.setUserId(commentObject.getInt("user_id"));
                                            comment.setComment(commentObject.getString("comment"));
                                            comment.setType(commentObject.getString("type"));
                                            comment.setTime(commentObject.getString("time"));
                                            // The commenter is optional. A comment without a
                                            // usable user object is still added, with no user
                                            // attached.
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
                                                // The commenter is attached only after all its
                                                // fields parsed. A failure before this throws out of
                                                // the whole comments loop, not just this comment.
                                                comment.setUser(commenter);
                                            }
                                            comments.add(comment);
                                        }
                                        // Stored as one list after the loop. An empty array, like
                                        // a missing key, leaves it unset.
                                        tripAllData.setLatestCommentedUserList(comments);
                                    }
                                }
                            } catch (JSONException e) {
                                // Only the comments list is lost here. The category, tagged people
                                // and plans below are still read.
                                e.printStackTrace();
                            }
                            // Category, tagged people and plans are read outside any inner try. A
                            // bad field in them, such as a category without "time", reaches the
                            // outer catch and ends the page, including the items after this one.
                            if (item.has("category") && !item.isNull("category")) {
                                JSONObject categoryObject = item.getJSONObject("category");
                                CategoryBean categoryBean = new CategoryBean();
                                categoryBean.setId(categoryObject.getString("id"));
                                categoryBean.setName(categoryObject.getString("name"));
                                categoryBean.setTime(categoryObject.getString("time"));
                                tripAllData.setCategoryBean(categoryBean);
                            }
                            // Each tagged person needs integer id, user_id, owner_user_id and
                            // trip_id plus a time string. A JSON null in any of the integers makes
                            // getInt throw.
                            if (item.has("tagged_peoples") && !item.isNull("tagged_peoples")) {
                                JSONArray taggedArray = item.getJSONArray("tagged_peoples");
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
                                        // The tagged user's details are optional. When they are
                                        // present, profile_pic falls back to an empty string but
                                        // id, name, email and mobile are required.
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
                                    // Stored only when the array had at least one element, as with
                                    // the other nested lists.
                                    tripAllData.setTaggedPeoplesModels(taggedPeoples);
                                }
                            }
                                    // The customize_plans array is read whether or not the trip
                                    // has tagged people.
                                    if (item.has("customize_plans") && !item.isNull("customize_plans")) {
                                        // Every plan field is a required string. A missing key in
                                        // any plan ends the whole page through the outer catch,
                                        // because this block is not inside an inner try.
                                        JSONArray plansArray = item.getJSONArray("customize_plans");
                                        if (plansArray.length() > 0) {
                                            ArrayList<CustomizePlansBean> plans = new ArrayList<>();
                                            for (int j = 0; j < plansArray.length(); j++) {
                                                JSONObject planObject = plansArray.getJSONObject(j);
                                                CustomizePlansBean plan = new CustomizePlansBean();
                                                plan.setId(planObject.getString("id"));
                                                plan.setUser_id(planObject.getString("user_id"));
                                                plan.setTrip_id(planObject.getString("trip_id"));
                                                plan.setDate_time(planObject.getString("date_time"));
                                                plan.setLocation(planObject.getString("location"));
                                                plan.setParent_id(planObject.getString("parent_id"));
                                                plan.setIs_customize(planObject.getString("is_customize"));
                                                plan.setLatitude(planObject.getString("latitude"));
                                                plan.setLongitude(planObject.getString("longitude"));
                                                plan.setTime(planObject.getString("time"));
                                                plans.add(plan);
                                            }
                                            // The plan list is stored complete or not at all,
                                            // since nothing is stored until the loop ends.
                                            tripAllData.setCustomizePlansBeanList(plans);
                                        }
                                    }
                            // The trip is attached only after every required read above succeeded.
                            // When one of them throws, the wrapper is never added to the list.
                            exploreAllData.setTripAllData(tripAllData);
                        } else if (item.getString("object_type").equalsIgnoreCase("memory")) {
                            // Memory branch. The top-level fields are required strings except
                            // country and country_code, which use optString and become empty
                            // strings when missing.
                            MemoryAllData memoryAllData = new MemoryAllData();
                            memoryAllData.setId(item.getString("id"));
                            memoryAllData.setUser_id(item.getString("user_id"));
                            memoryAllData.setTrip_id(item.getString("trip_id"));
                            memoryAllData.setPost_text(item.getString("post_text"));
                            memoryAllData.setLocation(item.getString("location"));
                            // The "country" key goes into the country name field, while "location"
                            // holds the free-text place read just above.
                            memoryAllData.setCountryname(item.optString("country"));
                            memoryAllData.setLat(item.getString("lat"));
                            memoryAllData.setLng(item.getString("lng"));
                            memoryAllData.setTime(item.getString("time"));
                            memoryAllData.setHastag(item.getString("hastag"));
                            memoryAllData.setCountry_code(item.optString("country_code"));
                            // The three counters are required for memories just as for trips. A
                            // missing key ends the page through the outer catch before any inner
                            // try is reached.
                            memoryAllData.setFligh_high_count(item.getString("fligh_high_count"));
                            memoryAllData.setComment_count(item.getString("comment_count"));
                            memoryAllData.setIs_liked_count(item.getString("is_liked_count"));
                            // The memory's liked users are parsed with the same rules as the
                            // trip's: all-or-nothing, and a failure is only printed.
                            try {
                                if (item.has("fligh_high_latest_user") && !item.isNull("fligh_high_latest_user")) {
                                    JSONArray likedUsersArray = item.getJSONArray("fligh_high_latest_user");
                                    if (likedUsersArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> likedUsers = new ArrayList<>();
                                        for (int j = 0; j < likedUsersArray.length(); j++) {
                                            JSONObject likedUserObject = likedUsersArray.getJSONObject(j);
                                            UserBeanNewUser likedUser = new UserBeanNewUser();
                                            likedUser.setId(likedUserObject.optInt("id"));
                                            likedUser.setName(likedUserObject.getString("name"));
                                            likedUser.setEmail(likedUserObject.getString("email"));
                                            likedUser.setCountryCode(likedUserObject.optInt("country_code"));
                                            likedUser.setMobile(likedUserObject.getString("mobile"));
                                            likedUser.setEmailVerifiedAt(likedUserObject.getString("email_verified_at"));
                                            likedUser.setProfilePic(likedUserObject.getString("profile_pic"));
                                            likedUser.setDob(likedUserObject.getString("dob"));
                                            likedUser.setGender(likedUserObject.getString("gender"));
                                            likedUser.setApiToken(likedUserObject.optString("api_token"));
                                            likedUser.setCountry(likedUserObject.getString("country"));
                                            likedUser.setState(likedUserObject.getString("state"));
                                            likedUser.setCity(likedUserObject.getString("city"));
                                            likedUser.setTime(likedUserObject.getString("time"));
                                            likedUser.setFcmToken(likedUserObject.getString("fcm_token"));
                                            likedUser.setLat(likedUserObject.getString("lat"));
                                            likedUser.setLng(likedUserObject.getString("lng"));
                                            likedUser.setCreatedAt(likedUserObject.getString("created_at"));
                                            likedUser.setUpdatedAt(likedUserObject.getString("updated_at"));
                                            likedUser.setDeletedAt(likedUserObject.getString("deleted_at"));
                                            likedUser.setPrivacySettingStatus(likedUserObject.getString("privacy_setting_status"));
                                            likedUser.setGoogleId(likedUserObject.getString("google_id"));
                                            likedUser.setFacebookId(likedUserObject.getString("facebook_id"));
                                            likedUser.setBlogger(likedUserObject.getString("Blogger"));
                                            likedUser.setVerifyStatus(likedUserObject.optInt("verify_status"));
                                            likedUser.setWebsiteName(likedUserObject.getString("website_name"));
                                            likedUser.setMobileVerified(likedUserObject.optInt("mobile_verified"));
                                            likedUser.setDeviceType(likedUserObject.getString("device_type"));
                                            likedUsers.add(likedUser);
                                        }
                                        // Attached to the memory model itself. In the hangout
                                        // branches below, the same kind of list goes onto the
                                        // HangoutBean instead.
                                        memoryAllData.setUserBeanNewUserList(likedUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The memory's latest comments use the same rules as trip comments,
                            // with integer ids and a commenter user that may be absent.
                            try {
                                if (item.has("latest_commented_user") && !item.isNull("latest_commented_user")) {
                                    JSONArray commentsArray = item.getJSONArray("latest_commented_user");
                                    if (commentsArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> comments = new ArrayList<>();
                                        for (int j = 0; j < commentsArray.length(); j++) {
                                            JSONObject commentObject = commentsArray.getJSONObject(j);
                                            LatestCommentedUser comment = new LatestCommentedUser();
                                            comment.setId(commentObject.getInt("id"));
                                            comment.setMemoryId(commentObject.getString("memory_id"));
                                            comment.setTripId(commentObject.getString("trip_id"));
                                            comment.setUserSouvenirId(commentObject.getString("user_souvenir_id"));
                                            comment.setUserVisaId(commentObject.getString("user_visa_id"));
                                            comment.setHangoutMemoryId(commentObject.getString("hangout_memory_id"));
                                            comment.setPingId(commentObject.getString("ping_id"));
                                            comment.setHangoutId(commentObject.getString("hangout_id"));
                                            comment.setUserId(commentObject.getInt("user_id"));
                                            comment.setComment(commentObject.getString("comment"));
                                            comment.setType(commentObject.getString("type"));
                                            comment.setTime(commentObject.getString("time"));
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
                                                comment.setUser(commenter);
                                            }
                                            comments.add(comment);
                                        }
                                        memoryAllData.setLatestCommentedUserList(comments);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The trip, author and documents share one try. Unlike the sections
                            // above, a failure here shows a toast, notifies the adapter and
                            // returns, so the items after this one are not read.
                            try {
                                // The embedded trip is built as a Model.Trip with integer id and
                                // user_id. A null or non-numeric id therefore fails, while string
                                // ids would have been accepted in the top-level trip branch.
                                if (item.has("trip") && !item.isNull("trip")) {
                                    JSONObject tripObject = item.getJSONObject("trip");
                                    Trip trip = new Trip();
                                    trip.setId(tripObject.getInt("id"));
                                    trip.setUser_id(tripObject.getInt("user_id"));
                                    trip.setTitle(tripObject.getString("title"));
                                    // trip_category is optional here and left at the model default
                                    // when absent or null. When it is present, it must be numeric.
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
                                    // Times are copied as they come. The embedded trip gets no
                                    // "unspecified" derivation, unlike the top-level trip branch.
                                    trip.setStart_time(tripObject.getString("start_time"));
                                    trip.setEnd_time(tripObject.getString("end_time"));
                                    memoryAllData.setTrip(trip);
                                }
                                // The memory's author uses Model.UserBean, a different class from
                                // the Bean.UserBean used for trips and hangouts. Code that reads
                                // the user must expect the matching class.
                                if (item.has("user") && !item.isNull("user")) {
                                    JSONObject userObject = item.getJSONObject("user");
                                    com.fenlazo.dralevio.Model.UserBean userBean = new com.fenlazo.dralevio.Model.UserBean();
                                    userBean.setId(userObject.getString("id"));
                                    userBean.setName(userObject.getString("name"));
                                    userBean.setEmail(userObject.getString("email"));
                                    userBean.setProfile_pic(userObject.getString("profile_pic"));
                                    memoryAllData.setUserBean(userBean);
                                }
                                // The memory document array key is singular "memory_doc". The
                                // hangout memory branch reads the plural "memory_docs".
                                if (item.has("memory_doc") && !item.isNull("memory_doc")) {
                                    JSONArray docsArray = item.getJSONArray("memory_doc");
                                    if (docsArray.length() > 0) {
                                        ArrayList<MemoryDocBean> docs = new ArrayList<>();
                                        for (int j = 0; j < docsArray.length(); j++) {
                                            JSONObject docObject = docsArray.getJSONObject(j);
                                            MemoryDocBean memoryDocBean = new MemoryDocBean();
                                            // Every document field is a required string. One bad
                                            // document takes the catch below and ends the page
                                            // after the toast.
                                            memoryDocBean.setId(docObject.getString("id"));
                                            memoryDocBean.setUser_id(docObject.getString("user_id"));
                                            memoryDocBean.setTrip_id(docObject.getString("trip_id"));
                                            memoryDocBean.setMemory_id(docObject.getString("memory_id"));
                                            memoryDocBean.setExperience_id(docObject.getString("experience_id"));
                                            memoryDocBean.setFile(docObject.getString("file"));
                                            memoryDocBean.setFile_type(docObject.getString("file_type"));
                                            memoryDocBean.setTime(docObject.getString("time"));
                                            docs.add(memoryDocBean);
                                        }
                                        memoryAllData.setMemoryDocBeanList(docs);
                                    }
                                }
                                // The memory payload is set last inside the try, so an item that
                                // fails never carries a half-built memory.
                                exploreAllData.setMemoryAllData(memoryAllData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // After this return the entries
                                // already added remain in the list and the adapter is notified
                                // of them.
                                Toast.makeText(this.fragment.getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                                // Notifying here makes the entries added before the failing item
                                // visible. The return skips the notify at the end of the loop.
                                NewMuseFragment.getExploreFiveAdapter(this.fragment).notifyDataSetChanged();
                                return;
                            }
                        } else if (item.getString("object_type").equalsIgnoreCase("hangout")) {
                            // In the hangout branch the item itself is the hangout. Its top-level
                            // fields fill a HangoutBean that is then wrapped, together with the
                            // author, in HangoutAllData.
                            HangoutAllData hangoutAllData = new HangoutAllData();
                            item.toString();
                            HangoutBean hangoutBean = new HangoutBean();
                            hangoutBean.setId(item.getString("id"));
                            hangoutBean.setUser_id(item.getString("user_id"));
                            hangoutBean.setTitle(item.getString("title"));
                            hangoutBean.setCover_image(item.getString("cover_image"));
                            hangoutBean.setLocation_address(item.getString("location_address"));
                            hangoutBean.setLatitude(item.getString("latitude"));
                            hangoutBean.setLongitude(item.getString("longitude"));
                            hangoutBean.setPlace_id(item.getString("place_id"));
                            hangoutBean.setDatetime(item.getString("datetime"));
                            // time uses optString, so a missing key gives an empty string, while
                            // the other hangout fields above are required.
                            hangoutBean.setTime(item.optString("time"));
                            // The hangout's "like_count" fills the flight-high count, and
                            // "is_liked_count" fills the like count. For example, like_count 7 is
                            // stored as flight-high count "7".
                            hangoutBean.setFligh_high_count(item.getString("like_count"));
                            hangoutBean.setComment_count(item.getString("comment_count"));
                            // For hangouts is_liked_count is optional and falls back to an empty
                            // string. The message branch reads the same key with getString.
                            hangoutBean.setLike_count(item.optString("is_liked_count"));
                            // The liked users and comments of a hangout are stored on the
                            // HangoutBean, not on the HangoutAllData wrapper.
                            try {
                                if (item.has("fligh_high_latest_user") && !item.isNull("fligh_high_latest_user")) {
                                    JSONArray likedUsersArray = item.getJSONArray("fligh_high_latest_user");
                                    if (likedUsersArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> likedUsers = new ArrayList<>();
                                        for (int j = 0; j < likedUsersArray.length(); j++) {
                                            JSONObject likedUserObject = likedUsersArray.getJSONObject(j);
                                            UserBeanNewUser likedUser = new UserBeanNewUser();
                                            likedUser.setId(likedUserObject.optInt("id"));
                                            likedUser.setName(likedUserObject.getString("name"));
                                            likedUser.setEmail(likedUserObject.getString("email"));
                                            likedUser.setCountryCode(likedUserObject.optInt("country_code"));
                                            likedUser.setMobile(likedUserObject.getString("mobile"));
                                            likedUser.setEmailVerifiedAt(likedUserObject.getString("email_verified_at"));
                                            likedUser.setProfilePic(likedUserObject.getString("profile_pic"));
                                            likedUser.setDob(likedUserObject.getString("dob"));
                                            likedUser.setGender(likedUserObject.getString("gender"));
                                            likedUser.setApiToken(likedUserObject.optString("api_token"));
                                            likedUser.setCountry(likedUserObject.getString("country"));
                                            likedUser.setState(likedUserObject.getString("state"));
                                            likedUser.setCity(likedUserObject.getString("city"));
                                            likedUser.setTime(likedUserObject.getString("time"));
                                            likedUser.setFcmToken(likedUserObject.getString("fcm_token"));
                                            likedUser.setLat(likedUserObject.getString("lat"));
                                            likedUser.setLng(likedUserObject.getString("lng"));
                                            likedUser.setCreatedAt(likedUserObject.getString("created_at"));
                                            likedUser.setUpdatedAt(likedUserObject.getString("updated_at"));
                                            likedUser.setDeletedAt(likedUserObject.getString("deleted_at"));
                                            likedUser.setPrivacySettingStatus(likedUserObject.getString("privacy_setting_status"));
                                            likedUser.setGoogleId(likedUserObject.getString("google_id"));
                                            likedUser.setFacebookId(likedUserObject.getString("facebook_id"));
                                            likedUser.setBlogger(likedUserObject.getString("Blogger"));
                                            likedUser.setVerifyStatus(likedUserObject.optInt("verify_status"));
                                            likedUser.setWebsiteName(likedUserObject.getString("website_name"));
                                            likedUser.setMobileVerified(likedUserObject.optInt("mobile_verified"));
                                            likedUser.setDeviceType(likedUserObject.getString("device_type"));
                                            likedUsers.add(likedUser);
                                        }
                                        hangoutBean.setUserBeanNewUserList(likedUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Hangout comments keep the same required keys as the other branches,
                            // including the memory, trip and ping ids.
                            try {
                                if (item.has("latest_commented_user") && !item.isNull("latest_commented_user")) {
                                    JSONArray commentsArray = item.getJSONArray("latest_commented_user");
                                    if (commentsArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> comments = new ArrayList<>();
                                        for (int j = 0; j < commentsArray.length(); j++) {
                                            JSONObject commentObject = commentsArray.getJSONObject(j);
                                            LatestCommentedUser comment = new LatestCommentedUser();
                                            comment.setId(commentObject.getInt("id"));
                                            comment.setMemoryId(commentObject.getString("memory_id"));
                                            comment.setTripId(commentObject.getString("trip_id"));
                                            comment.setUserSouvenirId(commentObject.getString("user_souvenir_id"));
                                            comment.setUserVisaId(commentObject.getString("user_visa_id"));
                                            comment.setHangoutMemoryId(commentObject.getString("hangout_memory_id"));
                                            comment.setPingId(commentObject.getString("ping_id"));
                                            comment.setHangoutId(commentObject.getString("hangout_id"));
                                            comment.setUserId(commentObject.getInt("user_id"));
                                            comment.setComment(commentObject.getString("comment"));
                                            comment.setType(commentObject.getString("type"));
                                            comment.setTime(commentObject.getString("time"));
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
                                                comment.setUser(commenter);
                                            }
                                            comments.add(comment);
                                        }
                                        hangoutBean.setLatestCommentedUserList(comments);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Tags have their own try, so a malformed tag list is dropped and the
                            // hangout is still added.
                            try {
                                if (item.has("tags") && !item.isNull("tags")) {
                                    JSONArray tagsArray = item.getJSONArray("tags");
                                    if (tagsArray.length() > 0) {
                                        ArrayList<HangoutTags> tags = new ArrayList<>();
                                        for (int j = 0; j < tagsArray.length(); j++) {
                                            JSONObject tagObject = tagsArray.getJSONObject(j);
                                            HangoutTags hangoutTags = new HangoutTags();
                                            // id and friend_id are required for every tag. The
                                            // friend object is optional, and hangout_id is read
                                            // only when a friend is present, so a tag without a
                                            // friend keeps the model default for hangout_id.
                                            hangoutTags.setId(tagObject.getString("id"));
                                            hangoutTags.setFriend_id(tagObject.getString("friend_id"));
                                            if (tagObject.has("friend") && !tagObject.isNull("friend")) {
                                                JSONObject friendObject = tagObject.getJSONObject("friend");
                                                UserBean friend = new UserBean();
                                                friend.setId(friendObject.getString("id"));
                                                friend.setName(friendObject.getString("name"));
                                                // Here the friend's profile_pic uses optString. The
                                                // hangout memory and message branches use getString,
                                                // which requires the key.
                                                friend.setProfile_pic(friendObject.optString("profile_pic"));
                                                hangoutTags.setUserBean(friend);
                                                hangoutTags.setHangout_id(tagObject.getString("hangout_id"));
                                            }
                                            tags.add(hangoutTags);
                                        }
                                        // Stored only when the array held at least one tag.
                                        hangoutBean.setTagsList(tags);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                // The bean is attached before the author is read, but the wrapper
                                // is added to the feed only if the author also parses.
                                hangoutAllData.setHangoutBean(hangoutBean);
                                if (item.has("user") && !item.isNull("user")) {
                                    JSONObject userObject = item.getJSONObject("user");
                                    Objects.toString(userObject);
                                    UserBean userBean = new UserBean();
                                    userBean.setId(userObject.getString("id"));
                                    userBean.setName(userObject.getString("name"));
                                    userBean.setEmail(userObject.getString("email"));
                                    userBean.setProfile_pic(userObject.getString("profile_pic"));
                                    hangoutAllData.setUserBean(userBean);
                                }
                                exploreAllData.setHangoutAllData(hangoutAllData);
                            } catch (JSONException e) {
                                // A bad hangout author prints the trace, shows the toast and
                                // returns without notifying the adapter. Entries added earlier in
                                // this call are in the list but are not reported to the adapter
                                // here.
                                e.printStackTrace();
                                Toast.makeText(this.fragment.getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (item.getString("object_type").equalsIgnoreCase("hangout_memory")) {
                            // The hangout memory branch has no enclosing inner try for its scalar
                            // fields, the nested hangout, its tags, the author or the documents. A
                            // failure in any of them reaches the outer catch and ends the page.
                            HangoutMemoryAllData hangoutMemoryAllData = new HangoutMemoryAllData();
                            hangoutMemoryAllData.setId(item.getString("id"));
                            hangoutMemoryAllData.setUser_id(item.getString("user_id"));
                            hangoutMemoryAllData.setHangout_id(item.getString("hangout_id"));
                            hangoutMemoryAllData.setPost_text(item.getString("post_text"));
                            hangoutMemoryAllData.setLocation_address(item.getString("location_address"));
                            hangoutMemoryAllData.setLatitude(item.getString("latitude"));
                            hangoutMemoryAllData.setLongitude(item.getString("longitude"));
                            hangoutMemoryAllData.setTime(item.getString("time"));
                            // "mylikes_count" and "likes_count" are both required and stored
                            // separately on the memory model.
                            hangoutMemoryAllData.setMy_like_count(item.getString("mylikes_count"));
                            hangoutMemoryAllData.setLikes_count(item.getString("likes_count"));
                            hangoutMemoryAllData.setComment_count(item.getString("comment_count"));
                            // The nested hangout object is required. A missing key or a JSON null
                            // throws to the outer catch.
                            JSONObject hangoutObject = item.getJSONObject("hangout");
                            Objects.toString(hangoutObject);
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
                            // The counters of the nested hangout come from the nested object, with
                            // is_liked_count required here. The memory's own counters were read
                            // from the item above.
                            hangoutBean.setFligh_high_count(hangoutObject.getString("like_count"));
                            hangoutBean.setComment_count(hangoutObject.getString("comment_count"));
                            hangoutBean.setLike_count(hangoutObject.getString("is_liked_count"));
                            // The liked users and comments are read from the memory item but
                            // stored on the nested HangoutBean, next to the hangout's tags.
                            try {
                                if (item.has("fligh_high_latest_user") && !item.isNull("fligh_high_latest_user")) {
                                    JSONArray likedUsersArray = item.getJSONArray("fligh_high_latest_user");
                                    if (likedUsersArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> likedUsers = new ArrayList<>();
                                        for (int j = 0; j < likedUsersArray.length(); j++) {
                                            JSONObject likedUserObject = likedUsersArray.getJSONObject(j);
                                            UserBeanNewUser likedUser = new UserBeanNewUser();
                                            likedUser.setId(likedUserObject.optInt("id"));
                                            likedUser.setName(likedUserObject.getString("name"));
                                            likedUser.setEmail(likedUserObject.getString("email"));
                                            likedUser.setCountryCode(likedUserObject.optInt("country_code"));
                                            likedUser.setMobile(likedUserObject.getString("mobile"));
                                            likedUser.setEmailVerifiedAt(likedUserObject.getString("email_verified_at"));
                                            likedUser.setProfilePic(likedUserObject.getString("profile_pic"));
                                            likedUser.setDob(likedUserObject.getString("dob"));
                                            likedUser.setGender(likedUserObject.getString("gender"));
                                            likedUser.setApiToken(likedUserObject.optString("api_token"));
                                            likedUser.setCountry(likedUserObject.getString("country"));
                                            likedUser.setState(likedUserObject.getString("state"));
                                            likedUser.setCity(likedUserObject.getString("city"));
                                            likedUser.setTime(likedUserObject.getString("time"));
                                            likedUser.setFcmToken(likedUserObject.getString("fcm_token"));
                                            likedUser.setLat(likedUserObject.getString("lat"));
                                            likedUser.setLng(likedUserObject.getString("lng"));
                                            likedUser.setCreatedAt(likedUserObject.getString("created_at"));
                                            likedUser.setUpdatedAt(likedUserObject.getString("updated_at"));
                                            likedUser.setDeletedAt(likedUserObject.getString("deleted_at"));
                                            likedUser.setPrivacySettingStatus(likedUserObject.getString("privacy_setting_status"));
                                            likedUser.setGoogleId(likedUserObject.getString("google_id"));
                                            likedUser.setFacebookId(likedUserObject.getString("facebook_id"));
                                            likedUser.setBlogger(likedUserObject.getString("Blogger"));
                                            likedUser.setVerifyStatus(likedUserObject.optInt("verify_status"));
                                            likedUser.setWebsiteName(likedUserObject.getString("website_name"));
                                            likedUser.setMobileVerified(likedUserObject.optInt("mobile_verified"));
                                            likedUser.setDeviceType(likedUserObject.getString("device_type"));
                                            likedUsers.add(likedUser);
                                        }
                                        hangoutBean.setUserBeanNewUserList(likedUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (item.has("latest_commented_user") && !item.isNull("latest_commented_user")) {
                                    JSONArray commentsArray = item.getJSONArray("latest_commented_user");
                                    if (commentsArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> comments = new ArrayList<>();
                                        for (int j = 0; j < commentsArray.length(); j++) {
                                            JSONObject commentObject = commentsArray.getJSONObject(j);
                                            LatestCommentedUser comment = new LatestCommentedUser();
                                            comment.setId(commentObject.getInt("id"));
                                            comment.setMemoryId(commentObject.getString("memory_id"));
                                            comment.setTripId(commentObject.getString("trip_id"));
                                            comment.setUserSouvenirId(commentObject.getString("user_souvenir_id"));
                                            comment.setUserVisaId(commentObject.getString("user_visa_id"));
                                            comment.setHangoutMemoryId(commentObject.getString("hangout_memory_id"));
                                            comment.setPingId(commentObject.getString("ping_id"));
                                            comment.setHangoutId(commentObject.getString("hangout_id"));
                                            comment.setUserId(commentObject.getInt("user_id"));
                                            comment.setComment(commentObject.getString("comment"));
                                            comment.setType(commentObject.getString("type"));
                                            comment.setTime(commentObject.getString("time"));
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
                                                comment.setUser(commenter);
                                            }
                                            comments.add(comment);
                                        }
                                        hangoutBean.setLatestCommentedUserList(comments);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The tags come from the nested hangout, and the key is required with
                            // no null check. A missing "tags" ends the page through the outer
                            // catch.
                            JSONArray tagsArray = hangoutObject.getJSONArray("tags");
                            if (tagsArray.length() > 0) {
                                ArrayList<HangoutTags> tags = new ArrayList<>();
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    JSONObject tagObject = tagsArray.getJSONObject(j);
                                    HangoutTags hangoutTags = new HangoutTags();
                                    hangoutTags.setId(tagObject.getString("id"));
                                    hangoutTags.setFriend_id(tagObject.getString("friend_id"));
                                    // As in the hangout branch, hangout_id is read only when the
                                    // tag has a friend object.
                                    if (tagObject.has("friend") && !tagObject.isNull("friend")) {
                                        JSONObject friendObject = tagObject.getJSONObject("friend");
                                        UserBean friend = new UserBean();
                                        friend.setId(friendObject.getString("id"));
                                        friend.setName(friendObject.getString("name"));
                                        friend.setProfile_pic(friendObject.getString("profile_pic"));
                                        hangoutTags.setUserBean(friend);
                                        hangoutTags.setHangout_id(tagObject.getString("hangout_id"));
                                    }
                                    tags.add(hangoutTags);
                                }
                                hangoutBean.setTagsList(tags);
                            }
                            // The nested hangout is attached only after its tags parsed.
                            hangoutMemoryAllData.setHangoutBean(hangoutBean);
                            // The author is optional but not wrapped in a try, so a partly filled
                            // author object ends the page through the outer catch.
                            if (item.has("user") && !item.isNull("user")) {
                                JSONObject userObject = item.getJSONObject("user");
                                Objects.toString(userObject);
                                UserBean userBean = new UserBean();
                                userBean.setId(userObject.getString("id"));
                                userBean.setName(userObject.getString("name"));
                                userBean.setEmail(userObject.getString("email"));
                                userBean.setProfile_pic(userObject.getString("profile_pic"));
                                hangoutMemoryAllData.setUserBean(userBean);
                            }
                            // Documents use the plural key "memory_docs" and carry
                            // hangout_memory_id instead of the trip and memory ids of the memory
                            // branch.
                            if (item.has("memory_docs") && !item.isNull("memory_docs")) {
                                JSONArray docsArray = item.getJSONArray("memory_docs");
                                if (docsArray.length() > 0) {
                                    ArrayList<HangoutMemoryDocs> docs = new ArrayList<>();
                                    for (int j = 0; j < docsArray.length(); j++) {
                                        JSONObject docObject = docsArray.getJSONObject(j);
                                        HangoutMemoryDocs hangoutMemoryDocs = new HangoutMemoryDocs();
                                        hangoutMemoryDocs.setId(docObject.getString("id"));
                                        hangoutMemoryDocs.setHangout_memory_id(docObject.getString("hangout_memory_id"));
                                        hangoutMemoryDocs.setUser_id(docObject.getString("user_id"));
                                        hangoutMemoryDocs.setFile(docObject.getString("file"));
                                        hangoutMemoryDocs.setFile_type(docObject.getString("file_type"));
                                        hangoutMemoryDocs.setTime(docObject.getString("time"));
                                        docs.add(hangoutMemoryDocs);
                                    }
                                    hangoutMemoryAllData.setHangoutMemoryDocsList(docs);
                                }
                            }
                            // Reached only when everything above succeeded. Otherwise control has
                            // already left for the outer catch.
                            exploreAllData.setHangoutMemoryAllData(hangoutMemoryAllData);
                        } else if (item.getString("object_type").equalsIgnoreCase("message")) {
                            // Items whose object_type is "message" are stored as PingAllData.
                            PingAllData pingAllData = new PingAllData();
                            pingAllData.setId(item.getString("id"));
                            pingAllData.setUser_id(item.getString("user_id"));
                            pingAllData.setMessage(item.getString("message"));
                            pingAllData.setTime(item.getString("time"));
                            pingAllData.setLat(item.getString("lat"));
                            pingAllData.setLng(item.getString("lng"));
                            pingAllData.setLocation(item.getString("location"));
                            // The counters follow the hangout mapping: like_count to the
                            // flight-high count, is_liked_count to the like count, both required
                            // here.
                            pingAllData.setFligh_high_count(item.getString("like_count"));
                            pingAllData.setComment_count(item.getString("comment_count"));
                            pingAllData.setLike_count(item.getString("is_liked_count"));
                            // type is optional and becomes an empty string when missing.
                            pingAllData.setType(item.optString("type"));
                            try {
                                // Here tags are read before liked users and comments. Each of the
                                // three sections fails on its own without affecting the others.
                                if (item.has("tags") && !item.isNull("tags")) {
                                    JSONArray tagsArray = item.getJSONArray("tags");
                                    if (tagsArray.length() > 0) {
                                        ArrayList<HangoutTags> tags = new ArrayList<>();
                                        for (int j = 0; j < tagsArray.length(); j++) {
                                            JSONObject tagObject = tagsArray.getJSONObject(j);
                                            HangoutTags hangoutTags = new HangoutTags();
                                            hangoutTags.setId(tagObject.getString("id"));
                                            hangoutTags.setFriend_id(tagObject.getString("friend_id"));
                                            if (tagObject.has("friend") && !tagObject.isNull("friend")) {
                                                JSONObject friendObject = tagObject.getJSONObject("friend");
                                                UserBean friend = new UserBean();
                                                friend.setId(friendObject.getString("id"));
                                                friend.setName(friendObject.getString("name"));
                                                friend.setProfile_pic(friendObject.getString("profile_pic"));
                                                hangoutTags.setUserBean(friend);
                                                // The tag's "ping_id" goes into the hangout_id
                                                // field, so the same HangoutTags model serves pings.
                                                // It is read only when a friend is present.
                                                hangoutTags.setHangout_id(tagObject.getString("ping_id"));
                                            }
                                            tags.add(hangoutTags);
                                        }
                                        pingAllData.setTagsList(tags);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Liked users for messages follow the same all-or-nothing rule as the
                            // other branches.
                            try {
                                if (item.has("fligh_high_latest_user") && !item.isNull("fligh_high_latest_user")) {
                                    JSONArray likedUsersArray = item.getJSONArray("fligh_high_latest_user");
                                    if (likedUsersArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> likedUsers = new ArrayList<>();
                                        for (int j = 0; j < likedUsersArray.length(); j++) {
                                            JSONObject likedUserObject = likedUsersArray.getJSONObject(j);
                                            UserBeanNewUser likedUser = new UserBeanNewUser();
                                            likedUser.setId(likedUserObject.optInt("id"));
                                            likedUser.setName(likedUserObject.getString("name"));
                                            likedUser.setEmail(likedUserObject.getString("email"));
                                            likedUser.setCountryCode(likedUserObject.optInt("country_code"));
                                            likedUser.setMobile(likedUserObject.getString("mobile"));
                                            likedUser.setEmailVerifiedAt(likedUserObject.getString("email_verified_at"));
                                            likedUser.setProfilePic(likedUserObject.getString("profile_pic"));
                                            likedUser.setDob(likedUserObject.getString("dob"));
                                            likedUser.setGender(likedUserObject.getString("gender"));
                                            likedUser.setApiToken(likedUserObject.optString("api_token"));
                                            likedUser.setCountry(likedUserObject.getString("country"));
                                            likedUser.setState(likedUserObject.getString("state"));
                                            likedUser.setCity(likedUserObject.getString("city"));
                                            likedUser.setTime(likedUserObject.getString("time"));
                                            likedUser.setFcmToken(likedUserObject.getString("fcm_token"));
                                            likedUser.setLat(likedUserObject.getString("lat"));
                                            likedUser.setLng(likedUserObject.getString("lng"));
                                            likedUser.setCreatedAt(likedUserObject.getString("created_at"));
                                            likedUser.setUpdatedAt(likedUserObject.getString("updated_at"));
                                            likedUser.setDeletedAt(likedUserObject.getString("deleted_at"));
                                            likedUser.setPrivacySettingStatus(likedUserObject.getString("privacy_setting_status"));
                                            likedUser.setGoogleId(likedUserObject.getString("google_id"));
                                            likedUser.setFacebookId(likedUserObject.getString("facebook_id"));
                                            likedUser.setBlogger(likedUserObject.getString("Blogger"));
                                            likedUser.setVerifyStatus(likedUserObject.optInt("verify_status"));
                                            likedUser.setWebsiteName(likedUserObject.getString("website_name"));
                                            likedUser.setMobileVerified(likedUserObject.optInt("mobile_verified"));
                                            likedUser.setDeviceType(likedUserObject.getString("device_type"));
                                            likedUsers.add(likedUser);
                                        }
                                        pingAllData.setUserBeanNewUserList(likedUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Message comments also require every target id key, including
                            // hangout_id and memory_id.
                            try {
                                if (item.has("latest_commented_user") && !item.isNull("latest_commented_user")) {
                                    JSONArray commentsArray = item.getJSONArray("latest_commented_user");
                                    if (commentsArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> comments = new ArrayList<>();
                                        for (int j = 0; j < commentsArray.length(); j++) {
                                            JSONObject commentObject = commentsArray.getJSONObject(j);
                                            LatestCommentedUser comment = new LatestCommentedUser();
                                            comment.setId(commentObject.getInt("id"));
                                            comment.setMemoryId(commentObject.getString("memory_id"));
                                            comment.setTripId(commentObject.getString("trip_id"));
                                            comment.setUserSouvenirId(commentObject.getString("user_souvenir_id"));
                                            comment.setUserVisaId(commentObject.getString("user_visa_id"));
                                            comment.setHangoutMemoryId(commentObject.getString("hangout_memory_id"));
                                            comment.setPingId(commentObject.getString("ping_id"));
                                            comment.setHangoutId(commentObject.getString("hangout_id"));
                                            comment.setUserId(commentObject.getInt("user_id"));
                                            comment.setComment(commentObject.getString("comment"));
                                            comment.setType(commentObject.getString("type"));
                                            comment.setTime(commentObject.getString("time"));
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
                                                comment.setUser(commenter);
                                            }
                                            comments.add(comment);
                                        }
                                        pingAllData.setLatestCommentedUserList(comments);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                // A bad author here shows the toast and returns without the final
                                // notify, as in the hangout branch.
                                if (item.has("user") && !item.isNull("user")) {
                                    JSONObject userObject = item.getJSONObject("user");
                                    UserBean userBean = new UserBean();
                                    userBean.setId(userObject.getString("id"));
                                    userBean.setName(userObject.getString("name"));
                                    userBean.setEmail(userObject.getString("email"));
                                    userBean.setProfile_pic(userObject.getString("profile_pic"));
                                    pingAllData.setUserBean(userBean);
                                }
                                // The ping payload is set only after the author parsed.
                                exploreAllData.setPingAllData(pingAllData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(this.fragment.getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (item.getString("object_type").equalsIgnoreCase("muse")) {
                            // Muse branch. All ten scalar fields are required strings, so a
                            // missing key ends the page through the outer catch.
                            MuseAllData museAllData = new MuseAllData();
                            museAllData.setId(item.getString("id"));
                            museAllData.setUser_id(item.getString("user_id"));
                            museAllData.setTitle(item.getString("title"));
                            museAllData.setPhoto(item.getString("photo"));
                            // The "country_id" value goes into the muse's country field.
                            museAllData.setCountry(item.getString("country_id"));
                            museAllData.setTime(item.getString("time"));
                            museAllData.setType(item.getString("type"));
                            museAllData.setTrip_count(item.getString("trip_count"));
                            museAllData.setLikes_count(item.getString("likes_count"));
                            // Muses use the key "comments_count", where the other branches use
                            // "comment_count".
                            museAllData.setComments_count(item.getString("comments_count"));
                            try {
                                // The muse's liked users follow the same all-or-nothing rule and
                                // soft failure as the other types.
                                if (item.has("fligh_high_latest_user") && !item.isNull("fligh_high_latest_user")) {
                                    JSONArray likedUsersArray = item.getJSONArray("fligh_high_latest_user");
                                    if (likedUsersArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> likedUsers = new ArrayList<>();
                                        for (int j = 0; j < likedUsersArray.length(); j++) {
                                            JSONObject likedUserObject = likedUsersArray.getJSONObject(j);
                                            UserBeanNewUser likedUser = new UserBeanNewUser();
                                            likedUser.setId(likedUserObject.optInt("id"));
                                            likedUser.setName(likedUserObject.getString("name"));
                                            likedUser.setEmail(likedUserObject.getString("email"));
                                            likedUser.setCountryCode(likedUserObject.optInt("country_code"));
                                            likedUser.setMobile(likedUserObject.getString("mobile"));
                                            likedUser.setEmailVerifiedAt(likedUserObject.getString("email_verified_at"));
                                            likedUser.setProfilePic(likedUserObject.getString("profile_pic"));
                                            likedUser.setDob(likedUserObject.getString("dob"));
                                            likedUser.setGender(likedUserObject.getString("gender"));
                                            likedUser.setApiToken(likedUserObject.optString("api_token"));
                                            likedUser.setCountry(likedUserObject.getString("country"));
                                            likedUser.setState(likedUserObject.getString("state"));
                                            likedUser.setCity(likedUserObject.getString("city"));
                                            likedUser.setTime(likedUserObject.getString("time"));
                                            likedUser.setFcmToken(likedUserObject.getString("fcm_token"));
                                            likedUser.setLat(likedUserObject.getString("lat"));
                                            likedUser.setLng(likedUserObject.getString("lng"));
                                            likedUser.setCreatedAt(likedUserObject.getString("created_at"));
                                            likedUser.setUpdatedAt(likedUserObject.getString("updated_at"));
                                            likedUser.setDeletedAt(likedUserObject.getString("deleted_at"));
                                            likedUser.setPrivacySettingStatus(likedUserObject.getString("privacy_setting_status"));
                                            likedUser.setGoogleId(likedUserObject.getString("google_id"));
                                            likedUser.setFacebookId(likedUserObject.getString("facebook_id"));
                                            likedUser.setBlogger(likedUserObject.getString("Blogger"));
                                            likedUser.setVerifyStatus(likedUserObject.optInt("verify_status"));
                                            likedUser.setWebsiteName(likedUserObject.getString("website_name"));
                                            likedUser.setMobileVerified(likedUserObject.optInt("mobile_verified"));
                                            likedUser.setDeviceType(likedUserObject.getString("device_type"));
                                            likedUsers.add(likedUser);
                                        }
                                        museAllData.setUserBeanNewUserList(likedUsers);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                // Muse comments are read with the same rules and stored on the
                                // muse model.
                                if (item.has("latest_commented_user") && !item.isNull("latest_commented_user")) {
                                    JSONArray commentsArray = item.getJSONArray("latest_commented_user");
                                    if (commentsArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> comments = new ArrayList<>();
                                        for (int j = 0; j < commentsArray.length(); j++) {
                                            JSONObject commentObject = commentsArray.getJSONObject(j);
                                            LatestCommentedUser comment = new LatestCommentedUser();
                                            comment.setId(commentObject.getInt("id"));
                                            comment.setMemoryId(commentObject.getString("memory_id"));
                                            comment.setTripId(commentObject.getString("trip_id"));
                                            comment.setUserSouvenirId(commentObject.getString("user_souvenir_id"));
                                            comment.setUserVisaId(commentObject.getString("user_visa_id"));
                                            comment.setHangoutMemoryId(commentObject.getString("hangout_memory_id"));
                                            comment.setPingId(commentObject.getString("ping_id"));
                                            comment.setHangoutId(commentObject.getString("hangout_id"));
                                            comment.setUserId(commentObject.getInt("user_id"));
                                            comment.setComment(commentObject.getString("comment"));
                                            comment.setType(commentObject.getString("type"));
                                            comment.setTime(commentObject.getString("time"));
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
                                                comment.setUser(commenter);
                                            }
                                            comments.add(comment);
                                        }
                                        museAllData.setLatestCommentedUserList(comments);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (item.has("user") && !item.isNull("user")) {
                                    JSONObject userObject = item.getJSONObject("user");
                                    // Like the memory branch, muses use Model.UserBean rather than
                                    // Bean.UserBean for their author.
                                    com.fenlazo.dralevio.Model.UserBean userBean = new com.fenlazo.dralevio.Model.UserBean();
                                    userBean.setId(userObject.getString("id"));
                                    userBean.setName(userObject.getString("name"));
                                    userBean.setEmail(userObject.getString("email"));
                                    userBean.setProfile_pic(userObject.getString("profile_pic"));
                                    museAllData.setUserBean(userBean);
                                }
                                // Set only after the author parsed. A failure goes to the catch
                                // below, which stops the loop.
                                exploreAllData.setMuseAllData(museAllData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(this.fragment.getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                                // This return skips both the rest of the page and the adapter
                                // notify.
                                return;
                            }
                        }
                        // items of an unknown type are still added with only their object type
                        NewMuseFragment.getExploreList(this.fragment).add(exploreAllData);
                        // Reached only by items that did not take an early return. Items of
                        // unknown type also reach it.
                        i++;
                    }
                    // A single notify for the whole page. In append mode new rows appear only
                    // after every element has been handled.
                    NewMuseFragment.getExploreFiveAdapter(this.fragment).notifyDataSetChanged();
                    NewMuseFragment.getExploreFiveAdapter(this.fragment).getItemCount();
                }
            }
        } catch (JSONException e25) {
            // The outer JSON catch is reached by a malformed body, a missing "next_page_no" or
            // "return", or a required field outside the inner try blocks. Entries added before the
            // failure stay in the list, and no notify is sent here.
            e25.printStackTrace();
            // This is the only toast shown for top-level parse failures.
            Toast.makeText(this.fragment.getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
        } catch (Exception e26) {
            // Any exception that is not a JSONException is printed only, with no toast and no
            // adapter notify.
            e26.printStackTrace();
        }
    }

    /**
     * Stores the target fragment and the refresh mode. Nothing is parsed until Volley calls
     * onResponse.
     */
    public NewMuseFeedListener(NewMuseFragment newMuseFragment, int i) {
        this.fragment = newMuseFragment;
        this.refreshMode = i;
    }
}
