/*
 * Shows the notification badge with the server's count when the reply's "return" flag is true and
 * the count is above zero. Zero or negative counts hide it, and a false flag leaves the badge
 * unchanged.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationCountResponseListener implements Response.Listener<String> {

    public final NewMuseFragment fragment;

    public NotificationCountResponseListener(NewMuseFragment fragment){
        this.fragment=fragment;}

    @Override
    public void onResponse(String response) {


        try{
            final JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("return")){

                int count = jsonObject.getInt("count");

                if (count > 0){
                    fragment.notificationCountTextView.setVisibility(View.VISIBLE);
                    fragment.notificationCountTextView.setText("" + jsonObject.getInt("count"));
                }
                else {
                    fragment.notificationCountTextView.setVisibility(View.GONE);
                }

            }
        }
        catch (JSONException e){
            // Malformed JSON or missing keys are only logged, and the badge keeps its state.
            e.printStackTrace();
        }

    }
}
