/*
 * Parses one page of trip likes from a JSON string and appends a UserBean for each liking user to
 * a list shared with the sheet's adapter, so pages build up across calls instead of replacing each
 * other. The progress bar is hidden first, on every outcome, because its visibility is what the
 * sheet's scroll listener checks before asking for the next page.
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

public final class TripLikesResponseListener2 implements Response.Listener {
    public final ProgressBar progressBar;
    public final TextView noDataView;
    public final List users;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object response) {
        String responses = (String) response;
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(responses);
            // When "return" is false nothing else runs, so the list, the adapter and the no-data
            // text all stay as they were.
            if (jsonObject.getBoolean("return")) {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray dataArray = data.getJSONArray("data");
                if (dataArray.length() != 0) {
                    noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < dataArray.length(); i++) {

                        JSONObject userObject = dataArray.getJSONObject(i);
                        // Entries whose "user" key is missing or JSON null are skipped, so a page
                        // made only of such entries adds nothing.
                        if (userObject.has("user") && !userObject.isNull("user")) {
                            userObject = userObject.getJSONObject("user");
                            UserBean rowItem = new UserBean();
                            rowItem.setId(userObject.getString("id"));
                            rowItem.setName(userObject.getString("name"));
                            rowItem.setProfile_pic(userObject.getString("profile_pic"));
                            users.add(rowItem);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Checked after the loop because the page was not empty but may still have
                    // added no rows, for example when every entry lacked a user.
                    if (users.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty page after earlier pages means there is nothing more to load, so
                    // rows already shown keep the no-data text hidden.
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
            noDataView.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    public TripLikesResponseListener2(ProgressBar progressBar, TextView noDataView, List users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.noDataView = noDataView;
        this.users = users;
        this.adapter = adapter;
    }
}
