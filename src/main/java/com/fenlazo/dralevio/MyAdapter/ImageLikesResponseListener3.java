/*
 * Parses one page of an image memory's likes from a JSON string and adds a UserBean for each like
 * to a list shared with a UserLikesListAdapter. The caller owns the list, so successive pages
 * accumulate. The progress bar is hidden before parsing, and the empty-likes label ends up visible
 * only when the shared list has no rows.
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

public final class ImageLikesResponseListener3 implements Response.Listener {
  public ImageLikesResponseListener3(ProgressBar progressBar, TextView emptyLikesTextView, List users, UserLikesListAdapter adapter) {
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
    // A non-String response fails this cast outside the try, so the catch never sees it.
    String remember = (String) response;
    progressBar.setVisibility(View.GONE);
    try {
      JSONObject result = new JSONObject(remember);
      boolean isSuccess = result.getBoolean("return");
      // A false "return" changes nothing except the progress bar hidden above.
      if (isSuccess) {
        JSONObject dataObject = result.getJSONObject("data");
        JSONArray jsonArray = dataObject.getJSONArray("data");
        if (jsonArray.length() != 0) {
          emptyLikesTextView.setVisibility(View.GONE);
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject memory_likes = jsonArray.getJSONObject(i);
            // A like whose "user" is missing or JSON null adds no row; a missing id, name or
            // profile_pic key throws and goes to the catch.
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
          if (users.size() == 0) {
            emptyLikesTextView.setVisibility(View.VISIBLE);
          }
        } else {
          // An empty page keeps earlier rows, e.g. page 2 returning no entries after 10 users
          // leaves the label hidden.
          if (users.size() != 0) {
            emptyLikesTextView.setVisibility(View.GONE);
          } else {
            emptyLikesTextView.setVisibility(View.VISIBLE);
          }
        }
      }
    } catch (Exception exception) {
      // Errors are only printed. Rows added before the error stay, and the adapter is
      // notified of them.
      exception.printStackTrace();
      adapter.notifyDataSetChanged();
      emptyLikesTextView.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
    }
  }
}
