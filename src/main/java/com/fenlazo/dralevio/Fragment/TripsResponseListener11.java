/*
 * Parses one page of the wish-list trips response, appends each trip to the fragment's shared trip
 * list and then has the fragment's adapter redraw. The fragment's loadTrips queues each request
 * with a new instance of this listener, so onResponse runs once per page. It reads and writes the
 * fragment's trips, taggedPeoples, customizePlans and noDataText through WishListFragment's static
 * accessors. Each array element becomes a TripsDataModel with nested flyer users, latest
 * commenters, owner, tagged people and customized plans. A missing required key aborts the rest of
 * the page, but trips already appended stay listed.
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
 * One instance is made per request in loadTrips, so a response always fills the fragment that
 * asked for it.
 */
public final class TripsResponseListener11 implements Response.Listener<String> {

    public final WishListFragment fragment;

    public TripsResponseListener11(WishListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // The spinner is stopped first so that it ends on every path below, including the early
        // returns and the parse failure caught at the end.
        fragment.swipeRefresh.setRefreshing(false);
        try {

            // A body that isn't a JSON object throws into the final catch, which only logs the
            // error and redraws the list.
            JSONObject mainObject = new JSONObject(response);
            // getBoolean throws if "return" is missing or not a boolean, which also ends in the
            // final catch.
            boolean success = mainObject.getBoolean("return");

            // When the server reports failure, the page is dropped without touching the list or
            // the empty-list text.
            if (!success) {
                return;
            }

            // Once "return" is true, "data" is required: a missing or non-array value throws into
            // the final catch.
            JSONArray tripArray = mainObject.getJSONArray("data");

            // An empty page either ends paging or means an empty wish list. For example, with 10
            // trips already shown, a page-2 reply of [] just hides the text; with no trips shown,
            // it shows "No data found". The fragment's scroll guard keeps the same list size from
            // requesting another page.
            if (tripArray.length() == 0) {
                if(WishListFragment.getTrips(fragment).size() != 0){
                    WishListFragment.getNoDataText(fragment).setVisibility(View.GONE);
                    return;
                }
                WishListFragment.getNoDataText(fragment).setText("No data found");
                WishListFragment.getNoDataText(fragment).setVisibility(View.VISIBLE);

                return;
            }
            // Some data arrived, so the empty-list text is hidden before parsing, even if every
            // trip later fails to parse.
            WishListFragment.getNoDataText(fragment).setVisibility(View.GONE);

            // Trips are appended to the existing list, so page 2 lands after page 1; a refresh
            // clears the list before asking for page 1 again.
            for (int i = 0; i < tripArray.length(); i++) {
                TripsDataModel tripsDataModel = new TripsDataModel();
                JSONObject tripsObject = tripArray.getJSONObject(i);
                // These getInt and getString reads throw if a key is missing, which ends the whole
                // page in the outer catch. A JSON null comes back from getString as the text
                // "null" instead of throwing.
                tripsDataModel.setId(tripsObject.getInt("id"));
                tripsDataModel.setUserId(tripsObject.getInt("user_id"));
                tripsDataModel.setTitle(tripsObject.getString("title"));
                tripsDataModel.setTripCategory(tripsObject.getString("trip_category"));
                tripsDataModel.setCoverImg(tripsObject.getString("cover_img"));
                tripsDataModel.setStartLocation(tripsObject.getString("start_location"));
                tripsDataModel.setEndLocation(tripsObject.getString("end_location"));
                tripsDataModel.setStart_lat(tripsObject.getString("start_lat"));
                tripsDataModel.setStart_lng(tripsObject.getString("start_lng"));

                tripsDataModel.setEnd_lat(tripsObject.getString("end_lat"));
                tripsDataModel.setEnd_lng(tripsObject.getString("end_lng"));
                tripsDataModel.setCity(tripsObject.getString("city"));
                tripsDataModel.setCountry(tripsObject.getString("country"));

                tripsDataModel.setStartTime(tripsObject.getString("start_time"));
                tripsDataModel.setEndTime(tripsObject.getString("end_time"));
                tripsDataModel.setParentId(tripsObject.getString("parent_id"));
                tripsDataModel.setTime(tripsObject.getString("time"));
                // optString gives an empty string when a holiday key is missing, so these three
                // reads never abort the page.
                tripsDataModel.setHoliday_location(tripsObject.optString("holiday_location"));
                tripsDataModel.setHoliday_lat(tripsObject.optString("holiday_lat"));
                tripsDataModel.setHoliday_long(tripsObject.optString("holiday_long"));

                // Both counts are set only when present and non-null; otherwise the model keeps
                // whatever default it has.
                if (tripsObject.has("been_there_count") && !tripsObject.isNull("been_there_count")) {
                    tripsDataModel.setBeen_there_count(tripsObject.getString("been_there_count"));
                }

                if (tripsObject.has("been_there_user_count") && !tripsObject.isNull("been_there_user_count")) {
                    tripsDataModel.setBeen_there_user_count(tripsObject.getString("been_there_user_count"));
                }

                // A JSONException in this block is logged, and the trip continues without the
                // flyer list. The list is set on the model only after the loop, so a failure
                // partway through leaves nothing set.
                try {

                    if (tripsObject.has("fligh_high_latest_user") && !tripsObject.isNull("fligh_high_latest_user")) {

                        JSONArray jsonArray = tripsObject.getJSONArray("fligh_high_latest_user");
                        // An empty array leaves the model's list unset rather than set to an empty
                        // list.
                        if(jsonArray.length() > 0){
                            ArrayList<UserBeanNewUser> userList = new ArrayList<>();
                            for (int j=0;j< jsonArray.length();j++){
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                UserBeanNewUser userBeanNewUser= new UserBeanNewUser();
                                // optInt yields 0 for a missing or non-numeric id, country code,
                                // verify status or mobile-verified flag. The getString fields
                                // still throw into this block's catch.
                                userBeanNewUser.setId(jsonObject1.optInt("id"));
                                userBeanNewUser.setName(jsonObject1.getString("name"));
                                userBeanNewUser.setEmail(jsonObject1.getString("email"));
                                userBeanNewUser.setCountryCode(jsonObject1.optInt("country_code"));
                                userBeanNewUser.setMobile(jsonObject1.getString("mobile"));
                                userBeanNewUser.setEmailVerifiedAt(jsonObject1.getString("email_verified_at"));
                                userBeanNewUser.setProfilePic(jsonObject1.getString("profile_pic"));
                                userBeanNewUser.setDob(jsonObject1.getString("dob"));
                                userBeanNewUser.setGender(jsonObject1.getString("gender"));
                                userBeanNewUser.setApiToken(jsonObject1.optString("api_token"));
                                userBeanNewUser.setCountry(jsonObject1.getString("country"));
                                userBeanNewUser.setState(jsonObject1.getString("state"));
                                userBeanNewUser.setCity(jsonObject1.getString("city"));
                                userBeanNewUser.setTime(jsonObject1.getString("time"));
                                userBeanNewUser.setFcmToken(jsonObject1.getString("fcm_token"));
                                userBeanNewUser.setLat(jsonObject1.getString("lat"));
                                userBeanNewUser.setLng(jsonObject1.getString("lng"));
                                userBeanNewUser.setCreatedAt(jsonObject1.getString("created_at"));
                                userBeanNewUser.setUpdatedAt(jsonObject1.getString("updated_at"));
                                userBeanNewUser.setDeletedAt(jsonObject1.getString("deleted_at"));
                                userBeanNewUser.setPrivacySettingStatus(jsonObject1.getString("privacy_setting_status"));
                                userBeanNewUser.setGoogleId(jsonObject1.getString("google_id"));
                                userBeanNewUser.setFacebookId(jsonObject1.getString("facebook_id"));
                                userBeanNewUser.setBlogger(jsonObject1.getString("Blogger"));
                                userBeanNewUser.setVerifyStatus(jsonObject1.optInt("verify_status"));
                                userBeanNewUser.setWebsiteName(jsonObject1.getString("website_name"));
                                userBeanNewUser.setMobileVerified(jsonObject1.optInt("mobile_verified"));
                                userBeanNewUser.setDeviceType(jsonObject1.getString("device_type"));
                                userList.add(userBeanNewUser);


                            }
                            tripsDataModel.setUserBeanNewUserList(userList);
                        }
                    }
                }catch (JSONException joe){
                    joe.printStackTrace();
                }
                // This follows the flyer block's pattern: one bad commenter entry drops the whole
                // commenter list for this trip but keeps the trip.
                try {
                    if (tripsObject.has("latest_commented_user") && !tripsObject.isNull("latest_commented_user")){
                        JSONArray jsonArray = tripsObject.getJSONArray("latest_commented_user");
                        if(jsonArray.length() > 0){
                            ArrayList<LatestCommentedUser> commentedUserArrayList = new ArrayList<>();
                            for (int j=0;j< jsonArray.length();j++){
                                JSONObject jsonObject = jsonArray.getJSONObject(j);
                                LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                // In commenter entries, id and user_id are required ints, unlike
                                // the flyer entries' optInt id.
                                latestCommentedUser.setId(jsonObject.getInt("id"));
                                latestCommentedUser.setMemoryId(jsonObject.getString("memory_id"));
                                latestCommentedUser.setTripId(jsonObject.getString("trip_id"));
                                latestCommentedUser.setUserSouvenirId(jsonObject.getString("user_souvenir_id"));
                                latestCommentedUser.setUserVisaId(jsonObject.getString("user_visa_id"));
                                latestCommentedUser.setHangoutMemoryId(jsonObject.getString("hangout_memory_id"));
                                latestCommentedUser.setPingId(jsonObject.getString("ping_id"));
                                latestCommentedUser.setHangoutId(jsonObject.getString("hangout_id"));
                                latestCommentedUser.setUserId(jsonObject.getInt("user_id"));
                                latestCommentedUser.setComment(jsonObject.getString("comment"));
                                latestCommentedUser.setType(jsonObject.getString("type"));
                                latestCommentedUser.setTime(jsonObject.getString("time"));
                                // A commenter without a user object is still added, with no user
                                // set.
                                if(jsonObject.has("user") && !jsonObject.isNull("user")){
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("user");
                                    UserBeanNewUser userBeanNewUser= new UserBeanNewUser();
                                    userBeanNewUser.setId(jsonObject1.optInt("id"));
                                    userBeanNewUser.setName(jsonObject1.getString("name"));
                                    userBeanNewUser.setEmail(jsonObject1.getString("email"));
                                    userBeanNewUser.setCountryCode(jsonObject1.optInt("country_code"));
                                    userBeanNewUser.setMobile(jsonObject1.getString("mobile"));
                                    userBeanNewUser.setEmailVerifiedAt(jsonObject1.getString("email_verified_at"));
                                    userBeanNewUser.setProfilePic(jsonObject1.getString("profile_pic"));
                                    userBeanNewUser.setDob(jsonObject1.getString("dob"));
                                    userBeanNewUser.setGender(jsonObject1.getString("gender"));
                                    // As in the flyer entries, a missing api_token here becomes ""
                                    // instead of throwing.
                                    userBeanNewUser.setApiToken(jsonObject1.optString("api_token"));
                                    userBeanNewUser.setCountry(jsonObject1.getString("country"));
                                    userBeanNewUser.setState(jsonObject1.getString("state"));
                                    userBeanNewUser.setCity(jsonObject1.getString("city"));
                                    userBeanNewUser.setTime(jsonObject1.getString("time"));
                                    userBeanNewUser.setFcmToken(jsonObject1.getString("fcm_token"));
                                    userBeanNewUser.setLat(jsonObject1.getString("lat"));
                                    userBeanNewUser.setLng(jsonObject1.getString("lng"));
                                    userBeanNewUser.setCreatedAt(jsonObject1.getString("created_at"));
                                    userBeanNewUser.setUpdatedAt(jsonObject1.getString("updated_at"));
                                    userBeanNewUser.setDeletedAt(jsonObject1.getString("deleted_at"));
                                    userBeanNewUser.setPrivacySettingStatus(jsonObject1.getString("privacy_setting_status"));
                                    userBeanNewUser.setGoogleId(jsonObject1.getString("google_id"));
                                    userBeanNewUser.setFacebookId(jsonObject1.getString("facebook_id"));
                                    userBeanNewUser.setBlogger(jsonObject1.getString("Blogger"));
                                    userBeanNewUser.setVerifyStatus(jsonObject1.optInt("verify_status"));
                                    userBeanNewUser.setWebsiteName(jsonObject1.getString("website_name"));
                                    userBeanNewUser.setMobileVerified(jsonObject1.optInt("mobile_verified"));
                                    userBeanNewUser.setDeviceType(jsonObject1.getString("device_type"));
                                    latestCommentedUser.setUser(userBeanNewUser);

                                }
                                commentedUserArrayList.add(latestCommentedUser);


                            }
                            tripsDataModel.setLatestCommentedUserList(commentedUserArrayList);
                        }
                    }
                }catch (JSONException joe){
                    joe.printStackTrace();
                }
                // A JSON null start_time reads as the string "null", which marks the trip
                // "unspecified"; any other value marks it "trip". A missing start_time would
                // already have thrown at the required read above.
                if(tripsObject.optString("start_time").equals("null")){
                    tripsDataModel.setType("unspecified");
                }else{
                    tripsDataModel.setType("trip");
                }

                // The trip type, owner and category are optional: each is read only when present
                // and not null. Inside the owner and category objects, though, the named keys are
                // required, and a missing one aborts the page.
                if (tripsObject.has("trip_type") && !tripsObject.isNull("trip_type")) {

                    tripsDataModel.setTrip_type(tripsObject.optString("trip_type"));
                }

                if (tripsObject.has("user") && !tripsObject.isNull("user")) {
                    JSONObject userObject = tripsObject.getJSONObject("user");
                    UserDetailModel userDetailModel = new UserDetailModel();
                    userDetailModel.setUserId(userObject.getInt("id"));
                    userDetailModel.setName(userObject.getString("name"));
                    userDetailModel.setEmail(userObject.getString("email"));
                    userDetailModel.setMobile(userObject.getString("mobile"));
                    userDetailModel.setProfile_pic_url(userObject.getString("profile_pic"));
                    tripsDataModel.setTripUser(userDetailModel);
                }

                if(tripsObject.has("category") && !tripsObject.isNull("category")){
                    JSONObject category = tripsObject.getJSONObject("category");
                    tripsDataModel.setCategory(category.getString("name"));
                }

                // Each trip gets a fresh list, and the model receives this same list object below,
                // so each trip keeps its own tagged people. The fragment field ends up pointing at
                // the last trip's list.
                WishListFragment.setTaggedPeoples(fragment, new ArrayList<>());

                // Unlike the optional blocks, tagged_peoples must exist as an array. If it
                // doesn't, this trip and every later one on the page are lost, while earlier trips
                // stay.
                JSONArray taggedPeopleArray = tripsObject.getJSONArray("tagged_peoples");
                // With no tagged people, the model's list is never set, so it keeps its default
                // instead of the empty list just created.
                if(taggedPeopleArray.length() == 0){
                }else{
                    for (int j = 0; j < taggedPeopleArray.length(); j++) {
                        // Each entry is built with its position in the array.
                        TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(j);
                        JSONObject peoplesObject = taggedPeopleArray.getJSONObject(j);
                        taggedPeoplesModel.setId(peoplesObject.getInt("id"));
                        taggedPeoplesModel.setUserId(peoplesObject.getInt("user_id"));
                        taggedPeoplesModel.setOwnerUserId(peoplesObject.getInt("owner_user_id"));
                        taggedPeoplesModel.setTripId(peoplesObject.getInt("trip_id"));
                        taggedPeoplesModel.setTime(peoplesObject.getString("time"));
                        taggedPeoplesModel.setDeleted_at(peoplesObject.getString("deleted_at"));

                        // profile_pic is read with optString here, so a tagged user without one
                        // gets an empty string, unlike the owner's required read.
                        if(peoplesObject.has("user") && !peoplesObject.isNull("user")){
                            JSONObject user = peoplesObject.getJSONObject("user");

                            UserDetailModel taggedPeople = new UserDetailModel();
                            taggedPeople.setUserId(user.getInt("id"));
                            taggedPeople.setName(user.getString("name"));
                            taggedPeople.setEmail(user.getString("email"));
                            taggedPeople.setMobile(user.getString("mobile"));
                            taggedPeople.setProfile_pic_url(user.optString("profile_pic"));
                            taggedPeoplesModel.setTaggedUser(taggedPeople);
                        }
                        // The fragment accessor returns the list created for this trip, so the
                        // entry goes into that trip's own list.
                        WishListFragment.getTaggedPeoples(fragment).add(taggedPeoplesModel);

                    }

                    // The list is attached only after every entry parsed, since any failure in the
                    // loop throws out of this trip entirely.
                    tripsDataModel.setTaggedPeoples(WishListFragment.getTaggedPeoples(fragment));
                }

                // The three counts are required; a missing one aborts the page like the other
                // required keys.
                tripsDataModel.setCommentCount(tripsObject.getInt("comment_count"));
                tripsDataModel.setFlyHighCount(tripsObject.getInt("fligh_high_count"));
                tripsDataModel.setIsLikeCount(tripsObject.getInt("is_liked_count"));

                // Customized plans follow the same rules as tagged people: one list per trip,
                // required array, and the model left unset when the array is empty.
                WishListFragment.setCustomizePlans(fragment, new ArrayList<>());

                JSONArray customizePlanArray = tripsObject.getJSONArray("customize_plans");
                if(customizePlanArray.length() == 0){
                }else{
                    for (int j = 0; j < customizePlanArray.length(); j++) {
                        JSONObject customObject = customizePlanArray.getJSONObject(j);
                        CustomizePlansModel customizePlansModel = new CustomizePlansModel(j);

                        customizePlansModel.setId(customObject.getInt("id"));
                        customizePlansModel.setUserId(customObject.getInt("user_id"));
                        customizePlansModel.setTripId(customObject.getInt("trip_id"));
                        customizePlansModel.setDateTime(customObject.getString("date_time"));
                        customizePlansModel.setLocation(customObject.getString("location"));
                        customizePlansModel.setIsCustomize(customObject.getString("is_customize"));
                        WishListFragment.getCustomizePlans(fragment).add(customizePlansModel);

                    }
                    tripsDataModel.setCustomizePlans(WishListFragment.getCustomizePlans(fragment));
                }

                // The trip is appended only after every required read succeeds, so a half-parsed
                // trip is never listed.
                WishListFragment.getTrips(fragment).add(tripsDataModel);

            }

            //Now populate dynamic view
            WishListFragment.getAdapter(fragment).notifyDataSetChanged();

        } catch (Exception e) {
            // Trips appended before the failure stay in the list, and the adapter is notified
            // of them.
            e.printStackTrace();
            WishListFragment.getAdapter(fragment).notifyDataSetChanged();
        }
    }
}
