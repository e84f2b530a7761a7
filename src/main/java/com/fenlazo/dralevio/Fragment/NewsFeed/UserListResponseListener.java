/*
 * Parses one page of new users into UserBeanNewUser objects, appends them to the fragment's
 * newUsers list and notifies newUsersAdapter. A false "return", a missing or null "data", or an
 * empty array sets newUsersExhausted so the fragment stops paging. The listener shares
 * newUsersLoading, newUsers, newUsersExhausted and newUsersAdapter with MyTrendingFragment, and
 * clears the loading flag before parsing.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserListResponseListener implements Response.Listener {

    private final MyTrendingFragment trendingFragment;

    public UserListResponseListener(MyTrendingFragment trendingFragment) {
        this.trendingFragment = trendingFragment;
    }

    @Override
    public final void onResponse(Object response) {
        MyTrendingFragment myTrendingFragment = trendingFragment;
        // Cleared first, so a malformed body still frees the loading guard.
        myTrendingFragment.newUsersLoading = false;
        try {
            // The cast holds because StringRequest delivers a String; text that is not a JSON
            // object is caught below.
            JSONObject responseObject = new JSONObject((String) response);
            if (responseObject.getBoolean("return")) {
                // Unlike the trending listener, a missing or null "data" is treated as the end of
                // the list rather than an error.
                if (responseObject.has("data") && !responseObject.isNull("data")) {
                    JSONArray memoryArray = responseObject.getJSONArray("data");
                    if (memoryArray.length() > 0) {
                        for (int i = 0; i < memoryArray.length(); ++i) {
                            JSONObject memJSonObject = memoryArray.getJSONObject(i);
                            final UserBeanNewUser mem = new UserBeanNewUser();
                            // Apart from country_code, api_token, verify_status and
                            // mobile_verified, every field is read with a strict getter. One
                            // missing key, or a value getInt cannot convert, aborts the rest of the
                            // page. Users added before it stay in the list, and the catch notifies
                            // the adapter of them.
                            mem.setId(memJSonObject.getInt("id"));
                            mem.setName(memJSonObject.getString("name"));
                            memJSonObject.getString("name");
                            mem.setEmail(memJSonObject.getString("email"));
                            // optInt yields 0 when country_code is absent or not numeric, so the
                            // user is still kept.
                            mem.setCountryCode(memJSonObject.optInt("country_code"));
                            mem.setMobile(memJSonObject.getString("mobile"));
                            mem.setEmailVerifiedAt(memJSonObject.getString("email_verified_at"));
                            mem.setProfilePic(memJSonObject.getString("profile_pic"));
                            mem.setDob(memJSonObject.getString("dob"));
                            mem.setGender(memJSonObject.getString("gender"));
                            // optString yields an empty string when api_token is absent.
                            mem.setApiToken(memJSonObject.optString("api_token"));
                            mem.setCountry(memJSonObject.getString("country"));
                            mem.setState(memJSonObject.getString("state"));
                            mem.setCity(memJSonObject.getString("city"));
                            mem.setTime(memJSonObject.getString("time"));
                            mem.setFcmToken(memJSonObject.getString("fcm_token"));
                            mem.setLat(memJSonObject.getString("lat"));
                            mem.setLng(memJSonObject.getString("lng"));
                            mem.setCreatedAt(memJSonObject.getString("created_at"));
                            mem.setUpdatedAt(memJSonObject.getString("updated_at"));
                            // With Android's org.json, a JSON null such as an unset deleted_at
                            // comes back from getString as the text "null", not as an exception.
                            mem.setDeletedAt(memJSonObject.getString("deleted_at"));
                            mem.setPrivacySettingStatus(memJSonObject.getString("privacy_setting_status"));
                            mem.setGoogleId(memJSonObject.getString("google_id"));
                            mem.setFacebookId(memJSonObject.getString("facebook_id"));
                            mem.setBlogger(memJSonObject.getString("Blogger"));
                            mem.setVerifyStatus(memJSonObject.optInt("verify_status"));
                            mem.setWebsiteName(memJSonObject.getString("website_name"));
                            mem.setMobileVerified(memJSonObject.optInt("mobile_verified"));
                            mem.setDeviceType(memJSonObject.getString("device_type"));
                            // Users are appended, so each page extends the existing list rather
                            // than replacing it.
                            myTrendingFragment.newUsers.add(mem);
                        }
                        myTrendingFragment.newUsers.size();
                        // The adapter is notified once, after the whole page is added.
                        myTrendingFragment.newUsersAdapter.notifyDataSetChanged();
                    } else {
                        myTrendingFragment.newUsersExhausted = true;
                    }
                } else myTrendingFragment.newUsersExhausted = true;
            } else {
                myTrendingFragment.newUsersExhausted = true;
            }

        } catch (Exception e) {
            // Parse failures are logged, and newUsersLoading has already been cleared.
            e.printStackTrace();
            myTrendingFragment.newUsersAdapter.notifyDataSetChanged();
        }
    }

}
