/*
 * Parses one page of a video memory's likes, appends each liking user to the caller's list, then
 * refreshes the likes adapter and the empty-state text. The progress bar is hidden first, whatever
 * the outcome. Pages accumulate because the list is only appended to; resetting it is up to the
 * caller.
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

public final class VideoLikesResponseListener implements Response.Listener<String> {
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final List users;
    public final UserLikesListAdapter likesAdapter;

    public VideoLikesResponseListener(ProgressBar progressBar, TextView textView, List list, UserLikesListAdapter userLikesListAdapter) {
        this.progressBar = progressBar;
        this.emptyText = textView;
        this.users = list;
        this.likesAdapter = userLikesListAdapter;
    }

    @Override
// com.android.volley.Response.Listener
    public final void onResponse(String response) {
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject jSONObject = new JSONObject(response);
            // When "return" is false, only the loader changes: the adapter is not notified and the
            // empty text keeps its current visibility.
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("data");
                // An empty page leaves the list untouched. For example, if page 2 is empty while
                // 10 users are loaded, the empty text stays hidden.
                if (jSONArray.length() != 0) {
                    emptyText.setVisibility(View.GONE);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // Entries whose "user" is missing or null are skipped, so a page of 5
                        // entries with 1 null user adds 4.
                        if (jSONObject2.has("user") && !jSONObject2.isNull("user")) {
                            JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            userBean.setId(jSONObject3.getString("id"));
                            userBean.setName(jSONObject3.getString("name"));
                            userBean.setProfile_pic(jSONObject3.getString("profile_pic"));
                            users.add(userBean);
                        }
                    }
                    likesAdapter.notifyDataSetChanged();
                    if (users.size() == 0) {
                        emptyText.setVisibility(View.VISIBLE);
                    }
                } else if (users.size() != 0) {
                    emptyText.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any parse error or missing key ends up here. Users added earlier from this response
            // stay in the list, and the empty text follows the list's current size.
            e.printStackTrace();
            likesAdapter.notifyDataSetChanged();
            emptyText.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
