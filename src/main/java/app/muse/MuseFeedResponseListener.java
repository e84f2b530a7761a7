/*
 * Parses one page of the muse feed JSON into MuseModel items, appends them to the activity's
 * museList and refreshes its adapter once; this is the success listener type that
 * AuthorizedMuseRequest accepts. The activity's isRequesting flag is cleared on every response,
 * and isLastPage is set when "return" is false or the page is empty. Each item must carry a "user"
 * object, and a missing one stops the page at that item while leaving earlier items in the list.
 * Nested user lists are parsed in their own try blocks, so a bad list loses only that list.
 */
package app.muse;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.Model.UserBeanNewUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley success callback; the raw Response.Listener type is why onResponse receives Object rather
 * than String.
 */
public final class MuseFeedResponseListener implements Response.Listener {
  /**
   * The activity whose museList, adapter and paging flags this listener writes, all inside
   * onResponse.
   */
  public final MuseViewActivity activity;

  public MuseFeedResponseListener(MuseViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Object response) {
   String string = (String) response;
    // Cleared first, so even a body that fails to parse lets the activity request again.
    activity.isRequesting = false;


    try {
      // A body that is not a JSON object throws here and goes straight to the catch, adding
      // nothing.
      JSONObject mainObj = new JSONObject(string);
      // A missing or non-boolean "return" also ends in the catch, leaving isLastPage as it was.
      boolean aBoolean = mainObj.getBoolean("return");

      if(aBoolean){
        JSONObject jsonObject = mainObj.getJSONObject("data");
        // Items sit at data.data; a missing level throws to the catch.
        JSONArray jsonArray1 = jsonObject.getJSONArray("data");

        // An empty page ends paging and skips the adapter refresh, since nothing changed.
        if (jsonArray1.length() == 0) {
          activity.isLastPage = true;

        } else {

          // Each element becomes one MuseModel, appended in server order after earlier pages; a
          // page of 10 grows museList by 10 before one refresh.
          for (int i = 0; i < jsonArray1.length(); i++) {

            MuseModel museModel = new MuseModel();
            JSONObject jsonObject1 = jsonArray1.getJSONObject(i);

            // These keys are required. A missing one throws out of the loop: items already added
            // from this page stay in museList, and the catch notifies the adapter of them.
            String id = jsonObject1.getString("id");
            museModel.setId(id);
            String user_id = jsonObject1.getString("user_id");
            museModel.setUser_id(user_id);
            String photo = jsonObject1.getString("photo");
            museModel.setPhoto(photo);
            String country_id = jsonObject1.getString("country_id");
            museModel.setCountry_id(country_id);
            String time = jsonObject1.getString("time");
            museModel.setTime(time);
            String likes_count = jsonObject1.getString("likes_count");
            museModel.setLikes_count(likes_count);
            String title = jsonObject1.getString("title");
            museModel.setTitle(title);
            String trip_count = jsonObject1.getString("trip_count");
            museModel.setTrip_count(trip_count);
            String type = jsonObject1.getString("type");
            museModel.setType(type);
            String comments_count = jsonObject1.getString("comments_count");
            museModel.setComments_count(comments_count);


            // a malformed user list is only logged; the item is still added
            try {
              // Requires the key to be present and not JSON null, since has alone accepts a null
              // value and getJSONArray would then throw.
              if(jsonObject1.has("fligh_high_latest_user") && !jsonObject1.isNull("fligh_high_latest_user")) {

                JSONArray jsonArray = jsonObject1.getJSONArray("fligh_high_latest_user");
                // An empty array leaves the model's user list unset rather than set to an empty
                // list.
                if(jsonArray.length()>0){
                  ArrayList<UserBeanNewUser> userBeanNewUserArrayList = new ArrayList<>();
                  for(int k = 0 ; k<jsonArray.length();k++){
                    JSONObject object = jsonArray.getJSONObject(k);
                    UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                    // optInt fields default to 0 when missing or non-numeric, but any missing
                    // getString key throws and drops this whole list.
                    userBeanNewUser.setId(object.optInt("id"));
                    userBeanNewUser.setName(object.getString("name"));
                    userBeanNewUser.setEmail(object.getString("email"));
                    userBeanNewUser.setCountryCode(object.optInt("country_code"));
                    userBeanNewUser.setMobile(object.getString("mobile"));
                    userBeanNewUser.setEmailVerifiedAt(object.getString("email_verified_at"));
                    userBeanNewUser.setProfilePic(object.getString("profile_pic"));
                    userBeanNewUser.setDob(object.getString("dob"));
                    userBeanNewUser.setGender(object.getString("gender"));
                    userBeanNewUser.setApiToken(object.optString("api_token"));
                    userBeanNewUser.setCountry(object.getString("country"));
                    userBeanNewUser.setState(object.getString("state"));
                    userBeanNewUser.setCity(object.getString("city"));
                    userBeanNewUser.setTime(object.getString("time"));
                    userBeanNewUser.setFcmToken(object.getString("fcm_token"));
                    userBeanNewUser.setLat(object.getString("lat"));
                    userBeanNewUser.setLng(object.getString("lng"));
                    userBeanNewUser.setCreatedAt(object.getString("created_at"));
                    userBeanNewUser.setUpdatedAt(object.getString("updated_at"));
                    userBeanNewUser.setDeletedAt(object.getString("deleted_at"));
                    userBeanNewUser.setPrivacySettingStatus(object.getString("privacy_setting_status"));
                    userBeanNewUser.setGoogleId(object.getString("google_id"));
                    userBeanNewUser.setFacebookId(object.getString("facebook_id"));
                    userBeanNewUser.setBlogger(object.getString("Blogger"));
                    userBeanNewUser.setVerifyStatus(object.optInt("verify_status"));
                    userBeanNewUser.setWebsiteName(object.getString("website_name"));
                    userBeanNewUser.setMobileVerified(object.optInt("mobile_verified"));
                    userBeanNewUser.setDeviceType(object.getString("device_type"));

                    userBeanNewUserArrayList.add(userBeanNewUser);
                  }
                  // Attached only when every entry parsed; if entry 2 of 4 lacks "mobile", the
                  // list is discarded and the model gets none, though the item is still added.
                  museModel.setUserBeanNewUserList(userBeanNewUserArrayList);
                }

              }
            } catch (JSONException e) {
              e.printStackTrace();
            }


            try {
              // An absent or null value skips the list without an error.
              if(jsonObject1.has("latest_commented_user") && !jsonObject1.isNull("latest_commented_user")){
                JSONArray jsonArray = jsonObject1.getJSONArray("latest_commented_user");
                if(jsonArray.length()>0){
                  ArrayList<LatestCommentedUser> commentedUserArrayList = new ArrayList<>();
                  for(int k = 0 ; k<jsonArray.length();k++){
                    JSONObject object = jsonArray.getJSONObject(k);
                    LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                    // getInt for id and user_id means a missing or non-numeric value throws and
                    // drops the whole commented-user list.
                    latestCommentedUser.setId(object.getInt("id"));
                    latestCommentedUser.setMemoryId(object.getString("memory_id"));
                    latestCommentedUser.setTripId(object.getString("trip_id"));
                    latestCommentedUser.setUserSouvenirId(object.getString("user_souvenir_id"));
                    latestCommentedUser.setUserVisaId(object.getString("user_visa_id"));
                    latestCommentedUser.setHangoutMemoryId(object.getString("hangout_memory_id"));
                    latestCommentedUser.setPingId(object.getString("ping_id"));
                    latestCommentedUser.setHangoutId(object.getString("hangout_id"));
                    latestCommentedUser.setUserId(object.getInt("user_id"));
                    latestCommentedUser.setComment(object.getString("comment"));
                    latestCommentedUser.setType(object.getString("type"));
                    latestCommentedUser.setTime(object.getString("time"));

                    //for user
                    if(object.has("user") && !object.isNull("user")){
                      JSONObject object1 = object.getJSONObject("user");
                      UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                      // The same rules as the user list above: optInt numbers default to 0, while
                      // a missing string key drops the whole commented-user list.
                      userBeanNewUser.setId(object1.optInt("id"));
                      userBeanNewUser.setName(object1.getString("name"));
                      userBeanNewUser.setEmail(object1.getString("email"));
                      userBeanNewUser.setCountryCode(object1.optInt("country_code"));
                      userBeanNewUser.setMobile(object1.getString("mobile"));
                      userBeanNewUser.setEmailVerifiedAt(object1.getString("email_verified_at"));
                      userBeanNewUser.setProfilePic(object1.getString("profile_pic"));
                      userBeanNewUser.setDob(object1.getString("dob"));
                      userBeanNewUser.setGender(object1.getString("gender"));
                      // This uses optString, so a missing api_token here does not throw, unlike the
                      // getString keys in this object.
                      userBeanNewUser.setApiToken(object1.optString("api_token"));
                      userBeanNewUser.setCountry(object1.getString("country"));
                      userBeanNewUser.setState(object1.getString("state"));
                      userBeanNewUser.setCity(object1.getString("city"));
                      userBeanNewUser.setTime(object1.getString("time"));
                      userBeanNewUser.setFcmToken(object1.getString("fcm_token"));
                      userBeanNewUser.setLat(object1.getString("lat"));
                      userBeanNewUser.setLng(object1.getString("lng"));
                      userBeanNewUser.setCreatedAt(object1.getString("created_at"));
                      userBeanNewUser.setUpdatedAt(object1.getString("updated_at"));
                      userBeanNewUser.setDeletedAt(object1.getString("deleted_at"));
                      userBeanNewUser.setPrivacySettingStatus(object1.getString("privacy_setting_status"));
                      userBeanNewUser.setGoogleId(object1.getString("google_id"));
                      userBeanNewUser.setFacebookId(object1.getString("facebook_id"));
                      userBeanNewUser.setBlogger(object1.getString("Blogger"));
                      userBeanNewUser.setVerifyStatus(object1.optInt("verify_status"));
                      userBeanNewUser.setWebsiteName(object1.getString("website_name"));
                      userBeanNewUser.setMobileVerified(object1.optInt("mobile_verified"));
                      userBeanNewUser.setDeviceType(object1.getString("device_type"));

                      latestCommentedUser.setUser(userBeanNewUser);
                    }
                    // Added whether or not a user was attached; a missing or null "user" only
                    // leaves setUser uncalled.
                    commentedUserArrayList.add(latestCommentedUser);
                  }
                  // Reached only when all entries parsed; a failure midway leaves the model with
                  // no commented-user list.
                  museModel.setLatestCommentedUserList(commentedUserArrayList);
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }

            // Required here: a missing or null "user" throws out of the page loop, so on a page of
            // 5 where item 3 lacks it, items 1 and 2 are added and shown while items 3 to 5 are
            // not.
            JSONObject jsonObject2 = jsonObject1.getJSONObject("user");
            UserBean userBean = new UserBean();
            // These five keys are outside the inner try blocks, so a missing one also ends the
            // page at this item.
            String id2 = jsonObject2.getString("id");
            userBean.setId(id2);
            String name = jsonObject2.getString("name");
            userBean.setName(name);
            String email = jsonObject2.getString("email");
            userBean.setEmail(email);
            String country = jsonObject2.getString("country");
            userBean.setCounter(country);
            String profile_pic = jsonObject2.getString("profile_pic");
            userBean.setProfile_pic(profile_pic);

            museModel.setUserBeans(userBean);


            // Added only after all required parsing for the item succeeded, so a failed item never
            // appears partly filled.
            activity.museList.add(museModel);
          }
          // One refresh per page, after the loop.
          activity.adapter.notifyDataSetChanged();
        }
      }else{
        // A false "return" is treated as no more pages, with nothing added.
        activity.isLastPage = true;
      }
    } catch (JSONException e) {
      // The error is logged and items already added are notified. isRequesting was already
      // cleared and isLastPage is left unchanged.
      e.printStackTrace();
      activity.adapter.notifyDataSetChanged();
    }


  }
}
