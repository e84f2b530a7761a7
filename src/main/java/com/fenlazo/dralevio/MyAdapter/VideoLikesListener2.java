/*
 * Parses one page of a memory's likers from a Volley string response, appends them to a
 * caller-owned list shown by a UserLikesListAdapter, and switches an empty-state view. Items are
 * only appended, never removed, so successive pages accumulate. The empty view depends on the
 * list's total size rather than on this page.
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

public final class VideoLikesListener2 implements Response.Listener {

    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final List users;
    public final UserLikesListAdapter adapter;

    public VideoLikesListener2(ProgressBar progressBar, TextView emptyView, List users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.users = users;
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object response) {
        // Hidden before anything else, so the spinner disappears on success, on a false "return"
        // flag and on a caught exception alike.
        progressBar.setVisibility(View.GONE);
        try {
            // A response that is not a String throws ClassCastException here, which the catch
            // treats like an unparsable body.
            JSONObject jsonObject = new JSONObject((String) response);
            final boolean result = jsonObject.getBoolean("return");

            // When "return" is false the method ends without touching the list, the adapter or the
            // empty view.
            if (result) {
                // Coming to the users that liked the memory
                JSONObject jsonData = jsonObject.getJSONObject("data");

                // Likers live under data.data; a missing "data" at either level throws
                // JSONException and goes to the catch.
                JSONArray usersArray = jsonData.getJSONArray("data");

                if ((usersArray.length() != 0)) {
                    emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < usersArray.length(); i++) {
                        JSONObject user = usersArray.getJSONObject(i);

                        //hasUser will check whether the like json object has an user inside it or not
                        boolean hasUser = (user.has("user") && !user.isNull("user"));

                        // Entries lacking a "user" key or holding a JSON null user are skipped, so
                        // 3 entries with 1 null user add 2 likers.
                        if (hasUser) {

                            // If an user in found
                            JSONObject currentUser = user.getJSONObject("user");

                            UserBean currentLike = new UserBean();

                            // Adding parameters to Like Object
                            currentLike.setId(currentUser.getString("id"));

                            currentLike.setName(currentUser.getString("name"));

                            currentLike.setProfile_pic(currentUser.getString("profile_pic"));

                            users.add(currentLike);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    if (users.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For an empty page the list so far decides: 5 users from earlier pages keep
                    // the empty view GONE, none makes it VISIBLE.
                    if (users.size() != 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
            // An entry missing "id", "name" or "profile_pic" throws after earlier entries of this
            // page were added; notifying here shows them, and the empty view follows the list
            // size.
            emptyView.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
