/*
 * Parses an explore user reply, appends each wrapped user to the caller's list, notifies the
 * adapter, and sets the empty-state label from the result. The list is never cleared here, so
 * repeated replies, such as successive pages, keep adding to it. Views, list and adapter come from
 * the constructor and are not replaced.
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

public final class ExploreUsersResponseListener implements Response.Listener {
    public final UserLikesListAdapter adapter;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final List users;

    @Override
    public final void onResponse(Object response) {
        // ExploreUsersRequest is a StringRequest, so the body arriving through this raw Listener
        // is a String.
        String responseText = (String) response;
        ProgressBar progressBar2 = this.progressBar;
        // Hidden first so the spinner disappears even when the body is not valid
        // JSON.
        progressBar2.setVisibility(View.GONE);
        try {
            JSONObject jSONObject = new JSONObject(responseText);
            // With "return" false nothing changes beyond the hidden spinner; if the key is absent,
            // getBoolean throws and the catch runs.
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("data");
                // For an empty page the label depends on earlier replies: hidden if the list
                // already holds users, shown if it is still empty.
                if (jSONArray.length() != 0) {
                    TextView textView = this.emptyView;
                    textView.setVisibility(View.GONE);
                    int i = 0;
                    while (i < jSONArray.length()) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // Only entries carrying a non-null "user" object become beans. Example:
                        // entries [user, null, user] add two.
                        if (jSONObject2.has("user") && !jSONObject2.isNull("user")) {
                            JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            userBean.setId(jSONObject3.getString("id"));
                            userBean.setName(jSONObject3.getString("name"));
                            userBean.setProfile_pic(jSONObject3.getString("profile_pic"));
                            this.users.add(userBean);
                        }
                        i++;
                    }
                    this.adapter.notifyDataSetChanged();
                    // The label was hidden before parsing; it reappears if every entry was skipped
                    // and no earlier users exist.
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
            // Any missing key ends parsing here. Beans added before the failure remain and are shown.
            e.printStackTrace();
            this.adapter.notifyDataSetChanged();
            this.emptyView.setVisibility(this.users.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    public ExploreUsersResponseListener(ProgressBar progressBar2, TextView textView, List list, UserLikesListAdapter userLikesListAdapter) {
        this.progressBar = progressBar2;
        this.emptyView = textView;
        this.users = list;
        this.adapter = userLikesListAdapter;
    }
}
