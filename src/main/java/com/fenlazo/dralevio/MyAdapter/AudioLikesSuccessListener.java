/*
 * Parses one page of a memory's likers and appends each as a UserBean to the list that
 * AudioViewHolder.fetchLikes passed in, along with the progress bar, empty-state text and the
 * UserLikesListAdapter drawing that list. Those four objects stay shared with the caller's screen
 * across pages. Entries are only ever added, so successive pages pile up in one list, and a fresh
 * listing needs the caller to clear it first.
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

/**
 * Method called when the network request was successful to fetch likes
 */
public final class AudioLikesSuccessListener implements Response.Listener<String> {
    private final ProgressBar progressBar;
    private final TextView emptyTextView;
    private final List<UserBean> likes;
    private final UserLikesListAdapter likeAdapter;

    /**
     * @param progressBar   ProgressBar to update
     * @param emptyTextView Text to display when there are no likes
     * @param likes         List to populate
     * @param likeAdapter   Adapter to update
     */
    public AudioLikesSuccessListener(ProgressBar progressBar, TextView emptyTextView, List<UserBean> likes, UserLikesListAdapter likeAdapter) {
        this.progressBar = progressBar;
        this.emptyTextView = emptyTextView;
        this.likes = likes;
        this.likeAdapter = likeAdapter;
    }

    @Override
    public void onResponse(String response) {
        // Hidden before parsing, so the spinner goes away even when the body turns out to be
        // malformed.
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A false "return" skips everything, leaving list, adapter and empty text unchanged; a
            // missing "return" or "data" key throws into the catch below.
            if (jsonObject.getBoolean("return")) {
                JSONArray likeArray = jsonObject.getJSONObject("data").getJSONArray("data");
                // An empty array skips the loop and goes to the else branch, which sets the empty
                // text from what earlier pages added.
                if (likeArray.length() != 0) {
                    emptyTextView.setVisibility(View.GONE);
                    for (int count = 0; count < likeArray.length(); count++) {
                        JSONObject likeObject = likeArray.getJSONObject(count);
                        // Entries whose "user" is absent or JSON null are skipped, so a page of 5
                        // entries with one null user adds 4.
                        if (likeObject.has("user") && !likeObject.isNull("user")) {
                            JSONObject userObject = likeObject.getJSONObject("user");
                            UserBean likeUser = new UserBean();

                            likeUser.setId(userObject.getString("id"));
                            likeUser.setName(userObject.getString("name"));
                            likeUser.setProfile_pic(userObject.getString("profile_pic"));


                            likes.add(likeUser);
                        }
                    }

                    likeAdapter.notifyDataSetChanged();
                    // Only possible when every entry on this page was skipped and no earlier page
                    // added anyone.
                    if (likes.size() == 0) {
                        emptyTextView.setVisibility(View.VISIBLE);
                    }

                } else {
                    // An empty page keeps the text hidden when earlier pages filled the list, e.g.
                    // page 3 coming back empty after 20 users.
                    if (likes.size() != 0) {
                        emptyTextView.setVisibility(View.GONE);

                    } else {
                        emptyTextView.setVisibility(View.VISIBLE);
                    }

                }

            }
        } catch (Exception e) {
            // On a parse error, users added before it stay in the list, and the adapter is
            // notified of them.
            e.printStackTrace();
            likeAdapter.notifyDataSetChanged();
            // Visibility follows the list alone, e.g. 3 users added before the failing entry keep
            // the empty text hidden.
            emptyTextView.setVisibility(likes.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
