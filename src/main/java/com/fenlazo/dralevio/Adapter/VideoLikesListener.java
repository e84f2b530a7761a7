/*
 * Parses one likes page fetched by VideoLikesRequest for VideoViewHolder.loadLikes and appends a
 * UserBean per liking user to the list behind a UserLikesListAdapter. The progress bar is hidden
 * before any parsing. Wherever this code sets the empty-text view, the view is visible exactly
 * when the shared list is still empty, counting users from earlier pages. A response with "return"
 * false leaves the list, adapter and empty text unchanged.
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

public final class VideoLikesListener implements Response.Listener {
        public final ProgressBar progressBar;
        public final TextView emptyText;
        public final List list;
        public final UserLikesListAdapter adapter;

        public VideoLikesListener(ProgressBar progressBar, TextView emptyText, List list, UserLikesListAdapter adapter) {
            this.progressBar = progressBar;
            this.emptyText = emptyText;
            this.list = list;
            this.adapter = adapter;
        }

        @Override
        public final void onResponse(Object response) {
            // StringRequest delivers the body as a String, which makes this cast hold for
            // VideoLikesRequest.
            String response1 = (String) response;
            progressBar.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(response1);
                boolean returnVal = jsonObject.getBoolean("return");
                if (returnVal) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray dataArray = data.getJSONArray("data");
                    if (dataArray.length() != 0) {
                        emptyText.setVisibility(View.GONE);
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject1 = dataArray.getJSONObject(i);
                            // Entries without a "user" key, or with a JSON null there, are
                            // skipped, so a page of 3 entries with one null user adds 2 beans.
                            if (jsonObject1.has("user") && !jsonObject1.isNull("user")) {
                                JSONObject userJson = jsonObject1.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                // getString throws on a missing id, name or profile_pic, which
                                // ends the loop and leads to the catch block.
                                userBean.setId(userJson.getString("id"));
                                userBean.setName(userJson.getString("name"));
                                userBean.setProfile_pic(userJson.getString("profile_pic"));
                                list.add(userBean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The text was hidden before the loop and reappears only if every entry
                        // lacked a user and the list was already empty.
                        if (list.size() == 0) {
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An empty page adds nothing, so with 4 users from earlier pages the text
                        // stays hidden.
                        if (list.size() != 0) {
                            emptyText.setVisibility(View.GONE);
                        } else {
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse error is only logged. Users added before the failing entry stay in
                // list, and the adapter is notified of them.
                e.printStackTrace();
                adapter.notifyDataSetChanged();
                emptyText.setVisibility(list.size() != 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
