/*
 * Turns one page of the been-there user list into UserBean rows appended to the sheet's shared
 * list, then refreshes the adapter. It hides the progress bar first, so the sheet's scroll
 * listener may ask for another page even when parsing fails.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.UserBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserListResponseListener implements Response.Listener {
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final List users;
    public final UserLikesListAdapter adapter;

    public UserListResponseListener(ProgressBar progressBar, TextView emptyText, List users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.users = users;
        this.adapter = adapter;
    }
    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        this.progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A false "return" flag adds nothing and leaves the empty-state text as it was.
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                if (jsonArray.length() != 0) {
                    this.emptyText.setVisibility(View.GONE);
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                        UserBean user = new UserBean();
                        user.setId(jsonObject3.getString("id"));
                        user.setName(jsonObject3.getString("name"));
                        user.setProfile_pic(jsonObject3.getString("profile_pic"));
                        this.users.add(user);
                    }
                    this.adapter.notifyDataSetChanged();
                }
                else {
                    // An empty page after earlier pages keeps the list showing, while an empty
                    // first page shows the empty-state text.
                    if (!this.users.isEmpty()) {
                        this.emptyText.setVisibility(View.GONE);
                    } else {
                        this.emptyText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception ex) {
            // On malformed JSON, any users parsed before the error are still shown by this
            // refresh.
            ex.printStackTrace();
            this.adapter.notifyDataSetChanged();
        }
    }
}
