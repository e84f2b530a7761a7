/*
 * Handles the server reply to a trip like or unlike from an explore audio row. It updates the
 * stored liked flag of the item at the captured position and refreshes the list.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;

import org.json.JSONObject;

public final class TripLikeResponseListener implements Response.Listener<String> {
    public final MyExploreAdapter.AudioViewHolder adapter;
    /**
     * The position is fixed when the listener is created, so the reply updates whatever item sits
     * at that index when it arrives.
     */
    public final int position;

    public TripLikeResponseListener(MyExploreAdapter.AudioViewHolder adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResponse(String result) {
        try {
            JSONObject response = new JSONObject(result);
            // A false return flag leaves the item untouched; a missing key or malformed JSON
            // throws and is only printed by the catch.
            if (!response.getBoolean("return"))
                return;
            // Only these two exact messages change the flag, to "0" or "1"; any other message
            // still calls notifyDataSetChanged with nothing changed.
            if (response.getString("message").equals("You disliked a trip.")) {
                adapter.adapter.exploreItems.get(position).getExploreMemoryBean().setIs_liked_count("0");
            } else if (response.getString("message").equals("You liked a trip.")) {
                adapter.adapter.exploreItems.get(position).getExploreMemoryBean().setIs_liked_count("1");
            }
            adapter.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
