/*
 * Parses one page of the trip timeline response and turns each entry of "data" into a
 * TripMemoryBean appended to the activity's shared memories list. Each entry gets its liked-users
 * list, latest commenters, trip, documents and owner. Along the way the trip and owner objects
 * overwrite the activity's header views. After a full page, only the adapter chosen by gridMode is
 * notified, once. The visibility of the timeline container and no-data text depends both on this
 * page being empty and on how many memories earlier pages already loaded.
 * TripTimeLineActivity.getTripTimeLine creates one listener per request.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryResponseListener2 implements Response.Listener<String> {
    /**
     * Holds the display mode at the time the request was built, not the activity's current
     * gridMode. It alone decides which adapter this response notifies.
     */
    public final boolean gridMode;
    public final TripTimeLineActivity activity;

    public MemoryResponseListener2(
            TripTimeLineActivity activity,
            boolean gridMode
    ) {
        this.activity = activity;
        this.gridMode=gridMode;
    }

    @Override
    public void onResponse(String response) {

        // Any exception outside the two inner try blocks abandons the rest of the page. Memories
        // already added from this page stay in the list, and the catch notifies the adapter.
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws if "return" is absent, and the outer catch then notifies the
            // adapter. When "return" is false, nothing is parsed, no view changes and no adapter
            // is notified.
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // An empty page is what paging past the last page returns. Example: with 10
                // memories from page 1 and an empty page 2, the timeline stays visible and the
                // no-data text is hidden. If page 1 is already empty, the timeline is hidden and
                // the no-data text shown. The return skips the adapter notify.
                if (jsonArray.length() == 0) {
                    if(activity.memories.size()!=0){
                        activity.timelineContainer.setVisibility(View.VISIBLE);
                        activity.noDataText.setVisibility(View.GONE);
                    }
                    else{
                        activity.timelineContainer.setVisibility(View.GONE);
                        activity.noDataText.setVisibility(View.VISIBLE);

                    }
                    return;
                }
                else {
                    // A non-empty page always shows the timeline. The no-data text is left as it
                    // is here.
                    activity.timelineContainer.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataObject = jsonArray.getJSONObject(i);
                    // The bean is filled completely before it is added near the end of the loop.
                    // So an exception from any required field leaves this memory and every later
                    // one on the page out of the list.
                    TripMemoryBean tripMemoryBean=new TripMemoryBean();
                    // getString throws JSONException when a key is absent, so every field read
                    // this way is required. Optional parts below are guarded with has and isNull
                    // first.
                    tripMemoryBean.setId(dataObject.getString("id"));
                    tripMemoryBean.setUser_id(dataObject.getString("user_id"));
                    tripMemoryBean.setTrip_id(dataObject.getString("trip_id"));
                    tripMemoryBean.setPost_text(dataObject.getString("post_text"));
                    tripMemoryBean.setLocation(dataObject.getString("location"));
                    tripMemoryBean.setLat(dataObject.getString("lat"));
                    tripMemoryBean.setLng(dataObject.getString("lng"));
                    tripMemoryBean.setTime(dataObject.getString("time"));
                    tripMemoryBean.setDeleted_at(dataObject.getString("deleted_at"));
                    tripMemoryBean.setFligh_high_count(dataObject.getString("fligh_high_count"));
                    tripMemoryBean.setComment_count(dataObject.getString("comment_count"));
                    tripMemoryBean.setIs_liked_count(dataObject.getString("is_liked_count"));
                    try {
                        // An absent key, a JSON null or an empty array all leave the liked-users
                        // list unset on the bean.
                        if (dataObject.has("fligh_high_latest_user")&&!dataObject.isNull("fligh_high_latest_user")){
                            JSONArray flighHighLatestUserJsonArray=dataObject.getJSONArray("fligh_high_latest_user");
                            if(flighHighLatestUserJsonArray.length()>0){
                                // The list is attached only after the loop. A JSONException from
                                // any user's required key therefore drops the whole list for this
                                // memory, and the catch below lets parsing of the memory continue.
                                ArrayList<UserBeanNewUser>userBeanNewUsers =new ArrayList<>();
                                for(int j=0; j<flighHighLatestUserJsonArray.length(); j++){
                                    JSONObject flighHighLatestUserJsonObject=flighHighLatestUserJsonArray.getJSONObject(j);
                                    UserBeanNewUser userBeanNewUser= new UserBeanNewUser();
                                    // optInt yields 0 when the key is missing or not numeric, so
                                    // id, country_code, verify_status and mobile_verified never
                                    // throw. The getString fields do.
                                    userBeanNewUser.setId(flighHighLatestUserJsonObject.optInt("id"));
                                    userBeanNewUser.setName(flighHighLatestUserJsonObject.getString("name"));
                                    userBeanNewUser.setEmail(flighHighLatestUserJsonObject.getString("email"));
                                    userBeanNewUser.setCountryCode(flighHighLatestUserJsonObject.optInt("country_code"));
                                    userBeanNewUser.setMobile(flighHighLatestUserJsonObject.getString("mobile"));
                                    userBeanNewUser.setEmailVerifiedAt(flighHighLatestUserJsonObject.getString("email_verified_at"));
                                    userBeanNewUser.setProfilePic(flighHighLatestUserJsonObject.getString("profile_pic"));
                                    userBeanNewUser.setDob(flighHighLatestUserJsonObject.getString("dob"));
                                    userBeanNewUser.setGender(flighHighLatestUserJsonObject.getString("gender"));
                                    // api_token may be absent for these users, as for the
                                    // commenter's user below.
                                    userBeanNewUser.setApiToken(flighHighLatestUserJsonObject.optString("api_token"));
                                    userBeanNewUser.setCountry(flighHighLatestUserJsonObject.getString("country"));
                                    userBeanNewUser.setState(flighHighLatestUserJsonObject.getString("state"));
                                    userBeanNewUser.setCity(flighHighLatestUserJsonObject.getString("city"));
                                    userBeanNewUser.setTime(flighHighLatestUserJsonObject.getString("time"));
                                    userBeanNewUser.setFcmToken(flighHighLatestUserJsonObject.getString("fcm_token"));
                                    userBeanNewUser.setLat(flighHighLatestUserJsonObject.getString("lat"));
                                    userBeanNewUser.setLng(flighHighLatestUserJsonObject.getString("lng"));
                                    userBeanNewUser.setCreatedAt(flighHighLatestUserJsonObject.getString("created_at"));
                                    userBeanNewUser.setUpdatedAt(flighHighLatestUserJsonObject.getString("updated_at"));
                                    userBeanNewUser.setDeletedAt(flighHighLatestUserJsonObject.getString("deleted_at"));
                                    userBeanNewUser.setPrivacySettingStatus(flighHighLatestUserJsonObject.getString("privacy_setting_status"));
                                    userBeanNewUser.setGoogleId(flighHighLatestUserJsonObject.getString("google_id"));
                                    userBeanNewUser.setFacebookId(flighHighLatestUserJsonObject.getString("facebook_id"));
                                    userBeanNewUser.setBlogger(flighHighLatestUserJsonObject.getString("Blogger"));
                                    userBeanNewUser.setVerifyStatus(flighHighLatestUserJsonObject.optInt("verify_status"));
                                    userBeanNewUser.setWebsiteName(flighHighLatestUserJsonObject.getString("website_name"));
                                    userBeanNewUser.setMobileVerified(flighHighLatestUserJsonObject.optInt("mobile_verified"));
                                    userBeanNewUser.setDeviceType(flighHighLatestUserJsonObject.getString("device_type"));
                                    userBeanNewUsers.add(userBeanNewUser);
                                }
                                // Reached only when every user in the array parsed.
                                tripMemoryBean.setUserBeanNewUserList(userBeanNewUsers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Follows the same pattern as the liked users: absent, null or empty
                        // leaves the commenter list unset. A failure inside drops the whole list
                        // but keeps the memory.
                        if (dataObject.has("latest_commented_user")&&!dataObject.isNull("latest_commented_user")){
                            JSONArray latestCommnetedUserJsonArray=dataObject.getJSONArray("latest_commented_user");
                            if(latestCommnetedUserJsonArray.length()>0){
                                ArrayList<LatestCommentedUser>latestCommentedUsers =new ArrayList<>();
                                for(int j=0; j<latestCommnetedUserJsonArray.length(); j++){
                                    JSONObject latestCommnetedUserJsonObject=latestCommnetedUserJsonArray.getJSONObject(j);
                                    LatestCommentedUser latestCommentedUser= new LatestCommentedUser();
                                    // Here id and user_id use getInt, unlike the optInt ids of the
                                    // liked users. A missing or non-numeric value throws and drops
                                    // the commenter list.
                                    latestCommentedUser.setId(latestCommnetedUserJsonObject.getInt("id"));
                                    latestCommentedUser.setMemoryId(latestCommnetedUserJsonObject.getString("memory_id"));
                                    latestCommentedUser.setTripId(latestCommnetedUserJsonObject.getString("trip_id"));
                                    latestCommentedUser.setUserSouvenirId(latestCommnetedUserJsonObject.getString("user_souvenir_id"));
                                    latestCommentedUser.setUserVisaId(latestCommnetedUserJsonObject.getString("user_visa_id"));
                                    latestCommentedUser.setHangoutMemoryId(latestCommnetedUserJsonObject.getString("hangout_memory_id"));
                                    latestCommentedUser.setPingId(latestCommnetedUserJsonObject.getString("ping_id"));

                                    latestCommentedUser.setHangoutId(latestCommnetedUserJsonObject.getString("hangout_id"));
                                    latestCommentedUser.setUserId(latestCommnetedUserJsonObject.getInt("user_id"));
                                    latestCommentedUser.setComment(latestCommnetedUserJsonObject.getString("comment"));
                                    latestCommentedUser.setType(latestCommnetedUserJsonObject.getString("type"));
                                    latestCommentedUser.setTime(latestCommnetedUserJsonObject.getString("time"));
                                    // The nested user is optional. A commenter without one is
                                    // still added, with no user set on it.
                                    if (latestCommnetedUserJsonObject.has("user")&& !latestCommnetedUserJsonObject.isNull("user"))
                                    {
                                        JSONObject userJsonObject = latestCommnetedUserJsonObject.getJSONObject("user");
                                        UserBeanNewUser user= new UserBeanNewUser();
                                        user.setId(userJsonObject.optInt("id"));
                                        user.setName(userJsonObject.getString("name"));
                                        user.setEmail(userJsonObject.getString("email"));
                                        user.setCountryCode(userJsonObject.optInt("country_code"));
                                        user.setMobile(userJsonObject.getString("mobile"));
                                        user.setEmailVerifiedAt(userJsonObject.getString("email_verified_at"));
                                        user.setProfilePic(userJsonObject.getString("profile_pic"));
                                        user.setDob(userJsonObject.getString("dob"));
                                        user.setGender(userJsonObject.getString("gender"));
                                        user.setApiToken(userJsonObject.optString("api_token"));
                                        user.setCountry(userJsonObject.getString("country"));
                                        user.setState(userJsonObject.getString("state"));
                                        user.setCity(userJsonObject.getString("city"));
                                        user.setTime(userJsonObject.getString("time"));
                                        user.setFcmToken(userJsonObject.getString("fcm_token"));
                                        user.setLat(userJsonObject.getString("lat"));
                                        user.setLng(userJsonObject.getString("lng"));
                                        user.setCreatedAt(userJsonObject.getString("created_at"));
                                        user.setUpdatedAt(userJsonObject.getString("updated_at"));
                                        user.setDeletedAt(userJsonObject.getString("deleted_at"));
                                        user.setPrivacySettingStatus(userJsonObject.getString("privacy_setting_status"));
                                        user.setGoogleId(userJsonObject.getString("google_id"));
                                        user.setFacebookId(userJsonObject.getString("facebook_id"));
                                        user.setBlogger(userJsonObject.getString("Blogger"));
                                        user.setVerifyStatus(userJsonObject.optInt("verify_status"));
                                        user.setWebsiteName(userJsonObject.getString("website_name"));
                                        user.setMobileVerified(userJsonObject.optInt("mobile_verified"));
                                        user.setDeviceType(userJsonObject.getString("device_type"));

                                        latestCommentedUser.setUser(user);
                                    }
                                    latestCommentedUsers.add(latestCommentedUser);
                                }
                                // Attached only after all commenters parsed, so the list is
                                // all-or-nothing.
                                tripMemoryBean.setLatestCommentedUserList(latestCommentedUsers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Every memory that carries a trip rewrites the shared header views. Example:
                    // if all three memories on a page carry a trip, the third one's title,
                    // location and dates remain on screen.
                    if (dataObject.has("trip") && !dataObject.isNull("trip")) {
                        JSONObject trip = dataObject.getJSONObject("trip");
                        TripTimeLineActivity.getTripTitleView(activity).setText(trip.getString("title"));
                        // The description text is the memory's own "location", not a field of the
                        // trip.
                        if (dataObject.has("location")&& !dataObject.isNull("location")){
                            TripTimeLineActivity.getTripDescriptionView(activity).setText(dataObject.getString("location"));
                            TripTimeLineActivity.getTripDescriptionView(activity).setVisibility(View.VISIBLE);
                        }
                        else {
                            // This branch hides the view. The other branch sets the text and shows
                            // it again.
                            TripTimeLineActivity.getTripDescriptionView(activity).setVisibility(View.GONE);
                        }
                        if (trip.has("start_location") && !trip.isNull("start_location")){
                            activity.locationIcon.setVisibility(View.VISIBLE);
                            TripTimeLineActivity.getLocationTextView(activity).setVisibility(View.VISIBLE);
                            // Example: start "A" with end "B" gives "A To B". A null or absent
                            // end_location gives just "A", because isNull is true for both.
                            TripTimeLineActivity.getLocationTextView(activity).setText(
                                    trip.getString("start_location")+(trip.isNull("end_location") ? "" : " To "+trip.getString("end_location")));
                        }
                        else
                        {
                            TripTimeLineActivity.getLocationTextView(activity).setVisibility(View.GONE);
                            activity.locationIcon.setVisibility(View.GONE);
                        }
                        // Without a start_time the date view keeps whatever text it had before.
                        if (trip.has("start_time") && !trip.isNull("start_time")){
                            TripTimeLineActivity.getDateTimeView(activity). setText(MyUtils.getDate(trip.getString("start_time")));
                        }
                        // The seek bar needs both times. Its progress comes from
                        // MyUtils.getAppCompatSeekBarProgress, and NoTouchListener consumes every
                        // touch, so the bar shows progress while staying enabled but cannot be
                        // dragged.
                        if (trip.has("start_time") && !trip.isNull("start_time") && trip.has("end_time") && !trip.isNull("end_time"))
                        {
                            activity.storySeekBar.setVisibility(View.VISIBLE);
                            activity.storySeekBar.setEnabled(true);
                            activity.storySeekBar.setProgress(MyUtils.getAppCompatSeekBarProgress(""+trip.getString("start_time"),""+trip.getString("end_time")));
                            activity.storySeekBar.setOnTouchListener(new NoTouchListener());
                        }
                        else {
                            activity. storySeekBar.setVisibility(View.GONE);
                        }

                        // The cover path from the response is appended to the fixed host, and the
                        // placeholder drawable shows until the image loads.
                        Glide.with(activity).load("https://www.journeys.example/" + trip.getString("cover_img")).placeholder(R.drawable.ic_no_image).into(activity.postImage);
                        // Unlike the header checks above, the getString keys here must all be
                        // present. An absent start_location or any other such key throws after the
                        // header views were already updated, and the outer catch ends the page.
                        Trip trip1 = new Trip();
                        trip1.setId(trip.getInt("id"));
                        trip1.setUser_id(trip.getInt("user_id"));
                        trip1.setTitle(trip.getString("title"));
                        // trip_category, been_there_count and been_there_user_count are the only
                        // optional trip fields; they stay unset when missing or null.
                        if (trip.has("trip_category") && !trip.isNull("trip_category")){
                            trip1.setTrip_category(trip.getInt("trip_category"));
                        }
                        trip1.setCover_img(trip.getString("cover_img"));
                        trip1.setStart_location(trip.getString("start_location"));
                        trip1.setEnd_location(trip.getString("end_location"));
                        trip1.setStart_lat(trip.getString("start_lat"));
                        trip1.setStart_lng(trip.getString("start_lng"));
                        trip1.setEnd_lat(trip.getString("end_lat"));
                        trip1.setEnd_lng(trip.getString("end_lng"));
                        trip1.setCity(trip.getString("city"));
                        trip1.setCountry(trip.getString("country"));
                        trip1.setStart_time(trip.getString("start_time"));
                        trip1.setEnd_time(trip.getString("end_time"));
                        trip1.setParent_id(trip.getString("parent_id"));
                        trip1.setTime(trip.getString("time"));
                        if (trip.has("been_there_count") && !trip.isNull("been_there_count")){
                            trip1.setBeen_there_count(trip.getString("been_there_count"));
                        }
                        if (trip.has("been_there_user_count") && !trip.isNull("been_there_user_count")){
                            trip1.setBeen_there_user_count(trip.getString("been_there_user_count"));
                        }

                        tripMemoryBean.setTrip(trip1);
                    }
                    // memory_doc is required. getJSONArray throws if it is absent or not an array.
                    // An empty array leaves the document list unset.
                    JSONArray memory_doc = dataObject.getJSONArray("memory_doc");
                    if(memory_doc.length() != 0){
                        ArrayList<MemoryDocBean>memoryDocBeans=new ArrayList<>();
                        for (int j = 0; j < memory_doc.length(); j++) {
                            JSONObject memDocObj = memory_doc.getJSONObject(j);
                            MemoryDocBean memoryDocBean=new MemoryDocBean();
                            memoryDocBean.setId(memDocObj.getString("id"));
                            memoryDocBean.setUser_id(memDocObj.getString("user_id"));
                            memoryDocBean.setTrip_id(memDocObj.getString("trip_id"));
                            memoryDocBean.setMemory_id(memDocObj.getString("memory_id"));
                            memoryDocBean.setExperience_id(memDocObj.getString("experience_id"));
                            memoryDocBean.setFile(memDocObj.getString("file"));
                            memoryDocBean.setFile_type(memDocObj.getString("file_type"));
                            memoryDocBean.setTime(memDocObj.getString("time"));
                            memoryDocBean.setDeleted_at(memDocObj.getString("deleted_at"));
                            memoryDocBeans.add(memoryDocBean);
                        }

                        tripMemoryBean.setMemoryDocBeanList(memoryDocBeans);
                    }

                    // The owner object also overwrites the header avatar and name for each memory
                    // that has one, so the last such memory on the page wins.
                    if (dataObject.has("user") && !dataObject.isNull("user")) {
                        JSONObject user = dataObject.getJSONObject("user");
                        UserBean bean = new UserBean();
                        bean.setId(user.getString("id"));
                        bean.setName(user.getString("name"));
                        bean.setEmail(user.getString("email"));
                        bean.setMobile(user.getString("mobile"));
                        bean.setProfile_pic(user.getString("profile_pic"));
                        tripMemoryBean.setUserBean(bean);
                        Glide.with(activity).load("https://www.journeys.example/" + user.getString("profile_pic"))
                                .placeholder(R.drawable.ic_no_profile).into(TripTimeLineActivity.getUserImageView(activity));
                        TripTimeLineActivity.getUserNameView(activity).setText(user.getString("name"));
                    }

                    // Only memories whose required fields all parsed reach this point.
                    activity.memories.add(tripMemoryBean);
                }
                // Notifies once per page rather than per item. Both adapters wrap the same
                // memories list, so the one that is not notified sees the new items when it is
                // next attached and refreshed.
                if(!gridMode){
                    TripTimeLineActivity.adapter.notifyDataSetChanged();
                }
                else {
                    activity.gridAdapter.notifyDataSetChanged();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            (gridMode ? activity.gridAdapter : TripTimeLineActivity.adapter).notifyDataSetChanged();
        }


    }
}
