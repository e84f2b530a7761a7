/*
 * Parses a friend-profile response into UserBeanNewUser entries in the activity's pendingItems
 * list, calls activity.getPoint with each user's api_token, and then drives
 * FriendProfileActivity.setupFollowState. A false "return" flag ends handling with no UI change.
 * If "data" is missing, null or an empty array, or reading the first user fails, setupFollowState
 * still runs with empty privacy and following strings. The activity's privacySetting and
 * friendGroup fields are set here and passed to that call together with its current friendStatus.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendProfileResponseListener implements Response.Listener {
    public final FriendProfileActivity activity;

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        JSONObject json;
        int index;
        try {
            json = new JSONObject(body);
            // A missing or non-boolean "return" throws, and the outer catch only prints it.
            if (!json.getBoolean("return")) {
                return;
            }

            // Checking isNull first sends a JSON null "data" to the empty branch instead of making
            // getJSONArray throw.
            if (json.has("data") && !json.isNull("data")) {
                JSONArray users = json.getJSONArray("data");
                if (users.length() > 0) {
                    // Old users are cleared only once a non-empty array arrives, so empty or
                    // missing results keep the previous list.
                    if (this.activity.pendingItems != null && this.activity.pendingItems.size() > 0) {
                        this.activity.pendingItems.clear();
                    }

                    // Users keep the order of the "data" array, so index 0 below is its first
                    // element.
                    for (index = 0; index < users.length(); ++index) {
                        JSONObject userJson = users.getJSONObject(index);
                        UserBeanNewUser user = new UserBeanNewUser();
                        // getInt and getString throw on an absent key, so one missing field ends
                        // parsing. The outer catch then skips setupFollowState, and users added so
                        // far stay. The optString and optInt fields give "" or 0 instead.
                        user.setId(userJson.getInt("id"));
                        user.setName(userJson.getString("name"));
                        user.setEmail(userJson.getString("email"));
                        user.setCountryCode(userJson.optInt("country_code"));
                        user.setMobile(userJson.getString("mobile"));
                        user.setEmailVerifiedAt(userJson.getString("email_verified_at"));
                        user.setProfilePic(userJson.getString("profile_pic"));
                        user.setDob(userJson.getString("dob"));
                        user.setGender(userJson.getString("gender"));
                        user.setApiToken(userJson.optString("api_token"));
                        user.setCountry(userJson.getString("country"));
                        user.setState(userJson.getString("state"));
                        user.setCity(userJson.getString("city"));
                        user.setTime(userJson.getString("time"));
                        user.setFcmToken(userJson.getString("fcm_token"));
                        user.setLat(userJson.getString("lat"));
                        user.setLng(userJson.getString("lng"));
                        user.setCreatedAt(userJson.getString("created_at"));
                        user.setUpdatedAt(userJson.getString("updated_at"));
                        user.setDeletedAt(userJson.getString("deleted_at"));
                        user.setPrivacySettingStatus(userJson.getString("privacy_setting_status"));
                        user.setGoogleId(userJson.getString("google_id"));
                        user.setFacebookId(userJson.getString("facebook_id"));
                        user.setBlogger(userJson.getString("Blogger"));
                        user.setVerifyStatus(userJson.optInt("verify_status"));
                        user.setWebsiteName(userJson.getString("website_name"));
                        user.setMobileVerified(userJson.optInt("mobile_verified"));
                        user.setDeviceType(userJson.getString("device_type"));
                        user.setFollowersCount(userJson.optString("followers_count"));
                        user.setFollowingCount(userJson.optString("following_count"));
                        user.setFollowingStatus(userJson.optString("following_status"));
                        this.activity.pendingItems.add(user);
                        // getPoint runs once per user, right after that user is added. If a later
                        // user fails to parse, the calls already made are not undone.
                        String apiToken = userJson.optString("api_token");
                        this.activity.getPoint(apiToken);
                    }
                    try {
                        // After the loop the list holds at least the users just parsed, so this
                        // branch normally runs. For example, three users give privacySetting and
                        // friendGroup from the first user's "privacy_setting_status" and
                        // "following_status".
                        if (this.activity.pendingItems.size() != 0 && this.activity.pendingItems.size() > 0) {
                            this.activity.privacySetting = ((UserBeanNewUser) this.activity.pendingItems.get(0)).getPrivacySettingStatus();
                            this.activity.friendGroup = ((UserBeanNewUser) this.activity.pendingItems.get(0)).getFollowingStatus();
                            FriendProfileActivity.setupFollowState(this.activity, this.activity.privacySetting, this.activity.friendStatus, this.activity.friendGroup);
                        } else {
                            this.activity.privacySetting = "";
                            this.activity.friendGroup = "";
                            FriendProfileActivity.setupFollowState(this.activity, "", this.activity.friendStatus, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.activity.privacySetting = "";
                        this.activity.friendGroup = "";
                        FriendProfileActivity.setupFollowState(this.activity, "", this.activity.friendStatus, "");
                    }
                } else {
                    // An empty "data" array gets the same empty-state call as a missing one, and
                    // its failure is only printed.
                    try {
                        this.activity.privacySetting = "";
                        this.activity.friendGroup = "";
                        FriendProfileActivity.setupFollowState(this.activity, "", this.activity.friendStatus, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    this.activity.privacySetting = "";
                    this.activity.friendGroup = "";
                    FriendProfileActivity.setupFollowState(this.activity, "", this.activity.friendStatus, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public FriendProfileResponseListener(FriendProfileActivity activity) {
        this.activity = activity;
    }
}
