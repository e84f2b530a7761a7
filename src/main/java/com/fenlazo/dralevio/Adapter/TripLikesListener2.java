package com.fenlazo.dralevio.Adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.UserBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley listener for one page of trip likes. It appends the page's users to the shared list and
 * switches the empty view.
 */
public final class TripLikesListener2 implements Response.Listener {
    public TripLikesListener2(ProgressBar progressBar, TextView emptyView, List users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.users = users;
        this.adapter = adapter;
    }


    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final List users;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        // The spinner is hidden before parsing starts, even if parsing later
        // fails.
        this.progressBar.setVisibility(View.GONE);


        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean bl = jsonObject.getBoolean("return");

            // A false "return" flag leaves both the list and the empty view unchanged.
            if (bl) {
                JSONArray jArray = jsonObject.getJSONObject("data").getJSONArray("data");

                if (jArray.length() != 0) {

                    this.emptyView.setVisibility(View.GONE);

                    // Entries without a "user" key, or with a null user, are skipped. A missing
                    // id, name or profile_pic throws. The exception stops the loop, keeps users
                    // already added, and the catch notifies the adapter.
                    for (int n = 0; n < jArray.length(); ++n) {
                        JSONObject jObject = jArray.getJSONObject(n);
                        if (jObject.has("user")) {
                            if (!jObject.isNull("user")) {
                                JSONObject jsonUser = jObject.getJSONObject("user");
                                UserBean user = new UserBean();
                                user.setId(jsonUser.getString("id"));
                                user.setName(jsonUser.getString("name"));
                                user.setProfile_pic(jsonUser.getString("profile_pic"));
                                this.users.add(user);
                            }
                        }
                    }
                    this.adapter.notifyDataSetChanged();
                    if (users.size() == 0) {
                        this.emptyView.setVisibility(View.VISIBLE);
                    }
                } else if (users.size() != 0) {
                    this.emptyView.setVisibility(View.GONE);
                } else {
                    // The empty view is shown only when the first result is empty.
                    this.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.adapter.notifyDataSetChanged();
            this.emptyView.setVisibility(users.size() != 0 ? 8 : 0);
        }
    }
}
