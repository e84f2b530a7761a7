/*
 * Handles the friend search reply for the mention autocomplete view. When the JSON body's return
 * flag is true and its data array is non-empty, friendList is cleared and refilled with FriendBean
 * entries built from each item's id, name and profile_pic. The adapter is re-set and refreshed
 * only while the view's text still contains an @.
 */
package app.dralevio.volley;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.FriendBean;
import com.fenlazo.dralevio.Utils.PostDesMultiAutoCompleteTexView;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendSearchResponseListener implements Response.Listener<String> {
    public final PostDesMultiAutoCompleteTexView view;

    public FriendSearchResponseListener(PostDesMultiAutoCompleteTexView postDesMultiAutoCompleteTexView) {
        this.view = postDesMultiAutoCompleteTexView;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.getBoolean("return")) {
                JSONArray dataArray = responseObject.getJSONArray("data");
                // An empty array leaves the earlier suggestions in friendList untouched, since
                // clear only runs when there are results.
                if (dataArray.length() != 0) {
                    this.view.friendList.clear();
                    for (int i = 0; i < dataArray.length(); i++) {
                        FriendBean friendBean = new FriendBean();
                        JSONObject friendObject = dataArray.getJSONObject(i);
                        friendBean.setId(friendObject.getString("id"));
                        friendBean.setName(friendObject.getString("name"));
                        friendBean.setProfile_pic(friendObject.getString("profile_pic"));
                        this.view.friendList.add(friendBean);
                    }
                    if (this.view.getText().toString().contains("@")) {
                        PostDesMultiAutoCompleteTexView postDesMultiAutoCompleteTexView = this.view;
                        // The same adapter is set on the view again before being notified of the
                        // new list contents.
                        postDesMultiAutoCompleteTexView.setAdapter(postDesMultiAutoCompleteTexView.adapter);
                        this.view.adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            // Any parse failure lands here, including a key missing partway through the array,
            // after which friendList holds only the items read before it; the adapter is still
            // told to refresh.
            e.printStackTrace();
            this.view.adapter.notifyDataSetChanged();
        }
    }
}
