/*
 * Parses one page of trip likes into UserBeans appended to the list the sheet's
 * UserLikesListAdapter shows. The loading bar is hidden before parsing starts. A true "return"
 * leads to the data.data array, and each entry with a non-null "user" adds one bean. The adapter
 * is then refreshed. The no-data text reflects whether the accumulated list is empty, so earlier
 * pages keep their rows when a later one is empty or fails.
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

public final class TripLikesListener2 implements Response.Listener {

      /**
       * This listener never clears the list it is given; the caller supplies an empty list when a
       * new sheet opens.
       */
      public TripLikesListener2(ProgressBar progressBar, TextView noDataTextView, List<UserBean> userBeanList, UserLikesListAdapter userLikesListAdapter) {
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
            // A false "return" stops here and leaves the no-data text untouched.
            if (jsonObject1.getBoolean("return")){
                JSONObject dataObject=jsonObject1.getJSONObject("data");
                JSONArray jsonArray2 = dataObject.getJSONArray("data");
                if (jsonArray2.length() != 0) {
                    noDataTextView.setVisibility(View.GONE);

                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        // Entries with a missing or JSON-null user are skipped, e.g. 4 entries
                        // with one null user add 3 beans.
                        if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                           JSONObject userObject = jsonObject.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            // All three fields use getString, so one missing key throws into the
                            // catch with the page's earlier beans already added.
                            userBean.setId(userObject.getString("id"));
                            userBean.setName(userObject.getString("name"));
                            userBean.setProfile_pic(userObject.getString("profile_pic"));
                            userBeanList.add(userBean);
                        }
                    }
                    userLikesListAdapter.notifyDataSetChanged();
                    if (userBeanList.size() == 0) {
                        noDataTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty page only matters for the empty state: with 0 beans listed the text
                    // shows, with 8 it stays hidden.
                    if (userBeanList.size() == 0)
                        noDataTextView.setVisibility(View.VISIBLE);
                    else
                        noDataTextView.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            // The refresh still runs so beans appended before the failure appear, and the text
            // follows the list size.
            userLikesListAdapter.notifyDataSetChanged();
            noDataTextView.setVisibility(userBeanList.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
