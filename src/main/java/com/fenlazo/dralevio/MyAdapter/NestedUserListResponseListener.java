/*
 * Volley success callback that reads a JSON page in which each data.data entry wraps a user
 * object, turns every present user into a UserBean and adds it to a list shared with a
 * UserLikesListAdapter. The spinner is hidden first, and nothing else happens unless "return" is
 * true. Because the list is never cleared, pages build up across calls, and the empty view shows
 * only while the shared list holds no users.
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

public final class NestedUserListResponseListener implements Response.Listener {
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final List users;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object response) {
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
                        // Entries whose user key is absent or JSON null are skipped instead of
                        // failing; for example, three entries with the second user null add two
                        // beans.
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
                    // Checked after the loop because a non-empty page can hold only skipped
                    // entries and add nothing, which would otherwise leave the empty view hidden
                    // over an empty list.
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

    public NestedUserListResponseListener(ProgressBar progressBar, TextView textView, List list, UserLikesListAdapter userLikesListAdapter) {
        this.progressBar = progressBar;
        this.emptyView = textView;
        this.users = list;
        this.adapter = userLikesListAdapter;
    }
}
