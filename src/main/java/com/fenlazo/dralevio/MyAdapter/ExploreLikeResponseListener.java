/*
 * Applies the server reply for a trip like or dislike in a video row to the adapter's exploreItems
 * list, then redraws it.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ExploreLikeResponseListener implements Response.Listener {
    public final MyExploreAdapter.VideoViewHolder holder;
    public final int position;

    public ExploreLikeResponseListener(MyExploreAdapter.VideoViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String responseText = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            boolean isReturn = jsonObject.getBoolean("return");
            if (isReturn) {
                // The liked flag is chosen from the exact message text, not from the request that
                // was sent. A message matching neither string leaves the flag alone, but the list
                // is still redrawn.
                if (jsonObject.getString("message").equals("You disliked a trip.")) {
                    this.holder.adapter.exploreItems.get(this.position).getExploreMemoryBean().setIs_liked_count("0");
                } else if (jsonObject.getString("message").equals("You liked a trip.")) {
                    this.holder.adapter.exploreItems.get(this.position).getExploreMemoryBean().setIs_liked_count("1");
                }
                this.holder.adapter.notifyDataSetChanged();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
