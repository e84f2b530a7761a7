/*
 * Parses a Volley string response whose data.data array holds wrappers with a nested user object,
 * and adds a UserBean for each usable wrapper to a caller-owned list shown by a
 * UserLikesListAdapter. Processing goes only past the spinner reset when "return" is true. The
 * list is only added to, so repeated calls page through results, and the empty view tracks whether
 * the list as a whole is empty rather than the current page.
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

public final class NestedUserListResponseListener2 implements Response.Listener {
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final List users;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object response) {
        // A raw Listener receives Object; the StringRequest that uses it delivers a String, so
        // this cast holds.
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
                        // has and isNull together skip wrappers with no user or a JSON null user,
                        // so such entries add nothing instead of throwing.
                        if (item.has("user") && !item.isNull("user")) {
                            JSONObject userJson = item.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            userBean.setId(userJson.getString("id"));
                            userBean.setName(userJson.getString("name"));
                            userBean.setProfile_pic(userJson.getString("profile_pic"));
                            this.users.add(userBean);
                        }
                    }
                    this.adapter.notifyDataSetChanged();
                    // Example: 2 wrappers, both with null users, on a first load add nothing and
                    // reach here with size 0, so the empty view reappears after being hidden.
                    if (this.users.size() == 0) {
                        this.emptyView.setVisibility(View.VISIBLE);
                    }
                } else if (this.users.size() != 0) {
                    this.emptyView.setVisibility(View.GONE);
                } else {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.adapter.notifyDataSetChanged();
            this.emptyView.setVisibility(this.users.size() != 0 ? View.GONE : View.VISIBLE);
        }

    }

    public NestedUserListResponseListener2(ProgressBar progressBar, TextView textView, List list, UserLikesListAdapter userLikesListAdapter) {
        this.progressBar = progressBar;
        this.emptyView = textView;
        this.users = list;
        this.adapter = userLikesListAdapter;
    }
}
