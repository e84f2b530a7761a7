package com.fenlazo.dralevio.Activity;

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
 * Appends one page of been-there users to a shared list. It expects "return" to be true and the
 * entries to be under data.data. Each entry needs "id", "name" and "profile_pic". A missing key
 * throws JSONException, which is logged; entries added before it stay in the list, and the adapter
 * is notified of them.
 */
public final class BeenThereUsersResponseListener implements Response.Listener {
    private final ProgressBar progressBar;
    private final TextView noDataView;
    private final List users;
    private final UserLikesListAdapter adapter;

    public BeenThereUsersResponseListener(ProgressBar progressBar, TextView noDataView, List users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.noDataView = noDataView;
        this.users = users;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object response) {
        // The progress bar is hidden before parsing, so a response that cannot be parsed still
        // removes it.
        String response1 = (String) response;
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject1 = new JSONObject(response1);
            if (jsonObject1.getBoolean("return")) {
                JSONArray jsonArray = jsonObject1.getJSONObject("data").getJSONArray("data");
                if (jsonArray.length() != 0) {
                    noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        UserBean userBean = new UserBean();
                        userBean.setId(object.getString("id"));
                        userBean.setName(object.getString("name"));
                        userBean.setProfile_pic(object.getString("profile_pic"));
                        users.add(userBean);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page shows the no-data view only when no earlier page added any
                    // users.
                    if (users.size() != 0) {
                        noDataView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }
    }
}
