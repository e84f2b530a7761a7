/*
 * Handles the server's reply to a like or unlike request for one memory in the trip timeline grid.
 * On success it shows the server's message as a toast and flips the memory's liked flag. It then
 * changes the like count by one and redraws the whole list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeTripResponseListener2 implements Response.Listener<String> {


    public final MyTripTimeLineGridAdater.VideoViewHolder owner;
    public final String action;
    /**
     * This is the list index captured when the request was made; the reply updates whatever memory
     * sits at that index when it arrives.
     */
    public final int position;

    public LikeTripResponseListener2(MyTripTimeLineGridAdater.VideoViewHolder owner, String action, int position){
        this.owner = owner;
        this.action = action;
        this.position = position;
    }
    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A reply without a boolean "return" throws here, and the catch below leaves the list
            // unchanged.
            boolean status = jsonObject.getBoolean("return");
            if (status) {
                String message = jsonObject.getString("message");
                Toast.makeText(owner.adapter.context, message, Toast.LENGTH_SHORT).show();
                // Any action other than "like_trip" is handled as an unlike.
                if (action.equals("like_trip")) {
                    owner.adapter.memories.get(position).setIs_liked_count("" + 1);
                    // The count is kept as a string; for example "4" becomes 4, then 5, and is
                    // stored back as "5".
                    int value = (Integer.parseInt(owner.adapter.memories.get(position).getFligh_high_count()))+1;
                    owner.adapter.memories.get(position).setFligh_high_count(value+"");
                    owner.adapter.notifyDataSetChanged();
                } else {
                    owner.adapter.memories.get(position).setIs_liked_count("" + 0);
                    // The decrement has no lower bound, so a count of "0" becomes "-1".
                    int value = (Integer.parseInt(owner.adapter.memories.get(position).getFligh_high_count()))-1;
                    owner.adapter.memories.get(position).setFligh_high_count(value+"");
                    owner.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
