package app.explore;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewsFeedFragment;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends a page of users to NewsFeedFragment's list, and marks the end of paging when a page
 * brings nothing.
 */
public final class NewsFeedUsersResponse implements Response.Listener {
    public final NewsFeedFragment fragment;

    public NewsFeedUsersResponse(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public final void onResponse(Object obj) {

        String responseString = (String) obj;
        // Cleared first so the next page can be requested even if this body fails to parse.
        fragment.loadingMore = false;
        try {
            JSONObject rootObject = new JSONObject(responseString);
            // lastPageReached is set when "return" is false, "data" is missing or null, or the
            // array is empty. A parse error never sets it, so a later scroll can request again.
            if (rootObject.getBoolean("return")) {
                if (rootObject.has("data") && !rootObject.isNull("data")) {
                    JSONArray arrayData = rootObject.getJSONArray("data");
                    if (arrayData.length() > 0) {
                        for (int i = 0; i < arrayData.length(); i++) {
                            try {
                            JSONObject userJson = arrayData.getJSONObject(i);
                            UserBeanNewUser userBean = new UserBeanNewUser();
                            // id goes through getInt, which throws on null or non-numeric values
                            // and skips that entry; country_code, verify_status and mobile_verified
                            // give 0 then. String fields turn a JSON null into the text "null".
                            userBean.setId(userJson.getInt("id"));
                            userBean.setName(userJson.getString("name"));
                            userBean.setEmail(userJson.getString("email"));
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
                            // An entry that fails to parse is skipped; the rest of the page is
                            // still added and the adapter is notified after the loop.
                            fragment.newUserList.add(userBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        fragment.userListAdapter.notifyDataSetChanged();
                    }else {
                        fragment.lastPageReached = true;
                    }
                } else {
                    fragment.lastPageReached = true;
                }
            } else {
                fragment.lastPageReached = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
