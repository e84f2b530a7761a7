package app.follow;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowingFragment;
import com.fenlazo.dralevio.Model.UserDetailModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the fragment's list, which its adapter shows, with the "friend" of each entry of "data"
 * when "return" is true. Entries without one are skipped.
 */
public final class FollowingLoadSuccessListener implements Response.Listener<String> {
    public final FollowingFragment fragment;

    public FollowingLoadSuccessListener(FollowingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("return")) {
                JSONArray data = object.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject entry = data.getJSONObject(i);
                    if (!entry.has("friend") || entry.isNull("friend"))
                        continue;
                    JSONObject userObj = entry.getJSONObject("friend");
                    UserDetailModel user = new UserDetailModel();
                    user.setUserId(userObj.getInt("id"));
                    user.setName(userObj.getString("name"));
                    user.setProfile_pic_url(userObj.getString("profile_pic"));
                    user.setCountry(userObj.getString("country"));
                    user.setIs_follow(entry.getString("is_follow"));
                    fragment.users.add(user);
                }
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
