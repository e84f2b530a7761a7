/*
 * Parses one page of unspecified-trip likes and appends each liking user to the list behind the
 * sheet's adapter. The loading bar is hidden before the JSON is read. The "return" flag gates the
 * nested data.data array. Entries with a non-null "user" become UserBeans, after which the adapter
 * is refreshed. The no-data text then tracks whether the accumulated list is empty, so pages pile
 * up and an empty or failing page does not remove earlier rows.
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

public final class UnspecifiedLikesListener implements Response.Listener {

      /**
       * Called once per page request, each time with the same list and adapter from
       * showBottonSheet.
       */
      public UnspecifiedLikesListener(ProgressBar progressBar, TextView noDataTextView, List<UserBean> userBeanList, UserLikesListAdapter adapter) {
        this.progressBar = progressBar;
        this.noDataTextView = noDataTextView;
        this.userBeanList = userBeanList;
        this.adapter = adapter;

    }


    public final ProgressBar progressBar;

    public final TextView noDataTextView;
    public final List<UserBean> userBeanList;


    public final UserLikesListAdapter adapter;
    @Override
    public final void onResponse(Object response) {
        String responseText = (String) response;
       progressBar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject1 = new JSONObject(responseText);
            // If "return" is false the method ends without changing the no-data text.
            if (jsonObject1.getBoolean("return")){
                JSONObject dataObject=jsonObject1.getJSONObject("data");
                JSONArray jsonArray2 = dataObject.getJSONArray("data");

                if (jsonArray2.length() != 0) {
                    noDataTextView.setVisibility(View.GONE);

                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        // A null or absent user skips that entry, so fewer rows than the page size
                        // may be added.
                        if (jsonObject.has("user") && !jsonObject.isNull("user")) {
                           JSONObject userObject = jsonObject.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            // getString on id, name and profile_pic throws if any is missing,
                            // sending control to the catch after earlier beans were appended.
                            userBean.setId(userObject.getString("id"));
                            userBean.setName(userObject.getString("name"));
                            userBean.setProfile_pic(userObject.getString("profile_pic"));
                            userBeanList.add(userBean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    if (userBeanList.size() == 0) {
                        noDataTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For an empty page, the text is shown only when the list holds nobody, e.g. 0
                    // shows it and 15 hides it.
                    if (userBeanList.size() == 0)
                        noDataTextView.setVisibility(View.VISIBLE);
                    else
                        noDataTextView.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Beans added before the exception still get displayed, and the empty text is set from
            // the list size.
            adapter.notifyDataSetChanged();
            noDataTextView.setVisibility(userBeanList.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
