/*
 * Handles a Volley string response carrying a friends list. It hides the progress bar, parses the
 * JSON and appends one UserBean per entry whose "user" object is present and non-null, then
 * notifies the adapter. The text view acts as an empty-state message: it is hidden when the list
 * holds users and shown when it is empty, but left unchanged when "return" is false.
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

public final class FriendsListResponseListener
  implements Response.Listener<String>
{
  public final UserLikesListAdapter paramUserLikesListAdapter;
  public final ProgressBar progressBar;
  /**
   * Entries are only appended, never cleared, so users already in the list stay ahead of the new
   * ones.
   */
  public final List<UserBean> suggestedFriendsList;
  public final TextView textView;

  public FriendsListResponseListener(ProgressBar paramProgressBar, TextView paramTextView, List<UserBean> paramList, UserLikesListAdapter paramUserLikesListAdapter)
  {
    this.progressBar = paramProgressBar;
    this.textView = paramTextView;
    this.suggestedFriendsList = paramList;
    this.paramUserLikesListAdapter = paramUserLikesListAdapter;
  }

  @Override
  public final void onResponse(String messageFriendlist)
  {
    // Hidden before parsing, so the spinner disappears even when parsing throws.
    this.progressBar.setVisibility(View.GONE);
    try
    {
      JSONObject jo = new JSONObject(messageFriendlist);
      // A missing "return" key throws into the catch; a false value skips every list and text-view
      // update.
      if (jo.getBoolean("return"))
      {
        JSONArray friendlist = jo.getJSONObject("data").getJSONArray("data");
        int i = 0;
        if (friendlist.length() != 0)
        {
          textView.setVisibility(View.GONE);
          while (i < friendlist.length())
          {
            JSONObject friendObject = friendlist.getJSONObject(i);
            // Entries without "user" or with a JSON null are skipped; for example, three entries
            // with one null add two users.
            if (friendObject.has("user")) {
              if (!friendObject.isNull("user"))
              {
                JSONObject userObject = friendObject.getJSONObject("user");
                UserBean userBean = new UserBean();
                userBean.setId(userObject.getString("id"));
                userBean.setName(userObject.getString("name"));
                userBean.setProfile_pic(userObject.getString("profile_pic"));
                suggestedFriendsList.add(userBean);
              }
            }
            i++;
          }
          paramUserLikesListAdapter.notifyDataSetChanged();
          // Reached when every entry was skipped and the list held nothing before.
          if (suggestedFriendsList.size() == 0) {
            textView.setVisibility(View.VISIBLE);
          }
          return;
        }
        // An empty array adds nothing and skips the adapter notify; visibility follows what the
        // list already held.
        if (suggestedFriendsList.size() != 0) {
          this.textView.setVisibility(View.GONE);
        } else {
          this.textView.setVisibility(View.VISIBLE);
        }
      }
    } catch (Exception e) {
      // Any malformed or missing field stops the loop and is logged; rows added before it are
      // notified.
      e.printStackTrace();
      paramUserLikesListAdapter.notifyDataSetChanged();
      textView.setVisibility(suggestedFriendsList.size() != 0 ? View.GONE : View.VISIBLE);
    }
  }
}
