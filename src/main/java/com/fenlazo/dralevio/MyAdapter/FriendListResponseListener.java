/*
 * Volley success callback that parses a JSON page of users and adds them to a list shared with a
 * UserLikesListAdapter. It hides the spinner first and acts only when "return" is true, turning
 * each entry of data.data into a UserBean from its id, name and profile_pic. The shared list is
 * never cleared, so pages build up across calls.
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

public final class FriendListResponseListener implements Response.Listener {
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final List users;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object response) {
        // The listener is a raw Response.Listener, so the String from the StringRequest arrives as
        // Object and is cast back here.
        String responseText = (String) response;
        this.progressBar.setVisibility(View.GONE);
        try {
            JSONObject jSONObject = new JSONObject(responseText);
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("data");
                if (jSONArray.length() != 0) {
                    this.emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject item = jSONArray.getJSONObject(i);
                        // Entries are not checked; one missing id, name or profile_pic throws,
                        // leaving earlier users added; the catch notifies the adapter of them.
                        UserBean userBean = new UserBean();
                        userBean.setId(item.getString("id"));
                        userBean.setName(item.getString("name"));
                        userBean.setProfile_pic(item.getString("profile_pic"));
                        this.users.add(userBean);
                    }
                    this.adapter.notifyDataSetChanged();
                } else if (this.users.size() != 0) {
                    this.emptyView.setVisibility(View.GONE);
                } else {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.adapter.notifyDataSetChanged();
        }

    }

    public FriendListResponseListener(ProgressBar progressBar, TextView textView, List list, UserLikesListAdapter userLikesListAdapter) {
        this.progressBar = progressBar;
        this.emptyView = textView;
        this.users = list;
        this.adapter = userLikesListAdapter;
    }
}
