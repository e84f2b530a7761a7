/*
 * Turns one page of the been-there user list into UserBean entries. Volley hands onResponse the
 * body as a string, which is parsed as JSON; each user under data.data is appended to the shared
 * list and the adapter is told to redraw. The progress bar is hidden first, which lets the next
 * page load start, and the no-data text shows only when a page is empty and the list holds nobody
 * yet.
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

public final class BeenThereResponseListener implements Response.Listener {
    public final ProgressBar bar;
    public final TextView view;
    public final List list;
    public final UserLikesListAdapter adapter;

    public BeenThereResponseListener(ProgressBar bar, TextView view, List list, UserLikesListAdapter adapter) {
        this.bar = bar;
        this.view = view;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        bar.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getBoolean("return")) {
                // Expects {"return": true, "data": {"data": [...]}}; a false return changes
                // nothing more. Each user needs id and name, while a missing profile_pic gives an
                // empty string.
                JSONArray array = jsonObject.getJSONObject("data").getJSONArray("data");
                if (array.length() != 0) {
                   view.setVisibility(View.GONE);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        UserBean userBean = new UserBean();
                        userBean.setId(jsonObject1.getString("id"));
                        userBean.setName(jsonObject1.getString("name"));
                        userBean.setProfile_pic(jsonObject1.optString("profile_pic"));
                        list.add(userBean);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (list.size() == 0) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }
    }
}
