/*
 * Turns the reply to a single-muse fetch into a one-item list and opens MuseViewActivity with it.
 * onResponse dismisses the progress dialog, then needs "return" to be true and "data" to be a
 * non-null object; otherwise it toasts "No Data Found". From "data" it builds a MuseModel from its
 * scalar fields. It then fills three optional parts, the "fligh_high_latest_user" list, the
 * "latest_commented_user" list and the "user" summary, each in its own try, so a bad part is
 * dropped without losing the rest. The resulting list replaces the adapter's museList and is sent
 * to the activity as Gson JSON.
 */
package app.network;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Adapter.NotificationAdapter;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MuseLoadListener implements Response.Listener {
    /**
     * Gives the Context used for toasts and startActivity, and has its museList replaced by each
     * reply that carries data.
     */
    public final NotificationAdapter adapter;

        public MuseLoadListener(NotificationAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onResponse(Object response) {
            String jsonResponse = (String)response;
            // Dismissed before any parsing, so the dialog closes on every reply, including a false
            // "return" or malformed JSON.
            MyUtils.dismisProgressDialog();


            try {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                // getBoolean throws if "return" is missing or is not a boolean or the text
                // "true"/"false". The outer catch then logs it, and no toast or activity follows.
                if(jsonObject.getBoolean("return")) {
                    // The has and isNull checks treat a missing key and an explicit JSON null
                    // alike; either case gives the "No Data Found" toast.
                    if(jsonObject.has("data") && !jsonObject.isNull("data")){
                        JSONObject dataobj = jsonObject.getJSONObject("data");
                        // A fresh list replaces whatever the adapter held, so the activity
                        // receives only this one muse.
                        adapter.museList = new ArrayList();
                        MuseModel museModel = new MuseModel();

                        // id and user_id use getString, so if either is missing the reply falls to
                        // the outer catch with museList already reset to empty and no activity
                        // opened. The optString fields below give "" for a missing key instead.
                        museModel.setId(dataobj.getString("id"));
                        museModel.setUser_id(dataobj.getString("user_id"));
                        museModel.setPhoto(dataobj.optString("photo"));
                        museModel.setCountry_id(dataobj.optString("country_id"));
                        museModel.setTime(dataobj.optString("time"));
                        museModel.setLikes_count(dataobj.optString("likes_count"));
                        museModel.setTitle(dataobj.optString("title"));

                        museModel.setTrip_count(dataobj.optString("trip_count"));
                        museModel.setType(dataobj.optString("type"));
                        museModel.setComments_count(dataobj.optString("comments_count"));


                        // A JSONException in this block drops only the fligh_high_latest_user
                        // list; the muse is still built and shown.
                        try {
                            if(dataobj.has("fligh_high_latest_user") && !dataobj.isNull("fligh_high_latest_user")) {
                                JSONArray flighhighlate = dataobj.getJSONArray("fligh_high_latest_user");
                                // An empty array leaves the model's list unset rather than setting
                                // an empty list.
                                if (flighhighlate.length() > 0) {
                                    UserBeanNewUser userBeanNewUser;
                                    ArrayList<UserBeanNewUser>  userBeanNewUserslist = new ArrayList<UserBeanNewUser>();
                                    // Every element must have each key read with getString. One
                                    // missing key aborts the loop, and since
                                    // setUserBeanNewUserList runs only after the loop, no entry
                                    // from this array is kept.
                                    for (int ab = 0; ab < flighhighlate.length(); ab++) {
                                        JSONObject flighhigh = flighhighlate.getJSONObject(ab);
                                        userBeanNewUser = new UserBeanNewUser();
                                        userBeanNewUser.setId(flighhigh.optInt("id"));
                                        userBeanNewUser.setName(flighhigh.getString("name"));
                                        userBeanNewUser.setEmail(flighhigh.getString("email"));
                                        // optInt gives 0 if country_code is null or non-numeric.
                                        // The same holds for id, verify_status and mobile_verified.
                                        userBeanNewUser.setCountryCode(flighhigh.optInt("country_code"));
                                        userBeanNewUser.setMobile(flighhigh.getString("mobile"));
                                        userBeanNewUser.setEmailVerifiedAt(flighhigh.getString("email_verified_at"));
                                        userBeanNewUser.setProfilePic(flighhigh.getString("profile_pic"));
                                        userBeanNewUser.setDob(flighhigh.getString("dob"));
                                        userBeanNewUser.setGender(flighhigh.getString("gender"));
                                        // A missing api_token gives "", as in the commented-user
                                        // parse below.
                                        userBeanNewUser.setApiToken(flighhigh.optString("api_token"));
                                        userBeanNewUser.setCountry(flighhigh.getString("country"));
                                        userBeanNewUser.setState(flighhigh.getString("state"));
                                        userBeanNewUser.setCity(flighhigh.getString("city"));
                                        userBeanNewUser.setTime(flighhigh.getString("time"));
                                        userBeanNewUser.setFcmToken(flighhigh.getString("fcm_token"));
                                        userBeanNewUser.setLat(flighhigh.getString("lat"));
                                        userBeanNewUser.setLng(flighhigh.getString("lng"));
                                        userBeanNewUser.setCreatedAt(flighhigh.getString("created_at"));
                                        userBeanNewUser.setUpdatedAt(flighhigh.getString("updated_at"));
                                        // On Android, getString returns the text "null" for a JSON
                                        // null instead of throwing, so nullable fields such as
                                        // deleted_at arrive as "null".
                                        userBeanNewUser.setDeletedAt(flighhigh.getString("deleted_at"));
                                        userBeanNewUser.setPrivacySettingStatus(flighhigh.getString("privacy_setting_status"));
                                        userBeanNewUser.setGoogleId(flighhigh.getString("google_id"));
                                        userBeanNewUser.setFacebookId((flighhigh.getString("facebook_id")));
                                        userBeanNewUser.setBlogger(flighhigh.getString("Blogger"));
                                        userBeanNewUser.setVerifyStatus(flighhigh.optInt("verify_status"));
                                        userBeanNewUser.setWebsiteName(flighhigh.getString("website_name"));
                                        userBeanNewUser.setMobileVerified(flighhigh.optInt("mobile_verified"));
                                        userBeanNewUser.setDeviceType(flighhigh.getString("device_type"));
                                        userBeanNewUserslist.add(userBeanNewUser);
                                    }
                                    museModel.setUserBeanNewUserList(userBeanNewUserslist);
                                }
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        // The commenters follow the same pattern: a missing key in any element
                        // drops the whole list, because setLatestCommentedUserList runs after the
                        // loop.
                        try {
                            if(dataobj.has("latest_commented_user") && !dataobj.isNull("latest_commented_user")) {
                                JSONArray latestCommentUserAr = dataobj.getJSONArray("latest_commented_user");
                                if (latestCommentUserAr.length() > 0) {
                                    ArrayList<LatestCommentedUser> latestCommentedUserArrayList = new ArrayList<LatestCommentedUser>();
                                    for (int b = 0; b < latestCommentUserAr.length(); b++) {
                                        JSONObject latestCommentObj = latestCommentUserAr.getJSONObject(b);
                                        LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                        // Here id and user_id use getInt, so a value that is
                                        // neither a number nor a numeric string aborts the list.
                                        // The nested user below reads its id with optInt, which
                                        // gives 0.
                                        latestCommentedUser.setId(latestCommentObj.getInt("id"));
                                        latestCommentedUser.setMemoryId(latestCommentObj.getString("memory_id"));
                                        latestCommentedUser.setTripId(latestCommentObj.getString("trip_id"));
                                        latestCommentedUser.setUserSouvenirId(latestCommentObj.getString("user_souvenir_id"));
                                        latestCommentedUser.setUserVisaId(latestCommentObj.getString("user_visa_id"));
                                        latestCommentedUser.setHangoutMemoryId(latestCommentObj.getString("hangout_memory_id"));
                                        latestCommentedUser.setPingId(latestCommentObj.getString("ping_id"));
                                        latestCommentedUser.setHangoutId(latestCommentObj.getString("hangout_id"));
                                        latestCommentedUser.setUserId(latestCommentObj.getInt("user_id"));
                                        latestCommentedUser.setComment(latestCommentObj.getString("comment"));
                                        latestCommentedUser.setType(latestCommentObj.getString("type"));
                                        latestCommentedUser.setTime(latestCommentObj.getString("time"));


                                        // The nested user is optional; without it the commenter is
                                        // still added, with no user set.
                                        if (latestCommentObj.has("user") && !latestCommentObj.isNull("user")) {
                                            JSONObject userobj = latestCommentObj.getJSONObject("user");
                                            UserBeanNewUser latestuserBean = new UserBeanNewUser();
                                            // Reads the same fields as the fligh_high_latest_user
                                            // parse, with the same split between getString and
                                            // optInt.
                                            latestuserBean.setId(userobj.optInt("id"));
                                            latestuserBean.setName(userobj.getString("name"));
                                            latestuserBean.setEmail(userobj.getString("email"));
                                            latestuserBean.setCountryCode(userobj.optInt("country_code"));
                                            latestuserBean.setMobile(userobj.getString("mobile"));
                                            latestuserBean.setEmailVerifiedAt(userobj.getString("email_verified_at"));
                                            latestuserBean.setProfilePic(userobj.getString("profile_pic"));
                                            latestuserBean.setDob(userobj.getString("dob"));
                                            latestuserBean.setGender(userobj.getString("gender"));
                                            latestuserBean.setApiToken(userobj.optString("api_token"));
                                            latestuserBean.setCountry(userobj.getString("country"));
                                            latestuserBean.setState(userobj.getString("state"));
                                            latestuserBean.setCity(userobj.getString("city"));
                                            latestuserBean.setTime(userobj.getString("time"));
                                            latestuserBean.setFcmToken(userobj.getString("fcm_token"));
                                            latestuserBean.setLat(userobj.getString("lat"));
                                            latestuserBean.setLng(userobj.getString("lng"));
                                            latestuserBean.setCreatedAt(userobj.getString("created_at"));
                                            latestuserBean.setUpdatedAt(userobj.getString("updated_at"));
                                            latestuserBean.setDeletedAt(userobj.getString("deleted_at"));
                                            latestuserBean.setPrivacySettingStatus(userobj.getString("privacy_setting_status"));
                                            latestuserBean.setGoogleId(userobj.getString("google_id"));
                                            latestuserBean.setFacebookId(userobj.getString("facebook_id"));
                                            latestuserBean.setBlogger(userobj.getString("Blogger"));
                                            latestuserBean.setVerifyStatus(userobj.optInt("verify_status"));
                                            latestuserBean.setWebsiteName(userobj.getString("website_name"));
                                            latestuserBean.setMobileVerified(userobj.optInt("mobile_verified"));
                                            latestuserBean.setDeviceType(userobj.getString("device_type"));

                                            latestCommentedUser.setUser(latestuserBean);
                                        }
                                        latestCommentedUserArrayList.add(latestCommentedUser);
                                    }
                                    museModel.setLatestCommentedUserList(latestCommentedUserArrayList);
                                }
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        // Only five fields of the poster are read into a UserBean, and "country"
                        // is stored through setCounter.
                        try {
                            if (dataobj.has("user") && !dataobj.isNull("user")) {
                                JSONObject user = dataobj.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                // The poster id is kept as a string, while both lists above read
                                // user ids as ints.
                                userBean.setId(user.getString("id"));
                                userBean.setName(user.getString("name"));
                                userBean.setEmail(user.getString("email"));
                                userBean.setCounter(user.getString("country"));
                                userBean.setProfile_pic(user.getString("profile_pic"));
                                museModel.setUserBeans(userBean);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        // Added even if all three optional parts failed, so a muse with only its
                        // scalar fields still opens.
                        adapter.museList.add(museModel);
                        if (adapter.museList.size() > 0) {
                            Intent i = new Intent(adapter.context, MuseViewActivity.class);
                            // The list is serialised to one JSON string with Gson under "images".
                            // Alongside it go "pos" as the string "0", "requestCount" as the int
                            // 1, "id" as the string "0" and "typesOf" as "MyMuse".
                            i.putExtra("images", (new Gson()).toJson(adapter.museList));
                            i.putExtra("pos", "0");
                            i.putExtra("requestCount", 1);
                            i.putExtra("id", "0");
                            i.putExtra("typesOf", "MyMuse");
                            adapter.context.startActivity(i);
                        } else {
                            Toast.makeText(adapter.context, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Reached when "data" is missing or JSON null.
                        Toast.makeText(adapter.context, "No Data Found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Reached when "return" is false.
                    Toast.makeText(adapter.context, "No Data Found", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e){
                e.printStackTrace();
            }
        }
    }
