/*
 * Parses one page of likers for a video memory and appends each as a UserBean to the userBeans
 * list that VideoViewHolder.fetchLikes passed in, along with the progress bar, empty-state text
 * and the UserLikesListAdapter drawing that list. The list is never cleared here, so pages
 * accumulate and a fresh listing needs the caller to empty it first.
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
public final class VideoLikesSuccessListener implements Response.Listener<String> {
    private final ProgressBar progressBar;
    private final TextView emptyTextView;
    private final List<UserBean> userBeans;
    private final UserLikesListAdapter likesAdapter;

    /**
     * @param progressBar   ProgressBar to update
     * @param emptyTextView Text to display when there are no likes
     * @param userBeans     List to populate
     * @param likesAdapter  Adapter to update
     */
    public VideoLikesSuccessListener(ProgressBar progressBar, TextView emptyTextView, List<UserBean> userBeans, UserLikesListAdapter likesAdapter) {
        this.progressBar = progressBar;
        this.emptyTextView = emptyTextView;
        this.userBeans = userBeans;
        this.likesAdapter = likesAdapter;
    }

    @Override
    public void onResponse(String response) {
        // The spinner is hidden before parsing so it goes away even when the body cannot be
        // parsed.
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A false "return" leaves userBeans, likesAdapter and the empty text untouched; a
            // missing "return" or "data" key throws into the catch.
            if (jsonObject.getBoolean("return")) {
                JSONArray likeArray = jsonObject.getJSONObject("data").getJSONArray("data");
                // An empty array skips the loop; the else branch then picks the empty text from
                // what earlier pages added.
                if (likeArray.length() != 0) {
                    emptyTextView.setVisibility(View.GONE);
                    for (int count = 0; count < likeArray.length(); count++) {
                        JSONObject userObject = likeArray.getJSONObject(count);
                        // Here userObject is the array entry and likeObject its nested "user";
                        // entries where that key is absent or JSON null are skipped, so 6 entries
                        // with one such gap add 5.
                        if (userObject.has("user") && !userObject.isNull("user")) {
                            JSONObject likeObject = userObject.getJSONObject("user");

                            UserBean userBean = new UserBean();

                            userBean.setId(likeObject.getString("id"));
                            userBean.setName(likeObject.getString("name"));
                            userBean.setProfile_pic(likeObject.getString("profile_pic"));

                            userBeans.add(userBean);
                        }
                    }

                    // Notified once after the whole page rather than per added user.
                    likesAdapter.notifyDataSetChanged();
                    // Only possible when every entry was skipped and no earlier page added anyone.
                    if (userBeans.size() == 0) {
                        emptyTextView.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Page 2 coming back empty after 15 users from page 1 keeps the text hidden.
                    if (userBeans.size() != 0) {
                        emptyTextView.setVisibility(View.GONE);

                    } else {
                        emptyTextView.setVisibility(View.VISIBLE);
                    }

                }

            }
        } catch (Exception e) {
            // On a parse error, users added before it stay in userBeans, and likesAdapter is
            // notified of them.
            e.printStackTrace();
            likesAdapter.notifyDataSetChanged();
            // Decided from userBeans alone, e.g. 2 users added before the failing entry keep the
            // empty text hidden.
            emptyTextView.setVisibility(userBeans.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
