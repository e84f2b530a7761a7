package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.NewHangoutActivity;
import com.fenlazo.dralevio.Model.FriendBean;
import com.google.android.material.textview.MaterialTextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the friend search results of NewHangoutActivity, ticking friends already added to the
 * hangout; an empty answer shows the "no friend found" view and keeps the earlier results.
 */
public final class NewHangoutFriendsResponseListener implements Response.Listener<String> {
    public final NewHangoutActivity activity;
    public final MaterialTextView noFriendFound;

    public NewHangoutFriendsResponseListener(NewHangoutActivity activity, MaterialTextView noFriendFound) {
        this.activity = activity;
        this.noFriendFound = noFriendFound;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (!object.getBoolean("return")) return;
            JSONArray friends = object.getJSONArray("data");
            if (friends.length() == 0) {
                noFriendFound.setVisibility(View.VISIBLE);
                return;
            }
            noFriendFound.setVisibility(View.GONE);
            activity.searchResultList.clear();
            for (int i = 0; i < friends.length(); i++) {
                JSONObject friend = friends.getJSONObject(i);
                FriendBean friendBean = new FriendBean();
                boolean added = false;
                for (FriendBean bean : activity.friendBeanAddedList) {
                    if (bean.getId().equalsIgnoreCase(friend.getString("id"))) added = true;
                }
                friendBean.setCheck(added);
                friendBean.setId(friend.getString("id"));
                friendBean.setName(friend.getString("name"));
                friendBean.setProfile_pic(friend.getString("profile_pic"));
                activity.searchResultList.add(friendBean);
            }
            activity.friendSearchAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            activity.friendSearchAdapter.notifyDataSetChanged();
        }
    }
}
