/*
 * Parses one page of trip likes into UserBeans, appending each to the list that the sheet adapter
 * also shows, and then notifies that adapter. The list is never cleared here, so successive pages
 * accumulate in it. The no-data text is chosen from the total list size after the page, so an
 * empty later page does not bring it back.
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

public final class NewUnspecifiedTripLikesResponseListener implements Response.Listener {
    public final ProgressBar bar;
    public final TextView noDataView;
    public final List list;
    public final UserLikesListAdapter adapter;

    @Override
    public final void onResponse(Object response) {
        String responseText = (String) response;
        // The bar is hidden before parsing, so it goes away even when the body
        // fails to parse.
        bar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            // When "return" is false nothing else happens: list, adapter and no-data text keep
            // their state. A missing key throws into the catch.
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                if (jsonArray.length() != 0) {
                    noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObject = jsonArray.getJSONObject(i);
                        // Entries without a "user" object, or with JSON null there, are skipped:
                        // three entries with one null user add two beans.
                        if (dataObject.has("user") && !dataObject.isNull("user")) {
                            JSONObject objUserObject = dataObject.getJSONObject("user");
                            UserBean bean = new UserBean();
                            // A missing id, name or profile_pic throws. Beans added earlier stay
                            // in the list, and the catch notifies the adapter of them.
                            bean.setId(objUserObject.getString("id"));
                            bean.setName(objUserObject.getString("name"));
                            bean.setProfile_pic(objUserObject.getString("profile_pic"));
                            list.add(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Covers a non-empty page whose entries all lack users. An empty list then
                    // shows the text hidden above.
                    if (list.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With 10 users from earlier pages an empty page keeps the text GONE, while an
                    // empty first page shows it.
                    if (list.size() != 0) {
                        noDataView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // Also reached on a non-JSON body or a missing "data" object. The text is visible only
            // while the list is empty.
            e.printStackTrace();
            adapter.notifyDataSetChanged();
            noDataView.setVisibility(list.size() != 0 ? View.GONE : View.VISIBLE);
        }

    }

    public NewUnspecifiedTripLikesResponseListener(ProgressBar bar, TextView noDataView, List list, UserLikesListAdapter adapter) {
        this.bar = bar;
        this.noDataView = noDataView;
        this.list = list;
        this.adapter = adapter;
    }
}
