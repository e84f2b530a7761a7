/*
 * Handles the server reply to a like or unlike on one timeline grid item and parses the JSON body.
 * When its return flag is true, it shows the server message, sets the item's liked flag and moves
 * its count by one. It then refreshes the adapter. A reply with return false changes nothing, and
 * JSON or lookup failures inside the try are printed, not thrown.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeUnlikeResponseListener implements Response.Listener {
    private final MyTripTimeLineGridAdater.ImageViewHolder holder;
    private final String action;
    private final int position;

    public LikeUnlikeResponseListener(MyTripTimeLineGridAdater.ImageViewHolder holder, String action, int position) {
        this.holder = holder;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        // Volley hands the body over as an Object. This cast sits outside the try, so a non-string
        // body would throw here.
        String resp = (String) response;
        try {
            JSONObject data = new JSONObject(resp);
            if (data.getBoolean("return")) {
                Toast.makeText(holder.adapter.context, data.getString("message"), Toast.LENGTH_SHORT).show();
                // Any action other than like_trip is handled as an unlike: a count of "5" becomes
                // "6" on like_trip and "4" otherwise.
                if (action.equals("like_trip")) {
                    // position is the index captured when the listener was built, and it is used
                    // as-is to index memories.
                    holder.adapter.memories.get(position).setIs_liked_count("1");
                    int fliyhighCount = Integer.parseInt(holder.adapter.memories.get(position).getFligh_high_count()) + 1;
                    holder.adapter.memories.get(position).setFligh_high_count("" + fliyhighCount);
                    holder.adapter.notifyDataSetChanged();
                } else {
                    holder.adapter.memories.get(position).setIs_liked_count("0");
                    int fliyhighCount = Integer.parseInt(holder.adapter.memories.get(position).getFligh_high_count()) - 1;
                    holder.adapter.memories.get(position).setFligh_high_count("" + fliyhighCount);
                    holder.adapter.notifyDataSetChanged();
                }
                holder.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
