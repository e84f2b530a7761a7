/*
 * Handles the reply to a like or unlike on a trip-timeline audio row. When "return" is true, it
 * shows the server's message, flips the memory's liked flag, moves its string like count by one,
 * and refreshes the adapter. A failure to parse or read the reply is caught and printed.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TripLikeResponseListener4 implements Response.Listener {

    @Override
    public final void onResponse(Object response) {
        // The raw Listener passes an Object, and this cast relies on the request delivering the
        // body as a String.
        String responseText = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(responseText);
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(holder.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                // Only "like_trip" counts as a like; any other action string is treated as an
                // unlike.
                if (action.equals("like_trip")) {
                    holder.adapter.tripMemories.get(position).setIs_liked_count("1");
                    // The count is kept as text, so it is parsed, adjusted and rebuilt: "7"
                    // becomes "8".
                    holder.adapter.tripMemories.get(position).setFligh_high_count((Integer.parseInt(holder.adapter.tripMemories.get(position).getFligh_high_count()) + 1) + "");
                    // notifyDataSetChanged rebinds every visible row, not just the one that was
                    // liked.
                    holder.adapter.notifyDataSetChanged();
                } else {
                    holder.adapter.tripMemories.get(position).setIs_liked_count("0");
                    holder.adapter.tripMemories.get(position).setFligh_high_count((Integer.parseInt(holder.adapter.tripMemories.get(position).getFligh_high_count()) - 1) + "");
                    holder.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * position is fixed when the request is made and indexes tripMemories when the reply arrives.
     */
    public TripLikeResponseListener4(MyTripTimeLineAdater.AudioViewHolder audioViewHolder, String action, int position) {
        super();
        this.holder = audioViewHolder;
        this.action = action;
        this.position = position;
    }

    public final MyTripTimeLineAdater.AudioViewHolder holder;

    public final String action;

    public final int position;
}
