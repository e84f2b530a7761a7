/*
 * Turns a JSON response into UserBean objects appended to a caller-owned list that a
 * UserLikesListAdapter displays, then refreshes the adapter and sets an empty-state view. Because
 * the listener only adds and never clears, the list keeps growing over responses. Success arrives
 * through Volley's onResponse; failures are handled by a separate error listener.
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

public final class FriendPageFilterResponseListener implements Response.Listener<String> {
                                  public final ProgressBar progressBar;
                                  public final TextView emptyView;
                                  /**
                                   * Shared with the adapter; new beans land here before the
                                   * adapter is notified.
                                   */
                                  public final List<UserBean> users ;
                                  public final UserLikesListAdapter adapter;
                                  public FriendPageFilterResponseListener(ProgressBar progressBar, TextView emptyView, List<UserBean> users, UserLikesListAdapter adapter) {

                                      this.progressBar = progressBar;
                                      this.emptyView = emptyView;
                                      this.users = users;
                                      this.adapter = adapter;
                                  }

                                  @Override
                                  public void onResponse(String response) {

                                      // Hiding the spinner first keeps it from staying on screen
                                      // when parsing throws.
                                      progressBar.setVisibility(View.GONE);

                                      try {

                                          JSONObject resultObject = new JSONObject(response);

                                          // Only a true "return" leads on to parsing; false leaves
                                          // list, adapter and empty view as they were. A
                                          // non-object body or a missing key throws into the
                                          // catch.
                                          boolean error = resultObject.getBoolean("return");

                                          if (error) {

                                              JSONObject dataObject = resultObject.getJSONObject("data");

                                              // The array sits under "data" inside another "data"
                                              // object: {"return":true,"data":{"data":[...]}}.
                                              JSONArray data = dataObject.getJSONArray("data");

                                              if (data.length() != 0) {

                                                  emptyView.setVisibility(View.GONE);
                                                  // each entry wraps the user in a "user" object
                                                  for (int i = 0; i < data.length(); i++) {

                                                      JSONObject object = data.getJSONObject(i);
                                                      // An entry with no "user", or a JSON null one, is
                                                      // skipped. Example: four entries with one null user
                                                      // add three beans.
                                                      if(object.has("user") && !object.isNull("user")) {

                                                          JSONObject jsonObject = object.getJSONObject("user");

                                                          UserBean bean = new UserBean();

                                                          // A missing id, name or profile_pic throws into the
                                                          // catch, which still notifies the adapter.
                                                          bean.setId(jsonObject.getString("id"));
                                                          bean.setName(jsonObject.getString("name"));
                                                          bean.setProfile_pic(jsonObject.getString("profile_pic"));

                                                          users.add(bean);
                                                      }
                                                  }

                                                  // One refresh after the loop; when every entry was
                                                  // skipped and the list is still empty, the empty
                                                  // view shows again.
                                                  adapter.notifyDataSetChanged();
                                                  if (users.size() == 0) {
                                                      emptyView.setVisibility(View.VISIBLE);
                                                  }

                                              } else {

                                                  // An empty page leaves earlier rows on screen; the
                                                  // empty view shows only if nothing has been loaded.
                                                  if (users.size() != 0){

                                                      emptyView.setVisibility(View.GONE);

                                                  }else {

                                                      emptyView.setVisibility(View.VISIBLE);
                                                  }

                                              }
                                          }
                                      }


                                      catch (Exception e) {

                                          // Any beans appended before the throw remain, so the
                                          // adapter is refreshed and the empty view is set from
                                          // the list size. Example: an empty list failing on entry
                                          // two keeps one row and hides the empty view.
                                          e.printStackTrace();
                                          adapter.notifyDataSetChanged();
                                          emptyView.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);

                                      }
                                  }
                              }
