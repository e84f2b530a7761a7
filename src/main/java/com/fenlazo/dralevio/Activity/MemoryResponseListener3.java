/*
 * Turns the JSON reply of the single-memory request into one TripMemoryBean and appends it to the
 * ViewMemoryActivity list that its static adapter shows. onResponse closes the progress dialog,
 * then reads the envelope; only a true "return" leads on to "data". It copies, in this order, the
 * scalar memory fields, the optional latest-user array, the optional trip, the required memory_doc
 * array and the optional user into beans. Any exception in the outer try, other than in the
 * user-array block, ends in the outer catch, and nothing is added.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryResponseListener3 implements Response.Listener{
     /**
      * Screen whose memories list receives the parsed bean.
      */
     public final ViewMemoryActivity activity;

     public MemoryResponseListener3(ViewMemoryActivity viewMemoryActivity) {
         this.activity = viewMemoryActivity;
     }

     @Override
     public final void onResponse(Object obj) {
        // The body must arrive as a String; this cast sits outside the try, so it is not covered
        // by the catch below.
        String response = (String) obj;
        // Dismissed before parsing, so the dialog closes even when the body is malformed or return
        // is false.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject mainObject = new JSONObject(response);
            // A missing or non-boolean return throws into the outer catch; false skips everything
            // silently and adds nothing.
            boolean aBoolean = mainObject.getBoolean("return");
            if (aBoolean) {
                JSONObject dataObject = mainObject.getJSONObject("data");
                TripMemoryBean tripMemoryBean = new TripMemoryBean();
                // Each scalar uses getString, so every key must be present or the whole memory is
                // dropped. Numbers come back as text, e.g. a comment_count of 3 is stored as "3".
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
                // The user array has its own try, so a bad entry leaves only the user list unset;
                // the memory still gets its other fields and is added.
                try {
                    // has plus isNull treats an absent key and a JSON null alike, and both skip
                    // the list.
                    if (dataObject.has("fligh_high_latest_user") && !dataObject.isNull("fligh_high_latest_user")) {
                        JSONArray jsonArray = dataObject.getJSONArray("fligh_high_latest_user");
                        // An empty array leaves the bean's user list unset rather than storing an
                        // empty list.
                        if (jsonArray.length() > 0) {
                            ArrayList<UserBeanNewUser> newUsers = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                // optInt gives 0 for a JSON null id, country_code, verify_status or
                                // mobile_verified, so such a user does not drop the whole user
                                // list.
                                userBeanNewUser.setId(jsonObject.optInt("id"));
                                // Apart from the optInt and optString fields, every key here is
                                // required. One missing key in any entry ends the loop.
                                userBeanNewUser.setName(jsonObject.getString("name"));
                                userBeanNewUser.setEmail(jsonObject.getString("email"));
                                userBeanNewUser.setCountryCode(jsonObject.optInt("country_code"));
                                userBeanNewUser.setMobile(jsonObject.getString("mobile"));
                                userBeanNewUser.setEmailVerifiedAt(jsonObject.getString("email_verified_at"));
                                userBeanNewUser.setProfilePic(jsonObject.getString("profile_pic"));
                                userBeanNewUser.setDob(jsonObject.getString("dob"));
                                userBeanNewUser.setGender(jsonObject.getString("gender"));
                                userBeanNewUser.setApiToken(jsonObject.optString("api_token"));
                                userBeanNewUser.setCountry(jsonObject.getString("country"));
                                userBeanNewUser.setState(jsonObject.getString("state"));
                                userBeanNewUser.setCity(jsonObject.getString("city"));
                                userBeanNewUser.setTime(jsonObject.getString("time"));
                                userBeanNewUser.setFcmToken(jsonObject.getString("fcm_token"));
                                userBeanNewUser.setLat(jsonObject.getString("lat"));
                                userBeanNewUser.setLng(jsonObject.getString("lng"));
                                userBeanNewUser.setCreatedAt(jsonObject.getString("created_at"));
                                userBeanNewUser.setUpdatedAt(jsonObject.getString("updated_at"));
                                userBeanNewUser.setDeletedAt(jsonObject.getString("deleted_at"));
                                userBeanNewUser.setPrivacySettingStatus(jsonObject.getString("privacy_setting_status"));
                                userBeanNewUser.setGoogleId(jsonObject.getString("google_id"));
                                userBeanNewUser.setFacebookId(jsonObject.getString("facebook_id"));
                                userBeanNewUser.setBlogger(jsonObject.getString("Blogger"));
                                userBeanNewUser.setVerifyStatus(jsonObject.optInt("verify_status"));
                                userBeanNewUser.setWebsiteName(jsonObject.getString("website_name"));
                                userBeanNewUser.setMobileVerified(jsonObject.optInt("mobile_verified"));
                                userBeanNewUser.setDeviceType(jsonObject.getString("device_type"));
                                newUsers.add(userBeanNewUser);
                            }
                            // Stored only after every entry parsed, so the list is all or nothing.
                            tripMemoryBean.setUserBeanNewUserList(newUsers);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // trip is optional; an absent or null trip leaves the bean's trip unset.
                if (dataObject.has("trip") && !dataObject.isNull("trip")) {
                    JSONObject tripObj = dataObject.getJSONObject("trip");
                    Trip trip = new Trip();
                    // getInt throws on a null or non-numeric id or user_id. Unlike the user array,
                    // that drops the whole memory through the outer catch.
                    trip.setId(tripObj.getInt("id"));
                    trip.setUser_id(tripObj.getInt("user_id"));
                    trip.setTitle(tripObj.getString("title"));
                    // trip_category is the one nullable int here; when it is null, its setter is
                    // simply not called.
                    if (!tripObj.isNull("trip_category")) {
                        trip.setTrip_category(tripObj.getInt("trip_category"));
                    }
                    trip.setCover_img(tripObj.getString("cover_img"));
                    trip.setStart_location(tripObj.getString("start_location"));
                    trip.setEnd_location(tripObj.getString("end_location"));
                    trip.setStart_lat(tripObj.getString("start_lat"));
                    trip.setStart_lng(tripObj.getString("start_lng"));
                    trip.setEnd_lat(tripObj.getString("end_lat"));
                    trip.setEnd_lng(tripObj.getString("end_lng"));
                    trip.setCity(tripObj.getString("city"));
                    trip.setCountry(tripObj.getString("country"));
                    trip.setStart_time(tripObj.getString("start_time"));
                    trip.setEnd_time(tripObj.getString("end_time"));
                    trip.setParent_id(tripObj.getString("parent_id"));
                    trip.setTime(tripObj.getString("time"));
                    // Reached only when every trip field parsed; a failure above ends the whole
                    // parse.
                    tripMemoryBean.setTrip(trip);


                }

                // memory_doc is required: getJSONArray throws when it is missing, null or not an
                // array, which discards the memory.
                JSONArray memoryDocArray = dataObject.getJSONArray("memory_doc");
                ArrayList<MemoryDocBean> memoryDocBeanList;
                // An empty array leaves memoryDocBeanList unset on the bean instead of an empty
                // list.
                if (memoryDocArray.length() != 0) {
                    memoryDocBeanList = new ArrayList<>();
                    for (int i = 0; i < memoryDocArray.length(); i++) {
                        JSONObject docObj = memoryDocArray.getJSONObject(i);
                        MemoryDocBean memoryDocBean = new MemoryDocBean();
                        // All document fields are copied as strings, and each key must exist.
                        memoryDocBean.setId(docObj.getString("id"));
                        memoryDocBean.setUser_id(docObj.getString("user_id"));
                        memoryDocBean.setTrip_id(docObj.getString("trip_id"));
                        memoryDocBean.setMemory_id(docObj.getString("memory_id"));
                        memoryDocBean.setExperience_id(docObj.getString("experience_id"));
                        memoryDocBean.setFile(docObj.getString("file"));
                        memoryDocBean.setFile_type(docObj.getString("file_type"));
                        memoryDocBean.setTime(docObj.getString("time"));
                        memoryDocBean.setDeleted_at(docObj.getString("deleted_at"));
                        memoryDocBeanList.add(memoryDocBean);
                    }
                    tripMemoryBean.setMemoryDocBeanList(memoryDocBeanList);
                }
                // user is optional, and only five of its fields are copied.
                if (dataObject.has("user") && !dataObject.isNull("user")) {
                    JSONObject userObj = dataObject.getJSONObject("user");
                    UserBean userBean = new UserBean();
                    userBean.setId(userObj.getString("id"));
                    userBean.setName(userObj.getString("name"));
                    userBean.setEmail(userObj.getString("email"));
                    userBean.setMobile(userObj.getString("mobile"));
                    userBean.setProfile_pic(userObj.getString("profile_pic"));
                    tripMemoryBean.setUserBean(userBean);
                }
                // The same list the adapter was built over in initView gets the new bean, and the
                // notify then rebinds every row. The add must come first, or the refresh shows the
                // old contents.
                activity.memories.add(tripMemoryBean);
                ViewMemoryActivity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e2) {
            // Parse failures are only printed. The dialog is already closed, and since the add is
            // the last step, the list is unchanged.
            e2.printStackTrace();
        }


    }
}
