/*
 * Parses one page of audio-memory likes and appends the users to the list that the bottom sheet's
 * UserLikesListAdapter displays. The progress bar is hidden first. The JSON is then read as an
 * object whose boolean "return" gates an inner data.data array. Each array entry with a non-null
 * "user" object becomes a UserBean, and the adapter is refreshed afterwards. The list is shared
 * across pages, so rows from earlier pages stay visible when a later page is empty or fails.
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

public final class AudioLikesListener3 implements Response.Listener {

      /**
       * The list and adapter passed in must be the pair the adapter displays, or
       * notifyDataSetChanged will not show the appended beans.
       */
      public AudioLikesListener3(ProgressBar progressBar, TextView noDataTextView, List<UserBean> userBeanList, UserLikesListAdapter userLikesListAdapter) {
        this.progressBar = progressBar;
        this.noDataTextView = noDataTextView;
        this.userBeanList = userBeanList;
        this.userLikesListAdapter = userLikesListAdapter;

    }


    public final ProgressBar progressBar;

    public final TextView noDataTextView;
    public final List<UserBean> userBeanList;


    public final UserLikesListAdapter userLikesListAdapter;
    @Override
    public final void onResponse(Object response) {
        String responseText = (String) response;
       progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject1 = new JSONObject(responseText);
            // When "return" is false nothing further runs, so the no-data text keeps whatever
            // visibility the previous page left.
            if (jsonObject1.getBoolean("return")){
                JSONObject dataObject=jsonObject1.getJSONObject("data");
                JSONArray jsonArray2 = dataObject.getJSONArray("data");
                if (jsonArray2.length() != 0) {
                    noDataTextView.setVisibility(View.GONE);

                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        // Entries with no "user" key or a JSON null are skipped: a page of 5
                        // entries where 2 lack users adds 3 beans.
                        if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                           JSONObject userObject = jsonObject.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            // A missing id throws and jumps to the catch, keeping beans already
                            // added from this page; optString lets a missing name or profile_pic
                            // pass without throwing.
                            userBean.setId(userObject.getString("id"));
                            userBean.setName(userObject.optString("name"));
                            userBean.setProfile_pic(userObject.optString("profile_pic"));
                            userBeanList.add(userBean);
                        }
                    }
                    userLikesListAdapter.notifyDataSetChanged();
                    if (userBeanList.size() == 0) {
                        noDataTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty array does not clear anything. For example, page 3 returning no
                    // rows while 20 beans are listed keeps the text hidden. Page 1 with no rows
                    // shows it.
                    if (userBeanList.size() == 0)
                        noDataTextView.setVisibility(View.VISIBLE);
                    else
                        noDataTextView.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Beans added before the failure are already in the list, so the adapter is still
            // refreshed and the empty text follows the list size.
            userLikesListAdapter.notifyDataSetChanged();
            noDataTextView.setVisibility(userBeanList.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
