/*
 * Turns a JSON string reply into UserBean entries, appends them to a list shared with a
 * UserLikesListAdapter, and toggles a progress bar and an empty-state view. The reply must be an
 * object with a true "return" flag and a "data" object holding a "data" array of flat user
 * objects, each with "id", "name" and "profile_pic".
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

public final class FlatUserListResponseListener implements Response.Listener {
    public final UserLikesListAdapter adapter;
    public final TextView emptyView;
    public final ProgressBar progressBar;
    public final List users;

    @Override
    public final void onResponse(Object response) {
        String responseText = (String) response;
        // Hidden before parsing, so it goes away whatever the outcome, including a failed parse or
        // a false "return" flag.
        this.progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(responseText);

            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                if (jsonArray.length() != 0) {
                    this.emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjUser = jsonArray.getJSONObject(i);
                        UserBean user = new UserBean();
                        user.setId(jsonObjUser.getString("id"));
                        user.setName(jsonObjUser.getString("name"));
                        user.setProfile_pic(jsonObjUser.getString("profile_pic"));
                        // Appended without clearing, so repeated replies build up in the shared
                        // list.
                        this.users.add(user);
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
            // Entries parsed before a missing key stay in the list and are shown here. For
            // example, with three users where the second lacks "name", one bean is added and then
            // displayed.
            this.adapter.notifyDataSetChanged();
        }
    }


    public FlatUserListResponseListener(ProgressBar progressBar, TextView emptyView, List list, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.users = list;
        this.adapter = adapter;
    }
}
