/*
 * Parses a Volley string response as JSON, appends one UserBean per entry holding a non-null
 * "user" object to the caller's list, then refreshes the adapter. The empty view is shown only
 * when that shared list ends up empty. The list is never cleared here, so users from earlier
 * responses stay in it.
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

/**
 * Fills the user list from a response listing users and toggles the empty view.
 */
public final class FriendUsersResponseListener implements Response.Listener {

    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final List users;
    public final UserLikesListAdapter adapter;

    public FriendUsersResponseListener(ProgressBar progressBar, TextView emptyView, List users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.users = users;
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        // Hidden before parsing, so the spinner also goes away when the JSON is malformed.
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(response1);
            // When "return" is false nothing else runs: the adapter is not notified and the empty
            // view keeps its current state.
            if (jsonObject.getBoolean("return")) {
                JSONArray data = jsonObject.getJSONObject("data").getJSONArray("data");
                if (data.length() != 0) {
                    emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        // Entries without a "user" key or with a null user are skipped, so three
                        // entries with one null user add two users.
                        if (object.has("user") && !object.isNull("user")) {
                            JSONObject prfObj = object.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            userBean.setId(prfObj.getString("id"));
                            userBean.setName(prfObj.getString("name"));
                            userBean.setProfile_pic(prfObj.getString("profile_pic"));
                            users.add(userBean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Every entry may have been skipped, so emptiness is judged from the list
                    // rather than from the array length.
                    if (users.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty page can still follow earlier pages, so the list decides whether
                    // the empty view shows.
                    if (users.size() != 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Users added before the failing entry remain in the list, so the adapter is still
            // refreshed and the empty view follows the list size.
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
