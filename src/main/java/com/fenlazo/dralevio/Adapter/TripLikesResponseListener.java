/*
 * Turns one page of trip likes into UserBean entries appended to a list an adapter shows, and
 * keeps a no-data label in step with that list. The progress bar is hidden first, whatever happens
 * next. Only a reply whose "return" is true is read: its data.data array adds one bean per element
 * with a non-null "user", and then the adapter is notified. Entries are appended and never
 * cleared, so successive pages build up in one list.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.UserBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripLikesResponseListener implements Response.Listener {
    public final ProgressBar progressBar;
    public final TextView noDataTv;
    public final List users;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object result) {

        String response=(String)result;
        progressBar.setVisibility(View.GONE);

        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("return");
            // A false "return" leaves the list, the adapter and the label as they were.
            if (success) {

                JSONObject dataObj = jsonObject.getJSONObject("data");
                JSONArray jsonArray = dataObj.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    noDataTv.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject likeObj = jsonArray.getJSONObject(i);
                        // Has is false for an absent key, and isNull is true for an absent key or
                        // a JSON null; in either case the like is skipped.
                        if(likeObj.has("user")) {
                            if(!likeObj.isNull("user")) {

                                JSONObject userObj = likeObj.getJSONObject("user");

                                UserBean bean = new UserBean();
                                bean.setId(userObj.getString("id"));
                                bean.setName(userObj.getString("name"));
                                bean.setProfile_pic(userObj.getString("profile_pic"));

                                users.add(bean);
                            }
                        }


                    }
                    adapter.notifyDataSetChanged();
                    // A page whose likes all lack a user adds nothing, so on the first page the
                    // label still shows.
                    if (users.size() == 0) {
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty page is how paging ends. If earlier pages filled the list, the
                    // label stays hidden; only an empty list shows it.
                    if(users.size()!=0)
                        noDataTv.setVisibility(View.GONE);
                    else
                        noDataTv.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Beans added before the failure stay in the list and are shown. A reply missing the
            // "return" or "data" key also ends up here.
            adapter.notifyDataSetChanged();
            noDataTv.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
        }

    }

    public TripLikesResponseListener(ProgressBar progressBar, TextView noDataTv, List users, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.noDataTv = noDataTv;
        this.users = users;
        this.adapter = adapter;
    }
}
