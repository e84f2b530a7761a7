/*
 * Parses a JSON response into UserBean objects, appends them to a list shared with a
 * UserLikesListAdapter, then refreshes the adapter and toggles an empty-state view. The list,
 * adapter, spinner and empty view all belong to the caller, and the listener only adds to the list
 * and never clears it, so successive responses pile up. Volley calls onResponse only on success;
 * failures go to a separate error listener.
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

public final class FriendListFilterResponseListener implements Response.Listener<String> {
                                    public final ProgressBar progressBar;
                                    public final TextView emptyView;
                                    /**
                                     * Backs the adapter; beans are appended here before
                                     * notifyDataSetChanged runs.
                                     */
                                    public final List<UserBean> users ;
                                    public final UserLikesListAdapter adapter;
                                    public FriendListFilterResponseListener(ProgressBar progressBar, TextView emptyView, List<UserBean> users, UserLikesListAdapter adapter) {

                                        this.progressBar = progressBar;
                                        this.emptyView = emptyView;
                                        this.users = users;
                                        this.adapter = adapter;
                                    }

                                    @Override
                                    public void onResponse(String response) {

                                        // Hidden first, so it goes away even when parsing below
                                        // fails.
                                        progressBar.setVisibility(View.GONE);

                                        try {

                                            JSONObject resultObject = new JSONObject(response);

                                            // Parsing goes on only when "return" is true; on false
                                            // the method ends with the list, adapter and empty
                                            // view untouched. A body that is not a JSON object, or
                                            // has no "return" key, throws into the catch.
                                            boolean error = resultObject.getBoolean("return");

                                            if (error) {

                                                JSONObject dataObject = resultObject.getJSONObject("data");

                                                // Expected shape:
                                                // {"return":true,"data":{"data":[...]}}, an array
                                                // nested under an object of the same key.
                                                JSONArray data = dataObject.getJSONArray("data");

                                                if (data.length() != 0) {

                                                    emptyView.setVisibility(View.GONE);
                                                    // each entry wraps the user in a "user" object
                                                    for (int i = 0; i < data.length(); i++) {

                                                        JSONObject object = data.getJSONObject(i);
                                                        // Entries lacking "user" or holding JSON null are
                                                        // skipped. Example: three entries, one with a null
                                                        // user, add two beans.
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

                                                    // Notified once after the loop; if every entry was
                                                    // skipped and nothing was loaded before, the empty
                                                    // view hidden above reappears.
                                                    adapter.notifyDataSetChanged();
                                                    if (users.size() == 0) {
                                                        emptyView.setVisibility(View.VISIBLE);
                                                    }

                                                } else {

                                                    // An empty page keeps earlier results visible; the
                                                    // empty view shows only when the list holds nothing.
                                                    if (users.size() != 0){

                                                        emptyView.setVisibility(View.GONE);

                                                    }else {

                                                        emptyView.setVisibility(View.VISIBLE);
                                                    }

                                                }
                                            }
                                        }


                                        catch (Exception e) {

                                            // Beans added before the throw stay in the list, so
                                            // the adapter is refreshed and the empty view follows
                                            // its size. Example: from an empty list, failing on
                                            // the third entry leaves two rows and a hidden empty
                                            // view.
                                            e.printStackTrace();
                                            adapter.notifyDataSetChanged();
                                            emptyView.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);

                                        }
                                    }
                                }
