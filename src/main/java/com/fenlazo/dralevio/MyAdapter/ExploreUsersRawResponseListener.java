/*
 * Parses an explore reply whose entries are flat user objects, appends one bean per entry to the
 * caller's list and notifies the adapter. The list is only ever added to, so successive replies
 * accumulate.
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

public final class ExploreUsersRawResponseListener implements Response.Listener {
    public final UserLikesListAdapter adapter;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final List users;

    @Override
    public final void onResponse(Object response) {
        // ExploreUsersRawRequest is a StringRequest, so the delivered body is a String.
        String responseText = (String) response;
        ProgressBar progressBar2 = this.progressBar;
        // Hidden first so the spinner goes away even if parsing fails.
        progressBar2.setVisibility(View.GONE);
        try {
            JSONObject jSONObject = new JSONObject(responseText);
            // A false "return" leaves everything untouched; a missing key throws into the catch.
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("data");
                // With an empty array the label reflects the list: hidden if earlier replies added
                // users, shown if it is still empty.
                if (jSONArray.length() != 0) {
                    TextView textView = this.emptyView;
                    textView.setVisibility(View.GONE);
                    int i = 0;
                    while (i < jSONArray.length()) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // Each entry is itself the user, with no "user" wrapper and no skip, so an
                        // entry lacking "id", "name" or "profile_pic" throws and ends the loop.
                        UserBean userBean = new UserBean();
                        userBean.setId(jSONObject2.getString("id"));
                        userBean.setName(jSONObject2.getString("name"));
                        userBean.setProfile_pic(jSONObject2.getString("profile_pic"));
                        this.users.add(userBean);
                        i++;
                    }
                    // No empty check follows, because a non-empty array either adds at least one
                    // bean or throws first.
                    this.adapter.notifyDataSetChanged();
                } else if (this.users.size() != 0) {
                    this.emptyView.setVisibility(View.GONE);
                } else {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Beans added before a failure stay in the list and are shown.
            e.printStackTrace();
            // This catch only notifies the adapter; the empty label keeps whatever visibility it
            // had.
            this.adapter.notifyDataSetChanged();
        }
    }

    public ExploreUsersRawResponseListener(ProgressBar progressBar2, TextView textView, List list, UserLikesListAdapter userLikesListAdapter) {
        this.progressBar = progressBar2;
        this.emptyView = textView;
        this.users = list;
        this.adapter = userLikesListAdapter;
    }
}
