/*
 * Applies a successful like or unlike reply to a trip memory video item. When the JSON reply's
 * return flag is true, it sets the item's liked flag and adjusts its fly-high count in the
 * adapter's memory list. It then refreshes the whole list.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TripLikeResponseListener2 implements Response.Listener {
    public final String action;
    public final int position;
    public final MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder;

    public TripLikeResponseListener2(MyTripTimeLineGridAdater2.MemoryVideoViewHolder holder, String action, int position) {
        this.holder = holder;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        // A reply that is not JSON, a non-numeric count or a position outside the list is printed
        // and ignored.
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                // Any action other than like_trip is handled as an unlike.
                if (this.action.equals("like_trip")) {
                      holder.adapter.memoryList.get(position).setIs_liked_count( "1");
                        // The count is stored as text, so "7" is parsed, raised to 8 and stored
                        // back as "8"; the unlike branch turns "7" into "6".
                        int count = Integer.parseInt(holder.adapter.memoryList.get(position).getFligh_high_count()) + 1;
                      holder.adapter.memoryList.get(position).setFligh_high_count("" + count);
                    holder.adapter.notifyDataSetChanged();
                } else {
                      holder.adapter.memoryList.get(position).setIs_liked_count("0");
                        int count = Integer.parseInt(holder.adapter.memoryList.get(position).getFligh_high_count()) - 1;
                      holder.adapter.memoryList.get(position).setFligh_high_count("" + count);
                    holder.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
