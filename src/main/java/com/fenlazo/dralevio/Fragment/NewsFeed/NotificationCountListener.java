package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The news feed's notification badge: a positive "count" shows it with the number, zero hides it.
 * A false "return" or a malformed body leaves it as it was.
 */
public final class NotificationCountListener implements Response.Listener<String> {
    public final NewsFeedFragment fragment;

    public NotificationCountListener(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                int count = jsonObject.getInt("count");
                if (count > 0) {
                    fragment.notificationCountView.setVisibility(View.VISIBLE);
                    fragment.notificationCountView.setText("" + count);
                } else {
                    fragment.notificationCountView.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
