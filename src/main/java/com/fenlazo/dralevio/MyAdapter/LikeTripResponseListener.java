/*
 * Applies the server's answer to a like or unlike request on a trip timeline row. The response is
 * parsed as JSON. Only when its "return" field is true does the code show the server message,
 * update the liked flag and like count of the item at the saved position, and redraw the whole
 * list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeTripResponseListener implements Response.Listener {
    /**
     * Holds the view holder; the context and the tripMemories list are reached through its adapter
     * field.
     */
    public final MyTripTimeLineAdater.VideoViewHolder adapter;
    public final String action;
    /**
     * This index into tripMemories is fixed when the listener is built, and the reply updates
     * whatever item sits at it then.
     */
    public final int position;

    @Override
    public final void onResponse(Object response) {
        // The response is cast to String, so the request must deliver a String body.
        String responseText = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            // A false "return" shows nothing and leaves the list untouched. A missing key throws
            // JSONException, which is caught below.
            if (jsonObject.getBoolean("return")) {
                Toast.makeText(this.adapter.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                if (this.action.equals("like_trip")) {
                    this.adapter.adapter.tripMemories.get(this.position).setIs_liked_count("1");
                    // Example: a count of "4" becomes "5" after a like.
                    int count = Integer.parseInt(this.adapter.adapter.tripMemories.get(this.position).getFligh_high_count()) + 1;
                    this.adapter.adapter.tripMemories.get(this.position).setFligh_high_count("" + count);
                    this.adapter.adapter.notifyDataSetChanged();
                    return;
                }
                // Any action other than "like_trip" is handled as an unlike, so "5" becomes "4".
                this.adapter.adapter.tripMemories.get(this.position).setIs_liked_count("0");
                int count = Integer.parseInt(this.adapter.adapter.tripMemories.get(this.position).getFligh_high_count()) - 1;
                this.adapter.adapter.tripMemories.get(this.position).setFligh_high_count("" + count);
                this.adapter.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Bad JSON, a non-numeric count or an index outside the list is only logged. Steps
            // already done before the failure stay applied.
            e.printStackTrace();
        }
    }

    public LikeTripResponseListener(MyTripTimeLineAdater.VideoViewHolder videoViewHolder, String action, int position) {
        this.adapter = videoViewHolder;
        this.action = action;
        this.position = position;
    }
}
