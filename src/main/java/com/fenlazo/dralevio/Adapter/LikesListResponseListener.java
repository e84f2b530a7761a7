/*
 * Parses one page of trip likes and appends each liker, as a UserBean, to the list that
 * UserLikesListAdapter was built with, then refreshes that adapter. The progress bar is hidden
 * before parsing starts, so the paging guard in TripsFeedAdapter opens again whether or not
 * parsing succeeds. The no-data text follows the whole gathered list, not just this page.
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

 public final class LikesListResponseListener implements Response.Listener {
    private final ProgressBar progressBar;
    private final TextView noDataText;
    private final List users;
    private final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        progressBar.setVisibility(View.GONE);

        try {
            JSONObject jsonObj = new JSONObject(json);
            // When return is false, nothing is added and the no-data text keeps whatever state it
            // had.
            boolean result = jsonObj.getBoolean("return");

            if (result) {
                JSONObject listObject = jsonObj.getJSONObject("data");
                JSONArray likesListobj = listObject.getJSONArray("data");

                if (likesListobj.length() != 0) {
                    noDataText.setVisibility(View.GONE);

                    for (int i = 0; i < likesListobj.length(); i++) {
                        JSONObject dataobj = likesListobj.getJSONObject(i);

                        // Entries with no user key or a JSON null user are skipped, so a page can
                        // add fewer beans than its array holds.
                        if (dataobj.has("user") && !dataobj.isNull("user")) {
                            JSONObject user = dataobj.getJSONObject("user");
                            UserBean bean = new UserBean();

                            bean.setId(user.getString("id"));
                            bean.setName(user.getString("name"));
                            bean.setProfile_pic(user.getString("profile_pic"));

                            users.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Checked after the loop because every entry on a non-empty page may have been
                    // skipped.
                    if (users.size() == 0) {
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty page shows the text only when no earlier page added anyone.
                    if (users.size() != 0) {
                        noDataText.setVisibility(View.GONE);
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any parse failure, including a missing id, name or profile_pic, the beans added
            // before the bad entry stay and are shown.
            adapter.notifyDataSetChanged();
            noDataText.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    public LikesListResponseListener(ProgressBar progressBar, TextView noDataText, List<UserBean> users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.noDataText = noDataText;
        this.users = users;
        this.adapter = adapter;
    }
}
