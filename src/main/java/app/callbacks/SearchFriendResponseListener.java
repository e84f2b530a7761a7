/*
 * Turns a friend-search response into FriendBean entries in CopyTripActivity's searchedFriends
 * list, using a caller-supplied text view as the empty-result notice. A false "return" flag
 * changes nothing, not even the adapter. Each friend needs string "id", "name" and "profile_pic"
 * fields.
 */
package app.callbacks;

import android.support.v4.media.DebugLogHelper;
import android.view.View;

import com.android.volley.Response;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.CopyTripActivity;
import com.fenlazo.dralevio.Model.FriendBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchFriendResponseListener implements Response.Listener {
    public final CopyTripActivity activity;
    public final MaterialTextView textView;

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        DebugLogHelper.log("getSearchFriend: ", body, "CopyTripActivity");
        try {
            JSONObject json = new JSONObject(body);
            // A missing "return" key throws and is handled by the catch below.
            if (json.getBoolean("return")) {
                JSONArray friends = json.getJSONArray("data");
                // An empty result shows the text view and leaves the adapter untouched.
                if (friends.length() == 0) {
                    this.textView.setVisibility(View.VISIBLE);
                    return;
                }

                // Results are appended to searchedFriends, not swapped in. A parse
                // error keeps entries added so far, and the catch refreshes the adapter.
                this.textView.setVisibility(View.GONE);

                for (int index = 0; index < friends.length(); ++index) {
                    FriendBean friend = new FriendBean();
                    JSONObject friendJson = friends.getJSONObject(index);
                    friend.setId(friendJson.getString("id"));
                    friend.setName(friendJson.getString("name"));
                    friend.setProfile_pic(friendJson.getString("profile_pic"));
                    this.activity.searchedFriends.add(friend);
                }

                // The adapter is refreshed once, after all friends are added, rather than once per
                // row.
                this.activity.friendAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // The catch also runs for a malformed body, so the adapter is refreshed even when
            // nothing was added.
            e.printStackTrace();
            this.activity.friendAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The text view is supplied by the caller rather than read from the activity.
     */
    public SearchFriendResponseListener(CopyTripActivity activity, MaterialTextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
}
