/*
 * Success callback for one page of likes. It parses the JSON body and appends a UserBean for every
 * entry that has a non-null user object. The beans go into the list the UserLikesListAdapter
 * displays, then the adapter is refreshed. The no-data label depends on the total list size, since
 * earlier pages may already have filled it.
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

public final class ImageLikesResponseListener4 implements Response.Listener<String> {

    public final ProgressBar progressBar;

    public final TextView noDataText;

    public final List userBeanList;

    public final UserLikesListAdapter likesListAdapter;

    public ImageLikesResponseListener4(ProgressBar progressBar, TextView noDataText, List userBeanList, UserLikesListAdapter likesListAdapter) {
        this.progressBar = progressBar;
        this.noDataText = noDataText;
        this.userBeanList = userBeanList;
        this.likesListAdapter = likesListAdapter;
    }

    @Override
    public final void onResponse(String response) {

        // Done first so the spinner disappears whether parsing succeeds, the flag is false, or an
        // exception is thrown.
        progressBar.setVisibility(View.GONE);

        try {

            JSONObject jsonObject = new JSONObject(response);

            // A false flag skips all list and label updates, leaving the previous state on screen.
            if (jsonObject.getBoolean("return")) {

                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");

                if (jsonArray.length() != 0) {

                    noDataText.setVisibility(View.GONE);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject dataObject = jsonArray.getJSONObject(i);

                        // Skips entries whose user is absent or JSON null; a page of 5 with 2 null
                        // users adds 3 beans.
                        if (dataObject.has("user") && !dataObject.isNull("user")) {

                            JSONObject userObject = dataObject.getJSONObject("user");

                            UserBean userBean = new UserBean();

                            userBean.setId(userObject.getString("id"));

                            userBean.setName(userObject.getString("name"));

                            userBean.setProfile_pic(userObject.getString("profile_pic"));

                            userBeanList.add(userBean);

                        }
                    }

                    likesListAdapter.notifyDataSetChanged();
                    // The page was non-empty, but all its entries may have been skipped, so
                    // emptiness is checked again.
                    if (userBeanList.size() == 0) {
                        noDataText.setVisibility(View.VISIBLE);
                    }

                } else if (userBeanList.size() != 0) {

                    // An empty page after earlier ones keeps the label hidden, because the list
                    // still holds earlier likes.
                    noDataText.setVisibility(View.GONE);

                } else {

                    noDataText.setVisibility(View.VISIBLE);

                }
            }

        } catch (Exception e) {

            e.printStackTrace();
            // Reached on any parse failure, with beans appended before it kept, so the adapter is
            // refreshed and the label is set from the list size.
            likesListAdapter.notifyDataSetChanged();
            noDataText.setVisibility(userBeanList.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }
}
