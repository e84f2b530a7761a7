/*
 * Parses one page of new users from the server's JSON and appends them to
 * TravelerFragment.newUsers, whose adapter then redraws. It also keeps the fragment's paging
 * flags: loading is cleared on every response, and endReached is set when the server flags
 * failure, sends no data or sends an empty page. Once endReached is set, the fragment's scroll
 * listener stops asking for more pages.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewUsersResponseListener implements Response.Listener {
    public final TravelerFragment fragment;

    public NewUsersResponseListener(TravelerFragment travelerFragment) {
        this.fragment = travelerFragment;
    }

    @Override

    public final void onResponse(Object obj) {
        String responseText = (String) obj;
        // Cleared before parsing, so the scroll listener can start a later request even when this
        // response fails to parse.
        this.fragment.loading = false;

        try {
            JSONObject response = new JSONObject(responseText);
            // A missing "return" key throws here and ends in the catch, so endReached stays false
            // in that case.
            if (response.getBoolean("return")) {
                if (response.has("data") && !response.isNull("data")) {
                    JSONArray users = response.getJSONArray("data");
                    // An empty array means the last page has been passed, which is handled by the
                    // endReached line after this block.
                    if (users.length() > 0) {
                        for (int i = 0; i < users.length(); i++) {
                            JSONObject userJson = users.getJSONObject(i);
                            UserBeanNewUser userBean = new UserBeanNewUser();
                            // Apart from country_code, api_token, verify_status and
                            // mobile_verified, the fields use getInt or getString, which throw on a
                            // missing key. One bad user stops the loop; the catch still
                            // notifies the adapter of the users already added.
                            userBean.setId(userJson.getInt("id"));
                            userBean.setName(userJson.getString("name"));
                            userBean.setEmail(userJson.getString("email"));
                            // optInt gives 0 when the key is missing or not numeric, so these
                            // fields cannot stop the loop.
                            userBean.setCountryCode(userJson.optInt("country_code"));
                            userBean.setMobile(userJson.getString("mobile"));
                            userBean.setEmailVerifiedAt(userJson.getString("email_verified_at"));
                            userBean.setProfilePic(userJson.getString("profile_pic"));
                            userBean.setDob(userJson.getString("dob"));
                            userBean.setGender(userJson.getString("gender"));
                            userBean.setApiToken(userJson.optString("api_token"));
                            userBean.setCountry(userJson.getString("country"));
                            userBean.setState(userJson.getString("state"));
                            userBean.setCity(userJson.getString("city"));
                            userBean.setTime(userJson.getString("time"));
                            userBean.setFcmToken(userJson.getString("fcm_token"));
                            userBean.setLat(userJson.getString("lat"));
                            userBean.setLng(userJson.getString("lng"));
                            userBean.setCreatedAt(userJson.getString("created_at"));
                            userBean.setUpdatedAt(userJson.getString("updated_at"));
                            userBean.setDeletedAt(userJson.getString("deleted_at"));
                            userBean.setPrivacySettingStatus(userJson.getString("privacy_setting_status"));
                            userBean.setGoogleId(userJson.getString("google_id"));
                            userBean.setFacebookId(userJson.getString("facebook_id"));
                            userBean.setBlogger(userJson.getString("Blogger"));
                            userBean.setVerifyStatus(userJson.optInt("verify_status"));
                            userBean.setWebsiteName(userJson.getString("website_name"));
                            userBean.setMobileVerified(userJson.optInt("mobile_verified"));
                            userBean.setDeviceType(userJson.getString("device_type"));
                            // Users are appended, so the users of earlier pages stay in front of
                            // this page's users.
                            this.fragment.newUsers.add(userBean);
                        }
                        this.fragment.newUsers.size();
                        TravelerFragment travelerFragment = this.fragment;
                        travelerFragment.newUserAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Reached when the "data" array is empty.
                    this.fragment.endReached = true;
                    return;
                }
                // Reached when "data" is missing or JSON null.
                this.fragment.endReached = true;
                return;
            }
            // Reached when "return" is false.
            this.fragment.endReached = true;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure partway through the array still shows the users added before it.
            this.fragment.newUserAdapter.notifyDataSetChanged();
        }
    }
}
