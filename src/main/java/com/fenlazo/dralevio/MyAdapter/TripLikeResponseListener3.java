/*
 * Handles the server reply to a trip like or unlike from a MyExploreAdapter image row by
 * refreshing the whole adapter when the reply succeeds.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TripLikeResponseListener3 implements Response.Listener {
    public final MyExploreAdapter.ImageViewHolder holder;

    public TripLikeResponseListener3(MyExploreAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Object response) {
        String res = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(res);
            // Only a JSON body whose return field is true causes a refresh; malformed JSON or a
            // missing key is caught and printed, and the list is left untouched.
            if (jsonObject.getBoolean("return")) {
                if (jsonObject.getString("message").equals("You disliked a trip.")) {
                } else if (jsonObject.getString("message").equals("You liked a trip.")) {
                }
                holder.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
