/*
 * Parses one page of likes and appends its users to a shared list shown by the given adapter,
 * toggling an empty-state text view. The progress bar is hidden first, so it goes away whatever
 * the outcome. The list is never cleared here, so successive pages build up one list.
 */
package com.fenlazo.dralevio.Hangout;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExperienceLikesResponseListener implements Response.Listener<String> {

    public final ProgressBar progressBar;
    public final TextView log;
    public final List<UserBean> users;
    public final UserLikesListAdapter adapter;


    public ExperienceLikesResponseListener(ProgressBar progressBar, TextView log, List<UserBean> users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.log = log;
        this.users = users;
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(String response) {
        progressBar.setVisibility(View.GONE);

        try {
            JSONObject jsonObject = new JSONObject(response);

            // A false "return" flag ends handling here, leaving the list and the log view as they
            // were.
            if (jsonObject.getBoolean("return")) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");

                JSONArray jsonArray = jsonObjectData.getJSONArray("data");

                if (jsonArray.length() != 0) {
                    log.setVisibility(View.GONE);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject data = jsonArray.getJSONObject(i);
                        // Entries whose "user" key is missing or JSON null are skipped rather than
                        // failing the whole page.
                        if(data.has("user") && !data.isNull("user")){
                        JSONObject userData = data.getJSONObject("user");

                        UserBean user = new  UserBean();

                        user.setId(userData.getString("id"));
                        user.setName(userData.getString("name"));
                        user.setProfile_pic(userData.getString("profile_pic"));

                        users.add(user);
                    }}

                    adapter.notifyDataSetChanged();
                    // Still empty here only if no entry had a user and nothing was loaded before,
                    // such as a first page where every entry lacks "user".
                    if (users.size() == 0) {
                        log.setVisibility(View.VISIBLE);
                    }

                } else {
                    // An empty page keeps the log hidden when earlier pages filled the list, such
                    // as page 2 coming back empty after page 1 added users.
                    if (users.size() != 0) {
                        log.setVisibility(View.GONE);

                    } else {
                        log.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Users added before the failing element stay in the list, so the adapter is refreshed
            // here as well, and the log follows the same empty-list rule.
            adapter.notifyDataSetChanged();
            log.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
