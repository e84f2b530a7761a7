/*
 * Parses one page of a likes response and appends its users to a list that a UserLikesListAdapter
 * displays. The response must be a String holding JSON shaped as {"return": true, "data": {"data":
 * [ ... ]}}. Each array entry with a non-null "user" object becomes a UserBean carrying that
 * user's id, name and profile_pic, and entries without one are skipped. Beans are appended, never
 * replaced, so successive pages build one growing list. When "return" is false, the list and the
 * empty-state text are left as they were.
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

public final class AudioLikesResponseListener2 implements Response.Listener {
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final List users;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object response) {
        // The cast runs outside the try, so the request must deliver a String; any other type
        // throws before the catch can run.
        String responseText = (String) response;
        // Hidden first, so the bar goes away whatever happens below.
        progressBar.setVisibility(View.GONE);

        try {
            JSONObject mainObject = new JSONObject(responseText);
            if (mainObject.getBoolean("return")) {
                JSONObject dataObject = mainObject.getJSONObject("data");
                JSONArray jsonArray = dataObject.getJSONArray("data");
                // An empty page is judged against what earlier pages loaded. With 2 users already
                // in the list the text stays hidden, and with none it is shown.
                if (jsonArray.length() != 0) {
                    emptyText.setVisibility(View.GONE);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        if (object.has("user") && !object.isNull("user")) {
                            JSONObject userObject = object.getJSONObject("user");
                            UserBean bean = new UserBean();

                            bean.setId(userObject.getString("id"));
                            bean.setName(userObject.getString("name"));
                            bean.setProfile_pic(userObject.getString("profile_pic"));

                            users.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // After a non-empty page whose entries all lacked a user, the list can still
                    // be empty, so the text is shown again here.
                    if (users.size() == 0) {
                        emptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (users.size() != 0) {
                        emptyText.setVisibility(View.GONE);
                    } else {
                        emptyText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // Parse failures are only printed. Beans added before the failure stay in the list,
            // and the adapter is notified of them.
            e.printStackTrace();
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
        }

    }

    public AudioLikesResponseListener2(ProgressBar progressBar, TextView emptyText, List users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.users = users;
        this.adapter = adapter;
    }
}
