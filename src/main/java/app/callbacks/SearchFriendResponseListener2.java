package app.callbacks;

import android.support.v4.media.DebugLogHelper;
import android.view.View;

import com.android.volley.Response;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.EditTripActivity;
import com.fenlazo.dralevio.Model.FriendBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Friend search results of the edit-trip screen: each friend of "data" is added to
 * friendSearchResults; an empty result shows the "no friend found" text.
 */
public final class SearchFriendResponseListener2 implements Response.Listener<String> {
    public final EditTripActivity activity;
    public final MaterialTextView noResultView;

    public SearchFriendResponseListener2(EditTripActivity activity, MaterialTextView noResultView) {
        this.activity = activity;
        this.noResultView = noResultView;
    }

    @Override
    public final void onResponse(String response) {
        DebugLogHelper.log("getSearchFriend: ", response, "EditTripActivity");
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                JSONArray friends = json.getJSONArray("data");
                if (friends.length() == 0) {
                    noResultView.setVisibility(View.VISIBLE);
                    return;
                }
                noResultView.setVisibility(View.GONE);
                for (int i = 0; i < friends.length(); i++) {
                    JSONObject friendJson = friends.getJSONObject(i);
                    FriendBean friend = new FriendBean();
                    friend.setId(friendJson.getString("id"));
                    friend.setName(friendJson.getString("name"));
                    friend.setProfile_pic(friendJson.getString("profile_pic"));
                    activity.friendSearchResults.add(friend);
                }
                activity.friendAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.friendAdapter.notifyDataSetChanged();
        }
    }
}
