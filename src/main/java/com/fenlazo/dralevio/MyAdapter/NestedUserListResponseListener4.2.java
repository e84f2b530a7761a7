/*
 * Parses a JSON string reply into UserBean entries, appends them to a list shared with a
 * UserLikesListAdapter, and toggles a progress bar and an empty-state view. It expects a true
 * "return" flag and a "data" object holding a "data" array. Each entry in that array wraps a
 * "user" object with "id", "name" and "profile_pic".
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NestedUserListResponseListener4 implements Response.Listener {
    public final UserLikesListAdapter adapter;
    public final TextView emptyView;
    public final ProgressBar progressBar;
    public final List users;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Hidden first, so it disappears even when parsing fails or "return" is false.
        this.progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                if (jsonArray.length() != 0) {
                    this.emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjUser = jsonArray.getJSONObject(i);
                        // Entries without a usable user are skipped. For example,
                        // [{"user":{...}},{"user":null}] adds one bean, and the empty view stays
                        // hidden because the array length is nonzero.
                        if (jsonObjUser.has("user") && !jsonObjUser.isNull("user")) {
                            JSONObject userObject = jsonObjUser.getJSONObject("user");
                            UserBean user = new UserBean();
                            user.setId(userObject.getString("id"));
                            user.setName(userObject.getString("name"));
                            user.setProfile_pic(userObject.getString("profile_pic"));
                            this.users.add(user);
                        }
                    }
                    this.adapter.notifyDataSetChanged();
                } else if (this.users.size() != 0) {
                    this.emptyView.setVisibility(View.GONE);
                } else {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // The adapter is not notified here, so beans added before a missing key appear only
            // after a later refresh.
            e.printStackTrace();
        }
    }

    public NestedUserListResponseListener4(ProgressBar progressBar, TextView emptyView, List list, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.users = list;
        this.adapter = adapter;
    }
}
