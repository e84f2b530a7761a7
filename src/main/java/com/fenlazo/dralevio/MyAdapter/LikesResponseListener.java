/*
 * Parses one page of likers from a Volley response and appends them to a list shared with the
 * likes adapter and with later pages. The progress bar is hidden first. A true "return" flag leads
 * to the array under data.data being read, and the no-data view is shown only while the shared
 * list is still empty.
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

public final class LikesResponseListener implements Response.Listener<String> {

    public final TextView noDataView;

    public final UserLikesListAdapter adapter;

    /**
     * Raw list owned by the caller; users are appended and never cleared here, so it holds every
     * page loaded so far.
     */
    public final List users;

    public final ProgressBar bar;

    public final void onResponse(String response) {

        bar.setVisibility(View.GONE);

        try {
            JSONObject jsonRootObject = new JSONObject(response);
            // A false flag leaves the list and the no-data view unchanged.
            boolean responseResult = jsonRootObject.getBoolean("return");
            if (responseResult) {
                JSONObject data = jsonRootObject.getJSONObject("data");
                JSONArray likesArray = data.getJSONArray("data");

                // An empty page ends the call. For example, an empty page 3 after 20 users keeps
                // the no-data view hidden, while an empty first page shows it.
                if(likesArray.length()==0){
                    if(users.size()!=0){
                        noDataView.setVisibility(View.GONE);
                    }else{
                        noDataView.setVisibility(View.VISIBLE);
                    }

                    return;
                }

                noDataView.setVisibility(View.GONE);
                for(int i=0;i<likesArray.length();i++){
                    JSONObject likeObject=likesArray.getJSONObject(i);
                    // Entries with a missing or null user are skipped.
                    if(likeObject.has("user") && !likeObject.isNull("user")){
                        JSONObject userObject=likeObject.getJSONObject("user");
                        UserBean userBean = new UserBean();
                        userBean.setId(userObject.getString("id"));
                        userBean.setName(userObject.getString("name"));
                        userBean.setProfile_pic(userObject.getString("profile_pic"));
                        users.add(userBean);
                    }
                }
                adapter.notifyDataSetChanged();
                // Reached when every entry on a first page lacked a user.
                if (users.size() == 0) {
                    noDataView.setVisibility(View.VISIBLE);
                }

            }


        }catch(Exception e) {
            // Users added before a parse error stay in the list and the adapter is notified of
            // them.
            e.printStackTrace();
            adapter.notifyDataSetChanged();
            noDataView.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
        }

    }

    public LikesResponseListener(ProgressBar bar, TextView noDataView, List users, UserLikesListAdapter likesAdapter) {
        this.bar = bar;
        this.noDataView = noDataView;
        this.users=users;
        this.adapter = likesAdapter;
    }
}
