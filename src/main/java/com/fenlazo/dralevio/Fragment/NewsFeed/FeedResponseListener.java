/*
 * Parses one page of the feed reply, appends its posts to the fragment's items list, then attaches
 * or refreshes the adapter. The body must be a JSON object whose boolean return is true and whose
 * data.data array holds the posts. Each post becomes a HelloWorldBean with its author and, when
 * present, its tags, flight-high users and latest commenters. Each of those three optional lists
 * is parsed in its own try block, so a bad entry drops only that list for that post. The listener
 * reads and writes the fragment's public fields directly, so it relies on initView having set
 * swipeRefresh, noDataText, recyclerView and items.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.HelloWorldBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.MyAdapter.HelloWorldAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedResponseListener implements Response.Listener<String> {
    @Override
    public final void onResponse(String response) {
        // The spinner is stopped first so that every exit below leaves it off, including the early
        // returns and the catch.
        fragment.swipeRefresh.setRefreshing(false);
        try {
            // A body that is not a JSON object throws here into the outer catch.
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-boolean return key throws to the outer catch and shows a toast. A
            // false value returns quietly and leaves items, the adapter and the no-data text as
            // they were.
            boolean status = jsonObject.getBoolean("return");
            if (!status) {
                return;
            }
            // Posts sit two levels down, under data and then data again. If either level is
            // missing, the outer catch handles it.
            JSONArray array = jsonObject.getJSONObject("data").getJSONArray("data");
            // A non-empty page hides the no-data text. An empty page hides it only when earlier
            // pages already filled items, so an empty page 3 after 20 posts keeps the list and
            // shows no message.
            if (array.length() > 0) {
                fragment.noDataText.setVisibility(View.GONE);
            } else {
                if (fragment.items.size() > 0) {
                    fragment.noDataText.setVisibility(View.GONE);
                } else {
                    fragment.noDataText.setVisibility(View.VISIBLE);
                }
                // Returns before the adapter step, so an empty page changes nothing on screen
                // except the no-data text.
                return;
            }
            // Fields read with get* are required. A missing one throws into the outer catch and
            // ends the page: posts added before it stay in items, and the catch notifies the
            // adapter of them.
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject1 = array.getJSONObject(i);
                HelloWorldBean bean = new HelloWorldBean();
                // getString also accepts numbers and stores their text form, so an id of 42 is
                // stored as "42".
                bean.setId(jsonObject1.getString("id"));
                bean.setUser_id(jsonObject1.getString("user_id"));
                bean.setMessage(jsonObject1.getString("message"));
                bean.setLocation(jsonObject1.getString("location"));
                bean.setTime(jsonObject1.getString("time"));
                bean.setLike_count(jsonObject1.getString("like_count"));
                bean.setComment_count(jsonObject1.getString("comment_count"));
                // optString gives an empty string when type is absent, so a post without it is
                // still parsed.
                bean.setType(jsonObject1.optString("type"));

                // Tags are optional. A malformed tag throws here and is printed, and the post goes
                // on without tags, because setTagsList is only reached after every tag has parsed.
                try {
                    if (jsonObject1.has("tags") && !jsonObject1.isNull("tags")) {
                        // getJSONArray throws if tags is present but is not an array; the inner
                        // catch absorbs that.
                        JSONArray tagsArr = jsonObject1.getJSONArray("tags");
                        if (tagsArr.length() > 0) {
                            ArrayList<HangoutTags> hangoutTagsList = new ArrayList<>();
                            for (int j = 0; j < tagsArr.length(); j++) {
                                JSONObject hangoutTagObj = tagsArr.getJSONObject(j);
                                HangoutTags hangoutTag = new HangoutTags();
                                hangoutTag.setId(hangoutTagObj.getString("id"));
                                hangoutTag.setFriend_id(hangoutTagObj.getString("friend_id"));
                                // A tag without a friend object keeps only its id and friend_id,
                                // and its user and hangout id stay unset.
                                if (hangoutTagObj.has("friend") && !hangoutTagObj.isNull("friend")) {
                                    JSONObject friend = hangoutTagObj.getJSONObject("friend");
                                    UserBean userBean = new UserBean();
                                    userBean.setId(friend.getString("id"));
                                    userBean.setName(friend.getString("name"));
                                    userBean.setProfile_pic(friend.getString("profile_pic"));
                                    hangoutTag.setUserBean(userBean);
                                    // The hangout id comes from the tag's ping_id key and is set
                                    // only when the friend object is present.
                                    hangoutTag.setHangout_id(hangoutTagObj.getString("ping_id"));
                                }
                                hangoutTagsList.add(hangoutTag);
                            }
                            bean.setTagsList(hangoutTagsList);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // Same optional pattern as the tags, under the key fligh_high_latest_user. One
                    // malformed user drops the whole list for this post, because
                    // setUserBeanNewUserList runs only after the loop finishes.
                    if (jsonObject1.has("fligh_high_latest_user") && !jsonObject1.isNull("fligh_high_latest_user")) {
                        JSONArray flightStatusUsers = jsonObject1.getJSONArray("fligh_high_latest_user");
                        if (flightStatusUsers.length() > 0) {
                            ArrayList<UserBeanNewUser> usersBeanList = new ArrayList<>();
                            for (int j = 0; j < flightStatusUsers.length(); j++) {
                                JSONObject userObj = flightStatusUsers.getJSONObject(j);
                                UserBeanNewUser user = new UserBeanNewUser();
                                // optInt gives 0 for a JSON null id, country_code, verify_status or
                                // mobile_verified, so the list for this post is kept, while
                                // getString on a null gives "null".
                                user.setId(userObj.optInt("id"));
                                user.setName(userObj.getString("name"));
                                user.setEmail(userObj.getString("email"));
                                user.setCountryCode(userObj.optInt("country_code"));
                                user.setMobile(userObj.getString("mobile"));
                                user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                user.setProfilePic(userObj.getString("profile_pic"));
                                user.setDob(userObj.getString("dob"));
                                user.setGender(userObj.getString("gender"));
                                // optString gives an empty string when api_token is absent. Every
                                // getString field around it must be present or the list is
                                // dropped.
                                user.setApiToken(userObj.optString("api_token"));
                                user.setCountry(userObj.getString("country"));
                                user.setState(userObj.getString("state"));
                                user.setCity(userObj.getString("city"));
                                user.setTime(userObj.getString("time"));
                                user.setFcmToken(userObj.getString("fcm_token"));
                                user.setLat(userObj.getString("lat"));
                                user.setLng(userObj.getString("lng"));
                                user.setCreatedAt(userObj.getString("created_at"));
                                user.setUpdatedAt(userObj.getString("updated_at"));
                                user.setDeletedAt(userObj.getString("deleted_at"));
                                user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                user.setGoogleId(userObj.getString("google_id"));
                                user.setFacebookId(userObj.getString("facebook_id"));
                                user.setBlogger(userObj.getString("Blogger"));
                                user.setVerifyStatus(userObj.optInt("verify_status"));
                                user.setWebsiteName(userObj.getString("website_name"));
                                user.setMobileVerified(userObj.optInt("mobile_verified"));
                                user.setDeviceType(userObj.getString("device_type"));
                                usersBeanList.add(user);
                            }
                            bean.setUserBeanNewUserList(usersBeanList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // Latest commenters follow the same pattern. A missing or non-numeric id or
                    // user_id throws inside this block and drops the commenter list for this post.
                    if (jsonObject1.has("latest_commented_user") && !jsonObject1.isNull("latest_commented_user")) {
                        JSONArray flightStatusUsers = jsonObject1.getJSONArray("latest_commented_user");
                        if (flightStatusUsers.length() > 0) {
                            ArrayList<LatestCommentedUser> commentedUserBeanList = new ArrayList<>();
                            for (int j = 0; j < flightStatusUsers.length(); j++) {
                                JSONObject commentedObj = flightStatusUsers.getJSONObject(j);
                                LatestCommentedUser commentedUser = new LatestCommentedUser();
                                // getInt also accepts numeric strings, so an id of "7" and an id
                                // of 7 both store 7.
                                commentedUser.setId(commentedObj.getInt("id"));
                                commentedUser.setMemoryId(commentedObj.getString("memory_id"));
                                commentedUser.setTripId(commentedObj.getString("trip_id"));
                                commentedUser.setUserSouvenirId(commentedObj.getString("user_souvenir_id"));
                                commentedUser.setUserVisaId(commentedObj.getString("user_visa_id"));
                                commentedUser.setHangoutMemoryId(commentedObj.getString("hangout_memory_id"));
                                commentedUser.setPingId(commentedObj.getString("ping_id"));
                                commentedUser.setHangoutId(commentedObj.getString("hangout_id"));
                                commentedUser.setUserId(commentedObj.getInt("user_id"));
                                commentedUser.setComment(commentedObj.getString("comment"));
                                commentedUser.setType(commentedObj.getString("type"));
                                commentedUser.setTime(commentedObj.getString("time"));
                                // The nested user is optional, so a commenter is kept without a
                                // user when the key is absent or null.
                                if (commentedObj.has("user") && !commentedObj.isNull("user")) {
                                    JSONObject userObj = commentedObj.getJSONObject("user");
                                    UserBeanNewUser user = new UserBeanNewUser();
                                    user.setId(userObj.optInt("id"));
                                    user.setName(userObj.getString("name"));
                                    user.setEmail(userObj.getString("email"));
                                    user.setCountryCode(userObj.optInt("country_code"));
                                    user.setMobile(userObj.getString("mobile"));
                                    user.setEmailVerifiedAt(userObj.getString("email_verified_at"));
                                    user.setProfilePic(userObj.getString("profile_pic"));
                                    user.setDob(userObj.getString("dob"));
                                    user.setGender(userObj.getString("gender"));
                                    user.setApiToken(userObj.optString("api_token"));
                                    user.setCountry(userObj.getString("country"));
                                    user.setState(userObj.getString("state"));
                                    user.setCity(userObj.getString("city"));
                                    user.setTime(userObj.getString("time"));
                                    user.setFcmToken(userObj.getString("fcm_token"));
                                    user.setLat(userObj.getString("lat"));
                                    user.setLng(userObj.getString("lng"));
                                    user.setCreatedAt(userObj.getString("created_at"));
                                    user.setUpdatedAt(userObj.getString("updated_at"));
                                    user.setDeletedAt(userObj.getString("deleted_at"));
                                    user.setPrivacySettingStatus(userObj.getString("privacy_setting_status"));
                                    user.setGoogleId(userObj.getString("google_id"));
                                    user.setFacebookId(userObj.getString("facebook_id"));
                                    user.setBlogger(userObj.getString("Blogger"));
                                    user.setVerifyStatus(userObj.optInt("verify_status"));
                                    user.setWebsiteName(userObj.getString("website_name"));
                                    user.setMobileVerified(userObj.optInt("mobile_verified"));
                                    user.setDeviceType(userObj.getString("device_type"));
                                    commentedUser.setUser(user);
                                }
                                commentedUserBeanList.add(commentedUser);
                            }
                            bean.setLatestCommentedUserList(commentedUserBeanList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Read outside the inner try blocks, so a post without a user object throws to the
                // outer catch. Because the post is only added at the end of the loop body, that
                // post is not listed.
                JSONObject jsonObject2 = jsonObject1.getJSONObject("user");

                UserBean userBean = new UserBean();
                userBean.setId(jsonObject2.getString("id"));
                userBean.setName(jsonObject2.getString("name"));
                userBean.setEmail(jsonObject2.getString("email"));
                userBean.setProfile_pic(jsonObject2.getString("profile_pic"));
                userBean.setMobile(jsonObject2.getString("mobile"));
                bean.setUserBean(userBean);
                // Appended to the fragment's list, not a local one, so pages build up: page 1 with
                // 10 posts followed by page 2 with 10 posts gives 20 items.
                fragment.items.add(bean);
            }
            // The adapter works over the whole accumulated list, so it shows every page
            // loaded so far. It is created once per list and then only notified.
            if (fragment.adapter == null || fragment.adapter.items != fragment.items) {
                // After a swipe refresh the fragment holds a new items list, so the identity check
                // fails and a fresh adapter is built over that list instead of notifying the old
                // one.
                fragment.adapter = new HelloWorldAdapter(fragment.getActivity(), fragment.items);
                fragment.recyclerView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Shows whatever posts were added before the failure. If no adapter exists yet, those
            // posts stay in items until a later page creates one.
            if (fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
            // The exception message is shown as a short toast.
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The fragment whose list, views and adapter this listener updates.
     */
    public final HelloWorldV3Fragment fragment;

    public FeedResponseListener(HelloWorldV3Fragment fragment) {
        this.fragment = fragment;
    }
}
