/*
 * Turns the followers reply into UserDetailModel objects, appends them to the fragment's followers
 * list and then notifies the fragment's adapter. The reply must be a JSON object with a true
 * "return" flag and a "data" array whose entries hold a nested "user" object and an "is_follow"
 * string. The list is never cleared here, so each reply adds to what is already shown.
 */
package app.friends;

import android.annotation.SuppressLint;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.FolowesTab.friend.FriendsFollowersFragment;
import com.fenlazo.dralevio.Model.UserDetailModel;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FollowersResponseListener implements Response.Listener<String> {

    public final FriendsFollowersFragment fragment;

    public FollowersResponseListener(FriendsFollowersFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(String response) {
        // A parse error in a single entry skips only that entry; the adapter is still notified.
        try {
            JSONObject myresponse = new JSONObject(response);
            // A false "return" changes nothing, and the adapter is not notified.
            if (myresponse.getBoolean("return")) {
                JSONArray jArray = myresponse.getJSONArray("data");
                // An empty data array also skips the notify call, so the adapter is only told
                // about a reply that has entries.
                if (jArray.length() != 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        try {
                            JSONObject temp = jArray.getJSONObject(i);
                            // An entry with no user key, or with user set to JSON null, is skipped
                            // without a log.
                            if (!temp.has("user") || temp.isNull("user"))
                                continue;
                            UserDetailModel user = new UserDetailModel();
                            JSONObject userObj = temp.getJSONObject("user");
                            user.setUserId(userObj.getInt("id"));
                            user.setName(userObj.getString("name"));
                            user.setProfile_pic_url(userObj.getString("profile_pic"));
                            user.setCountry(userObj.getString("country"));
                            // is_follow is read from the outer entry, not from the nested user
                            // object.
                            user.setIs_follow(temp.getString("is_follow"));
                            // The add comes after every field is read, so a failing entry never
                            // leaves a partly filled user in the list.
                            fragment.followers.add(user);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // Malformed outer JSON, or a missing "return" or "data" key, ends up here with the
            // list and adapter left as they were.
            e.printStackTrace();
        }
    }
}
