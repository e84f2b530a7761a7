/*
 * Handles the server's reply to a trip like or unlike. It parses the JSON body and, when the
 * return flag is true, shows the server's message, updates the liked flag and like count of the
 * memory at the stored position, and refreshes the adapter. A false flag changes nothing, and any
 * parsing failure is only logged.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeTripResponseListener3 implements Response.Listener<String> {
    public final MyTripTimeLineGridAdater.AudioViewHolder adapterHolder;
    /**
     * Any value other than like_trip is treated as an unlike.
     */
    public final String likeAction;
    /**
     * Captured when the request was made, so the update goes to whichever memory sits at this
     * index when the reply arrives.
     */
    public final int position;

    public LikeTripResponseListener3(MyTripTimeLineGridAdater.AudioViewHolder adapterHolder, String likeAction, int position) {
        this.adapterHolder = adapterHolder;
        this.likeAction = likeAction;
        this.position = position;
    }

    @Override
    public final void onResponse(String response) {
        try {

            JSONObject object = new JSONObject(response);
            boolean status = object.getBoolean("return");

            if(status) {
                Toast.makeText(adapterHolder.adapter.context,object.getString("message"),Toast.LENGTH_SHORT).show();

                if(likeAction.equals("like_trip")) {
                    adapterHolder.adapter.memories.get(position).setIs_liked_count("1");
                    // The count is stored as text, so it is parsed, incremented and written back:
                    // "4" becomes "5". A non-numeric count throws into the catch after the liked
                    // flag has already been set.
                    int cCount = Integer.parseInt(adapterHolder.adapter.memories.get(position).getFligh_high_count())+1;
                    adapterHolder.adapter.memories.get(position).setFligh_high_count(""+cCount);
                    adapterHolder.adapter.notifyDataSetChanged();
                }
                else {
                    adapterHolder.adapter.memories.get(position).setIs_liked_count("0");
                    // Unlike mirrors the like path, so "5" becomes "4"; no lower bound is applied.
                    int cCount = Integer.parseInt(adapterHolder.adapter.memories.get(position).getFligh_high_count())-1;
                    adapterHolder.adapter.memories.get(position).setFligh_high_count(""+cCount);
                    adapterHolder.adapter.notifyDataSetChanged();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
}
