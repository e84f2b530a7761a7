/*
 * Handles the reply to a like or unlike on a grid-timeline memory audio row. When the "return"
 * flag is true, it flips the memory's liked flag, moves its like count by one (both stored as
 * strings), and refreshes the adapter. No message is shown to the user here.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;

import org.json.JSONObject;

public final class GridLikeResponseListener implements Response.Listener {
    @Override
    public final void onResponse(Object responseObj) {
        String response = (String) responseObj;
        try {
            JSONObject object = new JSONObject(response);
            boolean flag = object.getBoolean("return");
            if(flag){
                // Only "like_trip" counts as a like; every other action string takes the unlike
                // branch.
                if(action.equals("like_trip")){
                    holder.adapter.memoryList.get(position).setIs_liked_count("1");
                    // The count is parsed, adjusted and turned back into text, so "5" becomes "6".
                    // A non-numeric count throws NumberFormatException, which is caught below; the
                    // liked flag set on the line above stays set.
                    holder.adapter.memoryList.get(position).setFligh_high_count((Integer.parseInt(holder.adapter.memoryList.get(position).getFligh_high_count()) + 1) + "");
                    holder.adapter.notifyDataSetChanged();
                }else{
                    holder.adapter.memoryList.get(position).setIs_liked_count("0");
                    holder.adapter.memoryList.get(position).setFligh_high_count((Integer.parseInt(holder.adapter.memoryList.get(position).getFligh_high_count())-1) + "");
                    holder.adapter.notifyDataSetChanged();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * position indexes memoryList as it stands when the reply arrives, not when the row was
     * tapped.
     */
    public GridLikeResponseListener(MyTripTimeLineGridAdater2.MemoryAudioViewHolder memoryAudioViewHolder, String action, int position) {
        super();
        this.holder = memoryAudioViewHolder;
        this.action = action;
        this.position = position;
    }

    public final MyTripTimeLineGridAdater2.MemoryAudioViewHolder holder;

    public final String action;

    public final int position;
}
