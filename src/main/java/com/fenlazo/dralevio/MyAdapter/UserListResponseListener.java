/*
 * Volley listener that parses a JSON user-list response into UserBean entries, appends them to a
 * list shared with a UserLikesListAdapter, and toggles an empty-state text view. The progress bar
 * is hidden first; when "return" is true, each entry in data.data that has a user object is added,
 * the adapter is notified, and the text shows only if the list is still empty.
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

public final class UserListResponseListener implements Response.Listener {
    public final ProgressBar progressBar;
    public final TextView textView;
    public final List list;
    public final UserLikesListAdapter adapter;

    @Override
    public void onResponse(Object response) {
        // Raw Response.Listener, so the response must be a String; any other type throws here,
        // before the progress bar is hidden.
        String responseText = ((String)response);
      this.progressBar.setVisibility(View.GONE);

      try {
        JSONObject object = new JSONObject(responseText);
        // A false "return" leaves the list, adapter and text view as they were.
        if (object.getBoolean("return")) {
          JSONArray array = object.getJSONObject("data").getJSONArray("data");
          if (array.length() != 0) {
            this.textView.setVisibility(View.GONE);

            for(int i = 0; i < array.length(); ++i) {
              JSONObject item = array.getJSONObject(i);
              // Entries with a missing or null "user" are skipped. A user without id, name or
              // profile_pic throws, which ends the loop: users added so far stay in the list, and
              // the adapter is notified of them.
              if (item.has("user") && !item.isNull("user")) {
                JSONObject userObject = item.getJSONObject("user");
                UserBean userBean = new UserBean();
                userBean.setId(userObject.getString("id"));
                userBean.setName(userObject.getString("name"));
                userBean.setProfile_pic(userObject.getString("profile_pic"));
                // Appends to the existing list, so users from earlier responses stay and repeated
                // responses add more entries.
                this.list.add(userBean);
              }
            }

            this.adapter.notifyDataSetChanged();
            if (this.list.size() == 0) {
              this.textView.setVisibility(View.VISIBLE);
            }
          } else if (this.list.size() != 0) {
            this.textView.setVisibility(View.GONE);
          } else {
            this.textView.setVisibility(View.VISIBLE);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        // On a parse failure the adapter is still refreshed, so users added before the error are
        // shown.
        this.adapter.notifyDataSetChanged();
        this.textView.setVisibility(this.list.size() != 0 ? View.GONE : View.VISIBLE);
      }

    }

    public UserListResponseListener(ProgressBar progressBar, TextView textView, List list, UserLikesListAdapter adapter) {
      this.progressBar = progressBar;
      this.textView = textView;
      this.list = list;
      this.adapter = adapter;
    }
}
