/*
 * Turns a Volley string response into UserBean entries appended to a list that backs a
 * UserLikesListAdapter. The caller owns the list, the progress bar and the placeholder text view.
 * The listener only appends and never clears, so entries from repeated responses pile up. After a
 * parse with "return" true, or a parse failure, the placeholder shows only if the list is empty.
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

public final class MyExploreFiveAdapterUsersResponseListener implements Response.Listener {

    public final ProgressBar progressBar;
    public final TextView textView;
    public final List users;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object response) {
        // The cast relies on the request delivering a String. The bar is hidden before parsing so
        // it disappears even if parsing throws.
        String responseText = (String) response;
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject jSONObject = new JSONObject(responseText);
            // When "return" is false, the list, the adapter and the placeholder are all left
            // untouched.
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("data");
                if (jSONArray.length() != 0) {
                    this.textView.setVisibility(View.GONE);

                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // Entries lacking a non-null "user" object are skipped. A user missing id,
                        // name or profile_pic throws before the add, so the inner catch drops it
                        // and the loop continues.
                        if (jSONObject2.has("user") && !jSONObject2.isNull("user")) {
                            JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            try {
                                userBean.setId(jSONObject3.getString("id"));
                                userBean.setName(jSONObject3.getString("name"));
                                userBean.setProfile_pic(jSONObject3.getString("profile_pic"));
                                users.add(userBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The placeholder returns when every entry was skipped, e.g. 2 entries with
                    // null users added to an empty list.
                    if (users.size() == 0) {
                        this.textView.setVisibility(View.VISIBLE);
                    }
                } else if (users.size() != 0) {
                    this.textView.setVisibility(View.GONE);
                } else {
                    this.textView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Parse failures are logged. Users added before the failure stay in the list, and
            // the adapter is notified of them.
            e.printStackTrace();
            adapter.notifyDataSetChanged();
            this.textView.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    public MyExploreFiveAdapterUsersResponseListener(ProgressBar progressBar, TextView textView, List list, UserLikesListAdapter userLikesListAdapter) {
        this.progressBar = progressBar;
        this.textView = textView;
        this.users = list;
        this.adapter = userLikesListAdapter;
    }
}
