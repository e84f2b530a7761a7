/*
 * Parses a JSON response whose array entries are user objects directly, appending a UserBean per
 * entry to a caller-owned list shown by a UserLikesListAdapter. The listener only adds, so the
 * list keeps earlier results. Unlike the filter listeners, it skips no entries and leaves the
 * empty view alone after a parse failure. Volley calls onResponse on success only.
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

public final class UserLikesResponseListener implements Response.Listener<String> {
                                 public final ProgressBar progressBar;
                                 public final TextView emptyView;
                                 /**
                                  * Shared with the adapter; beans are appended here, and nothing
                                  * in this listener removes them.
                                  */
                                 public final List<UserBean> users ;
                                 public final UserLikesListAdapter adapter;
                                 public UserLikesResponseListener(ProgressBar progressBar, TextView emptyView, List<UserBean> users, UserLikesListAdapter adapter) {

                                     this.progressBar = progressBar;
                                     this.emptyView = emptyView;
                                     this.users = users;
                                     this.adapter = adapter;
                                 }

                                 @Override
                                 public void onResponse(String response) {

                                     // Hidden first, so a failed parse still clears the spinner.
                                     progressBar.setVisibility(View.GONE);

                                     try {

                                         JSONObject resultObject = new JSONObject(response);

                                         // Entries are read only when "return" is true; on false
                                         // the method ends with everything else unchanged. A
                                         // non-object body or a missing key throws into the catch.
                                         boolean error = resultObject.getBoolean("return");

                                         if (error) {

                                             JSONObject dataObject = resultObject.getJSONObject("data");

                                             // The array lies under a nested "data":
                                             // {"return":true,"data":{"data":[{...},...]}}.
                                             JSONArray data = dataObject.getJSONArray("data");

                                             if (data.length() != 0) {

                                                 // A non-empty page hides the empty view; nothing
                                                 // below shows it again on this path.
                                                 emptyView.setVisibility(View.GONE);
                                                 for (int i = 0; i < data.length(); i++) {

                                                     // Every entry must be an object with id, name and
                                                     // profile_pic. A null entry or a missing key throws
                                                     // into the catch, which still notifies the adapter.
                                                     JSONObject jsonObject = data.getJSONObject(i);


                                                     UserBean bean = new UserBean();

                                                     bean.setId(jsonObject.getString("id"));
                                                     bean.setName(jsonObject.getString("name"));
                                                     bean.setProfile_pic(jsonObject.getString("profile_pic"));

                                                     users.add(bean);
                                                 }

                                                 // Notified once after every entry has been added.
                                                 // Example: an array of three complete user objects
                                                 // adds three rows.
                                                 adapter.notifyDataSetChanged();

                                             } else {

                                                 // With no new entries, earlier rows stay visible;
                                                 // the empty view appears only if the list is empty.
                                                 if (users.size() != 0){

                                                     emptyView.setVisibility(View.GONE);

                                                 }else {

                                                     emptyView.setVisibility(View.VISIBLE);
                                                 }

                                             }
                                         }
                                     }


                                     catch (Exception e) {

                                         e.printStackTrace();
                                         // Beans added before the throw are kept and shown, while
                                         // the empty view keeps whatever state it had before the
                                         // failure.
                                         adapter.notifyDataSetChanged();
                                     }
                                 }
                             }
