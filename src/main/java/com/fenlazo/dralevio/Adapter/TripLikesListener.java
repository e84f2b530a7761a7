/*
 * Handles one page of a trip-likes reply. It hides the progress bar, appends each liked user to
 * the shared list, refreshes UserLikesListAdapter and toggles the empty-state text. The list
 * belongs to the likes sheet and keeps growing across pages, so the empty text follows the total
 * count, not just this page.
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

public final class TripLikesListener implements Response.Listener {
    public final ProgressBar progressBar;
    public final TextView noDataView;
    public final List users;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        // The bar is hidden before parsing, so the sheet's scroll listener can request again even
        // if this reply turns out to be unusable.
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A false return flag changes nothing else: no users are added, the adapter is not
            // refreshed and the empty text stays as it was.
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("data");
                if (jSONArray.length() != 0) {
                    noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // Entries with no user key, or with a null user, are skipped, so the list
                        // may grow by fewer items than the array holds.
                        if (jSONObject2.has("user")) {
                            if (!jSONObject2.isNull("user")) {
                                JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(jSONObject3.getString("id"));
                                userBean.setName(jSONObject3.getString("name"));
                                userBean.setProfile_pic(jSONObject3.getString("profile_pic"));
                                this.users.add(userBean);
                            }
                        }
                    }
                    this.adapter.notifyDataSetChanged();
                    // Every entry on this page may have been skipped, and the text then shows only
                    // if earlier pages added no one either.
                    if (this.users.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                } else if (this.users.size() != 0) {
                    noDataView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing key, keeps the users already appended and still
            // refreshes, so those partial entries appear.
            e.printStackTrace();
            this.adapter.notifyDataSetChanged();
            noDataView.setVisibility(this.users.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    public TripLikesListener(ProgressBar progressBar, TextView noDataView, List users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.noDataView = noDataView;
        this.users = users;
        this.adapter = adapter;
    }
}
