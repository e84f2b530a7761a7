/*
 * Parses the JSON body returned for one page of an audio memory's likes and appends one UserBean
 * per like to a list the caller shares with a UserLikesListAdapter. The progress bar is hidden
 * first, so it goes away even when parsing fails. Afterwards the adapter is refreshed and the
 * empty-likes label is shown only while the shared list is still empty. The caller owns the list,
 * so successive pages add to the rows already loaded.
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

public final class AudioLikesResponseListener3 implements Response.Listener {
    public AudioLikesResponseListener3(ProgressBar progressBar, TextView emptyLikesTextView, List users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.emptyLikesTextView = emptyLikesTextView;
        this.users = users;
        this.adapter = adapter;
    }

    public final ProgressBar progressBar;
    public final TextView emptyLikesTextView;
    public final List users;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object response) {
        // The cast is outside the try, so a response that is not a String throws
        // ClassCastException here instead of reaching the catch.
        String remember = (String) response;
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject result = new JSONObject(remember);
            boolean isSuccess = result.getBoolean("return");
            // When "return" is false, nothing else happens: no rows are added, the adapter is not
            // refreshed and the label keeps its state.
            if (isSuccess) {
                JSONObject dataObject = result.getJSONObject("data");
                JSONArray jsonArray = dataObject.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    emptyLikesTextView.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject memory_likes = jsonArray.getJSONObject(i);
                        // Entries whose "user" is absent or JSON null are skipped; a user object
                        // with no id, name or profile_pic key makes getString throw and jumps to
                        // the catch.
                        if (memory_likes.has("user") && !memory_likes.isNull("user")) {
                            JSONObject user = memory_likes.getJSONObject("user");
                            UserBean sample = new UserBean();
                            sample.setId(user.getString("id"));
                            sample.setName(user.getString("name"));
                            sample.setProfile_pic(user.getString("profile_pic"));
                            users.add(sample);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // For example, a first page of three entries whose users are all null leaves
                    // the list empty, so the label is shown again.
                    if (users.size() == 0) {
                        emptyLikesTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty page leaves the label hidden if earlier pages already filled the
                    // list.
                    if (users.size() != 0) {
                        emptyLikesTextView.setVisibility(View.GONE);
                    } else {
                        emptyLikesTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception exception) {
            // Any parse error is only printed. Users added before the error stay in the list, and
            // the adapter is notified of them.
            exception.printStackTrace();
            adapter.notifyDataSetChanged();
            emptyLikesTextView.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
