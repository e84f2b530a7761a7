/*
 * Turns the server's reply for a muse-like push into a MuseModel and a notification that opens
 * MuseViewActivity on it. loadMuse in MyFirebaseMessagingService queues the request with this
 * listener, and Volley calls onResponse with the body as a String. The model is built field by
 * field from the data object, with three optional sections parsed in separate try blocks. It is
 * then stored in the service's shared listPrivate and passed to the activity as Gson JSON. The
 * notification title and body come from the service fields set when the push arrived, and a false
 * return flag or missing data shows a toast instead.
 */
package com.fenlazo.dralevio.Firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MuseShowResponseListener implements Response.Listener {
    /**
     * Shared with the service that created this listener. Its listPrivate is replaced on each
     * reply, and its notificationTitle and notificationBody are read at reply time, after any
     * later push may have changed them.
     */
    public final MyFirebaseMessagingService service;

    public MuseShowResponseListener(MyFirebaseMessagingService myFirebaseMessagingService) {
        this.service = myFirebaseMessagingService;
    }

    @Override
    public final void onResponse(Object response) {
        // StringRequest hands over the body as a String, so the cast holds for MuseShowRequest
        // replies.
        String json = (String) response;
        // The dialog is closed first, so it goes away on every path, including a reply that fails
        // to parse.
        MyUtils.dismisProgressDialog();

        try {
            JSONObject jSONObject = new JSONObject(json);
            // A missing or non-boolean return throws into the outer catch, which only logs, so no
            // toast appears in that case.
            if (jSONObject.getBoolean("return")) {
                if (!jSONObject.has("data") || jSONObject.isNull("data")) {
                    // Reached when return is true but data is missing or JSON null; the early
                    // return skips both the model and the notification.
                    Context applicationContext = this.service.getApplicationContext();
                    Toast.makeText(applicationContext, "No Data Found", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                // A fresh list is made each time; without it, models from earlier replies would
                // pile up and be sent to the activity together.
                this.service.listPrivate=new ArrayList<>();
                MuseModel museModel = new MuseModel();
                // id and user_id are required: a missing key throws into the outer catch and
                // nothing is shown. The fields below use optString, which gives an empty string
                // for a missing key, so those keys may be absent without losing the model.
                museModel.setId(jSONObject2.getString("id"));
                museModel.setUser_id(jSONObject2.getString("user_id"));
                museModel.setPhoto(jSONObject2.optString("photo"));
                museModel.setCountry_id(jSONObject2.optString("country_id"));
                museModel.setTime(jSONObject2.optString("time"));

                museModel.setLikes_count(jSONObject2.optString("likes_count"));
                museModel.setTitle(jSONObject2.optString("title"));
                museModel.setTrip_count(jSONObject2.optString("trip_count"));
                museModel.setType(jSONObject2.optString("type"));
                museModel.setComments_count(jSONObject2.optString("comments_count"));
                // Each optional section has its own try, so a bad section loses only itself.
                // Inside a section, one missing required key in any entry drops the whole list, because the
                // list is set only after the loop finishes.
                try {
                    // The has and isNull checks skip the section when the key is absent or JSON
                    // null, so no exception is thrown and the list setter is not called.
                    if (jSONObject2.has("fligh_high_latest_user") && !jSONObject2.isNull("fligh_high_latest_user")) {
                        JSONArray jsonArray = jSONObject2.getJSONArray("fligh_high_latest_user");
                        // An empty array also skips the setter, so an empty list is never stored.
                        if (jsonArray.length() > 0) {
                            ArrayList<UserBeanNewUser> listUserBeans = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getJSONObject throws if an element is not an object, and that
                                // also drops this whole list.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                UserBeanNewUser newUser = new UserBeanNewUser();

                                // Set properties on newUser using data from jsonObject
                                newUser.setId(jsonObject.optInt("id"));
                                // Every field read with getString must be present in each entry.
                                // The int fields use optInt, which gives 0 when missing or
                                // non-numeric, and api_token uses optString, which gives an empty
                                // string.
                                newUser.setName(jsonObject.getString("name"));
                                newUser.setEmail(jsonObject.getString("email"));
                                newUser.setCountryCode(jsonObject.optInt("country_code"));
                                newUser.setMobile(jsonObject.getString("mobile"));
                                newUser.setEmailVerifiedAt(jsonObject.getString("email_verified_at"));
                                newUser.setProfilePic(jsonObject.getString("profile_pic"));
                                newUser.setDob(jsonObject.getString("dob"));
                                newUser.setGender(jsonObject.getString("gender"));
                                newUser.setApiToken(jsonObject.optString("api_token"));
                                newUser.setCountry(jsonObject.getString("country"));
                                newUser.setState(jsonObject.getString("state"));
                                newUser.setCity(jsonObject.getString("city"));
                                newUser.setTime(jsonObject.getString("time"));
                                newUser.setFcmToken(jsonObject.getString("fcm_token"));
                                newUser.setLat(jsonObject.getString("lat"));
                                newUser.setLng(jsonObject.getString("lng"));
                                newUser.setCreatedAt(jsonObject.getString("created_at"));
                                newUser.setUpdatedAt(jsonObject.getString("updated_at"));
                                newUser.setDeletedAt(jsonObject.getString("deleted_at"));
                                newUser.setPrivacySettingStatus(jsonObject.getString("privacy_setting_status"));
                                newUser.setGoogleId(jsonObject.getString("google_id"));
                                newUser.setFacebookId(jsonObject.getString("facebook_id"));
                                // The key Blogger is capitalised and the lookup is case-sensitive,
                                // so the server must send it in exactly this form.
                                newUser.setBlogger(jsonObject.getString("Blogger"));
                                newUser.setVerifyStatus(jsonObject.optInt("verify_status"));
                                newUser.setWebsiteName(jsonObject.getString("website_name"));
                                newUser.setMobileVerified(jsonObject.optInt("mobile_verified"));
                                newUser.setDeviceType(jsonObject.getString("device_type"));

                                // Add newUser to the list
                                listUserBeans.add(newUser);
                            }
                            museModel.setUserBeanNewUserList(listUserBeans);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // Same null, absent and empty handling as the section above; a failure here
                    // does not undo that section's list.
                    if (jSONObject2.has("latest_commented_user") && !jSONObject2.isNull("latest_commented_user")) {
                        JSONArray jsonArray = jSONObject2.getJSONArray("latest_commented_user");
                        if (jsonArray.length() > 0) {
                            ArrayList<LatestCommentedUser> latestCommentedUserList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                LatestCommentedUser latestCommentedUser = new LatestCommentedUser();

                                // id and user_id use getInt, so in every entry each must be
                                // present and convertible to an int, or the whole commented-user
                                // list is dropped.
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

                                // The nested user is optional: without it the entry is kept with
                                // no user set. A user object missing any getString field drops the
                                // whole list.
                                if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                                    JSONObject userObject = jsonObject.getJSONObject("user");

                                    // Built with the same field rules as the
                                    // fligh_high_latest_user entries above.
                                    UserBeanNewUser userNewBean = new UserBeanNewUser();

                                    userNewBean.setId(userObject.optInt("id"));
                                    userNewBean.setName(userObject.getString("name"));
                                    userNewBean.setEmail(userObject.getString("email"));
                                    userNewBean.setCountryCode(userObject.optInt("country_code"));
                                    userNewBean.setMobile(userObject.getString("mobile"));
                                    userNewBean.setEmailVerifiedAt(userObject.getString("email_verified_at"));
                                    userNewBean.setProfilePic(userObject.getString("profile_pic"));
                                    userNewBean.setDob(userObject.getString("dob"));
                                    userNewBean.setGender(userObject.getString("gender"));
                                    // Optional, like the ints read with optInt; a missing token
                                    // gives "".
                                    userNewBean.setApiToken(userObject.optString("api_token"));
                                    userNewBean.setCountry(userObject.getString("country"));
                                    userNewBean.setState(userObject.getString("state"));
                                    userNewBean.setCity(userObject.getString("city"));
                                    userNewBean.setTime(userObject.getString("time"));
                                    userNewBean.setFcmToken(userObject.getString("fcm_token"));
                                    userNewBean.setLat(userObject.getString("lat"));
                                    userNewBean.setLng(userObject.getString("lng"));
                                    userNewBean.setCreatedAt(userObject.getString("created_at"));
                                    userNewBean.setUpdatedAt(userObject.getString("updated_at"));
                                    userNewBean.setDeletedAt(userObject.getString("deleted_at"));
                                    userNewBean.setPrivacySettingStatus(userObject.getString("privacy_setting_status"));
                                    userNewBean.setGoogleId(userObject.getString("google_id"));
                                    userNewBean.setFacebookId(userObject.getString("facebook_id"));
                                    userNewBean.setBlogger(userObject.getString("Blogger"));
                                    userNewBean.setVerifyStatus(userObject.optInt("verify_status"));
                                    userNewBean.setWebsiteName(userObject.getString("website_name"));
                                    userNewBean.setMobileVerified(userObject.optInt("mobile_verified"));
                                    userNewBean.setDeviceType(userObject.getString("device_type"));
                                    // Attached only when the nested object parsed in full.
                                    latestCommentedUser.setUser(userNewBean);
                                }

                                latestCommentedUserList.add(latestCommentedUser);
                            }

                            museModel.setLatestCommentedUserList(latestCommentedUserList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                try {

                    // The owner section uses UserBean with five string fields, all required; a
                    // missing one drops only the owner, not the model.
                    if (jSONObject2.has("user") && !jSONObject2.isNull("user")) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                        UserBean newUser=new UserBean();

                        newUser.setId(jSONObject3.getString("id"));
                        newUser.setName(jSONObject3.getString("name"));
                        newUser.setEmail(jSONObject3.getString("email"));
                        // The country value is stored through setCounter.
                        newUser.setCounter(jSONObject3.getString("country"));
                        newUser.setProfile_pic(jSONObject3.getString("profile_pic"));

                        museModel.setUserBeans(newUser);

                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }

                // The model is added with its required fields even when optional sections failed.
                this.service.listPrivate.add(museModel);

                // The list was reset above and now holds only this model, so pos 0 in the intent
                // points at it.
                if (service.listPrivate.size()>0){
                    Intent intent = new Intent(service.getApplicationContext(), MuseViewActivity.class);
                    // The whole list, including any parsed sections, is serialized with Gson and
                    // travels as a single JSON string extra.
                    intent.putExtra("images", new Gson().toJson(service.listPrivate));
                    intent.putExtra("pos", "" + 0);
                    // requestCount is an int extra while the other extras here are strings, so the
                    // reader must use the matching getter for each.
                    intent.putExtra("requestCount", 1);
                    intent.putExtra("id","0");
                    intent.putExtra("typesOf","MyMuse");
                    PendingIntent pi;
                    // setFlags replaces any earlier flags, so CLEAR_TOP is the only flag on this
                    // intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                    // A time-based request code gives each notification its own PendingIntent, so
                    // every entry keeps the extras it was built with.
                    int requestCode = (int) System.currentTimeMillis();
                    // Android 12 and later require an explicit mutability flag, so IMMUTABLE is
                    // used there; older versions use ONE_SHOT, which lets the tap intent fire
                    // once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        pi = PendingIntent.getActivity(service.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
                    else
                        pi = PendingIntent.getActivity(service.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_ONE_SHOT);



                    final NotificationManager mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                    // getID advances the shared counter here and again at notify, so the channel
                    // and notification ids differ. A counter at 9 gives channel "10" and
                    // notification id 11.
                    String id = MyFirebaseMessagingService.getID() + "";
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // On Android 8 and later a channel must exist before posting. A new
                        // channel is created for every notification, each with the same visible
                        // name.
                        NotificationChannel notificationChannel = new NotificationChannel(id, "Notification", NotificationManager.IMPORTANCE_MAX);
                        notificationChannel.setDescription("Friend Request");
                        notificationChannel.enableLights(true);
                        // Configure the notification channel.
                        notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                        notificationChannel.enableVibration(true);
                        mNotificationManager.createNotificationChannel(notificationChannel);
                    }

                    // The builder uses the channel id created just above; on versions before
                    // Android 8 the channel id is ignored.
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(service.getApplicationContext(), id);
                    // Auto-cancel removes the notification when it is tapped, and BigTextStyle
                    // lets a long body expand past the single collapsed line.
                    mBuilder.setSmallIcon(R.mipmap.ic_launcher_round).setContentTitle(service.notificationTitle).setAutoCancel(true)
                            .setContentText(service.notificationBody)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(service.notificationBody))
                            .setContentIntent(pi).setLargeIcon(BitmapFactory.decodeResource(service.getApplicationContext().getResources(), R.mipmap.ic_launcher))
                            .setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_MAX);

                    // A fresh counter id means this notification does not replace one posted
                    // earlier in the same process.
                    mNotificationManager.notify(MyFirebaseMessagingService.getID(), mBuilder.build());

                } else {
                    Context applicationContext3 = service.getApplicationContext();
                    Toast.makeText(applicationContext3, "No Data Found", Toast.LENGTH_SHORT).show();
                }

            } else {
                Context applicationContext2 = service.getApplicationContext();
                Toast.makeText(applicationContext2, "No Data Found", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e2) {
            // Only parse failures outside the section try blocks arrive here, and they are logged
            // without any toast.
            e2.printStackTrace();
        }
    }
}
