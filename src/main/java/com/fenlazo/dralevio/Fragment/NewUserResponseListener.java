/*
 * Parses one page of new users into UserBeanNewUser objects and appends them to the fragment's
 * newUsers list, then refreshes the row adapter. It clears the fragment's loading flag on every
 * response. It sets the ended flag when the return flag is false, or when data is missing, null or
 * empty, which stops the scroll listener from paging further.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewUserResponseListener implements Response.Listener {
    public final NewTrendingMainFragment fragment;

    public NewUserResponseListener(NewTrendingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object body) {
        String it = (String)body;
        // Cleared first so that paging can continue even if the body turns out to be unparseable.
        this.fragment.newUserLoading = false;

        try {
            JSONObject jsonObject = new JSONObject(it);
            if(jsonObject.getBoolean("return")){
                // Here data is the array itself; a null or absent value is treated as the end of
                // the list rather than an error.
                if((jsonObject.has("data")) && (!(jsonObject.isNull("data")))){
                    JSONArray dataArray= jsonObject.getJSONArray("data");
                    if(dataArray.length()>0){
                        for (int i = 0; i < dataArray.length(); i++) {
                            // Each item is parsed in its own try, so one bad user is skipped while
                            // the rest are kept. Example: of 3 items, if the second lacks mobile,
                            // items 1 and 3 are added and the adapter still refreshes.
                            try {
                            JSONObject obj= dataArray.getJSONObject(i);
                            UserBeanNewUser model= new UserBeanNewUser();
                            // The getX reads need their key present or the item is dropped; the
                            // optX reads for country_code, api_token, verify_status and
                            // mobile_verified fall back to a default instead.
                            model.setId(obj.getInt("id"));
                            model.setName(obj.getString("name"));
                            model.setEmail(obj.getString("email"));
                            model.setCountryCode(obj.optInt("country_code"));
                            model.setMobile(obj.getString("mobile"));
                            model.setEmailVerifiedAt(obj.getString("email_verified_at"));
                            model.setProfilePic(obj.getString("profile_pic"));
                            model.setDob(obj.getString("dob"));
                            model.setGender(obj.getString("gender"));
                            model.setApiToken(obj.optString("api_token"));
                            model.setCountry(obj.getString("country"));
                            model.setState(obj.getString("state"));
                            model.setCity(obj.getString("city"));
                            model.setTime(obj.getString("time"));
                            model.setFcmToken(obj.getString("fcm_token"));
                            model.setLat(obj.getString("lat"));
                            model.setLng(obj.getString("lng"));
                            model.setCreatedAt(obj.getString("created_at"));
                            model.setUpdatedAt(obj.getString("updated_at"));
                            model.setDeletedAt(obj.getString("deleted_at"));
                            model.setPrivacySettingStatus(obj.getString("privacy_setting_status"));
                            model.setGoogleId(obj.getString("google_id"));
                            model.setFacebookId(obj.getString("facebook_id"));
                            model.setBlogger(obj.getString("Blogger"));
                            model.setVerifyStatus(obj.optInt("verify_status"));
                            model.setWebsiteName(obj.getString("website_name"));
                            model.setMobileVerified(obj.optInt("mobile_verified"));
                            model.setDeviceType(obj.getString("device_type"));
                            // Appended to the list the adapter was built with, so the refresh
                            // below shows these rows.
                            this.fragment.newUsers.add(model);
                            }catch (Exception e){    e.printStackTrace();     }
                        }

                        this.fragment.newUsers.size();
                        // Runs once per page after the loop, even if every item in the page was
                        // skipped.
                        this.fragment.newUserAdapter.notifyDataSetChanged();
                    }else{

                        // A successful but empty page marks the end of the list.
                        this.fragment.newUserEnded = true;
                    }
                }else{

                    this.fragment.newUserEnded = true;
                }
            }else{

                this.fragment.newUserEnded = true;
            }
        }catch (Exception e){    e.printStackTrace();     }
    }
}
