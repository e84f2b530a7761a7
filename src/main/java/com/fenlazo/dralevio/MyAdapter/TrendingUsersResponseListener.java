/*
 * Parses a JSON string from a Volley request into user entries, appends them to the list passed
 * in, refreshes the adapter and switches an empty-state view. The list is only ever appended to,
 * so users already in it stay and decide whether the empty view shows.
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

public final class TrendingUsersResponseListener implements Response.Listener {

    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final List<UserBean> userList;
    public final UserLikesListAdapter userLikesListAdapter;

    public TrendingUsersResponseListener(ProgressBar progressBar, TextView emptyView, List<UserBean> userList,
                                         UserLikesListAdapter userLikesListAdapter) {
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.userList = userList;
        this.userLikesListAdapter = userLikesListAdapter;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast runs outside the try, so a non-String response throws ClassCastException
        // instead of reaching the catch.
        String response1 = (String) response;
        // The progress bar is hidden before parsing, so it also disappears when parsing fails or
        // the flag is false.
        progressBar.setVisibility(View.GONE);

        try {
            JSONObject jsonObject = new JSONObject(response1);
            // When "return" is false, nothing else changes and the empty view keeps its current
            // state.
            if (jsonObject.getBoolean("return")) {
                JSONArray usersArray = jsonObject.getJSONObject("data").getJSONArray("data");
                if (usersArray.length() != 0) {
                    emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < usersArray.length(); i++) {
                        JSONObject userObject = usersArray.getJSONObject(i);
                        // Entries whose "user" is missing or null are skipped; three entries with
                        // one null user add two beans.
                        if (userObject.has("user") && !userObject.isNull("user")) {
                            JSONObject userDetails = userObject.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            // A missing id, name or profile_pic throws JSONException and jumps to
                            // the catch, keeping users added so far.
                            userBean.setId(userDetails.getString("id"));
                            userBean.setName(userDetails.getString("name"));
                            userBean.setProfile_pic(userDetails.getString("profile_pic"));
                            userList.add(userBean);
                        }
                    }

                    userLikesListAdapter.notifyDataSetChanged();
                    // If every entry was skipped and the list started empty, the empty view is
                    // shown.
                    if (userList.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // An empty array leaves the list unchanged, so users loaded earlier decide the
                    // view.
                    if (userList.size() != 0) {
                        emptyView.setVisibility(View.GONE);
                    }
                    else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The adapter is refreshed here too, so users added before the failure still appear.
            userLikesListAdapter.notifyDataSetChanged();
            emptyView.setVisibility(userList.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
