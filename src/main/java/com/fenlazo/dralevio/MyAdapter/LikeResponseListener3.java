/*
 * Handles the server reply to a like or unlike request sent from a trip timeline image row. On a
 * successful reply it shows the server's message, sets the liked flag and moves the fly-high count
 * of the trip at the stored position, then redraws the list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeResponseListener3 implements Response.Listener<String> {
    public final MyTripTimeLineAdater.ImageViewHolder holder;
    public final String tripType;
    public final int position;

    public LikeResponseListener3(MyTripTimeLineAdater.ImageViewHolder holder, String tripType, int position) {

        this.holder = holder;
        this.tripType = tripType;
        this.position = position;
    }

    // Applies a successful like or unlike to the local trip data.
    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // If "return" is missing or the reply is not JSON, an exception is thrown and caught
            // below, and no local state changes.
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(this.holder.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // Any tripType other than "like_trip" is applied as an unlike.
                if (this.tripType.equals("like_trip")) {
                    // The position is fixed when the request is made. If the list has changed
                    // since then, the item now at that index is updated, and an index out of range
                    // is caught below.
                    this.holder.adapter.tripMemories.get(this.position).setIs_liked_count("1");
                    // A count of "7" becomes "8".
                    int count = Integer.parseInt(this.holder.adapter.tripMemories.get(this.position).getFligh_high_count()) + 1;
                    this.holder.adapter.tripMemories.get(this.position).setFligh_high_count("" + count);
                    this.holder.adapter.notifyDataSetChanged();
                } else {
                    this.holder.adapter.tripMemories.get(this.position).setIs_liked_count("0");
                    // There is no floor here, so a count of "0" becomes "-1".
                    int count = Integer.parseInt(this.holder.adapter.tripMemories.get(this.position).getFligh_high_count()) - 1;
                    this.holder.adapter.tripMemories.get(this.position).setFligh_high_count("" + count);
                    this.holder.adapter.notifyDataSetChanged();
                }

                this.holder.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
