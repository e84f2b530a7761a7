/*
 * Parses one page of trending users from a JSON response into the trending adapter's memory user
 * list, then notifies the adapter's header. It clears newUsersLoading first. A false "return", a
 * missing or null data field, or an empty array instead sets viewMoreLoading to true. Each array
 * entry is parsed on its own, so one malformed user drops only that user.
 */
package app.explore;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.NewsFeed.MyTrendingFragment;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrendingUsersResponseListener implements Response.Listener<String> {
  private final MyTrendingFragment fragment;

  public TrendingUsersResponseListener(MyTrendingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResponse(String response) {

    // Reset before parsing, so it is false whatever the response holds, even an unparseable one.
    fragment.newUsersLoading = false;
    try {
      JSONObject jsonResponse = new JSONObject(response);
      // getBoolean also accepts the strings "true" and "false"; any other value, or an absent key,
      // throws.
      boolean strStatus = jsonResponse.getBoolean("return");
      if (strStatus) {
        // Both checks are needed: data may be absent or an explicit JSON null, and either is
        // handled like an empty array.
        if (jsonResponse.has("data") && !jsonResponse.isNull("data")) {
          JSONArray nearByList = jsonResponse.getJSONArray("data");
          if (nearByList.length() > 0) {
            for (int i = 0; i < nearByList.length(); i++) {
              try {
              JSONObject object = nearByList.getJSONObject(i);
              UserBeanNewUser user = new UserBeanNewUser();
              // Every key below is required except country_code, api_token, verify_status and
              // mobile_verified, which give 0 or "". getInt throws on a non-numeric value and
              // getString throws on an absent key. A JSON null comes back as the text "null".
              user.setId(object.getInt("id"));
              user.setName(object.getString("name"));
              user.setEmail(object.getString("email"));
              // For example, a country_code of "91" gives 91 through optInt's string coercion,
              // while "abc" or an absent key gives 0.
              user.setCountryCode(object.optInt("country_code"));
              user.setMobile(object.getString("mobile"));
              user.setEmailVerifiedAt(object.getString("email_verified_at"));
              user.setProfilePic(object.getString("profile_pic"));
              user.setDob(object.getString("dob"));
              user.setGender(object.getString("gender"));
              user.setApiToken(object.optString("api_token"));
              user.setCountry(object.getString("country"));
              user.setState(object.getString("state"));
              user.setCity(object.getString("city"));
              user.setTime(object.getString("time"));
              user.setFcmToken(object.getString("fcm_token"));
              user.setLat(object.getString("lat"));
              user.setLng(object.getString("lng"));
              user.setCreatedAt(object.getString("created_at"));
              user.setUpdatedAt(object.getString("updated_at"));
              user.setDeletedAt(object.getString("deleted_at"));
              user.setPrivacySettingStatus(object.getString("privacy_setting_status"));
              user.setGoogleId(object.getString("google_id"));
              user.setFacebookId(object.getString("facebook_id"));
              user.setBlogger(object.getString("Blogger"));
              user.setVerifyStatus(object.optInt("verify_status"));
              user.setWebsiteName(object.getString("website_name"));
              user.setMobileVerified(object.optInt("mobile_verified"));
              user.setDeviceType(object.getString("device_type"));
              // An entry that fails to parse is skipped; the rest of the page is still added and
              // the adapter is notified after the loop.
              fragment.trendingAdapter.getListTrendingMemoryUser().add(user);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            // Called once per page, after every entry, even when all entries were skipped.
            fragment.trendingAdapter.notifyHeaderTrendingAdapterNew();
          } else {
            fragment.viewMoreLoading = true;
          }
        } else {
          fragment.viewMoreLoading = true;
        }
      } else {
        fragment.viewMoreLoading = true;
      }
    } catch (Exception ex) {
      // An unparseable body or a missing "return" key is only logged, and viewMoreLoading stays
      // unchanged.
      ex.printStackTrace();
    }
  }
}
