/*
 * Applies a like or unlike reply to one memory in a grid adapter's memoryList. It sets the liked
 * flag, moves the high count by one and redraws the list. The action and position come from the
 * constructor, not from the response.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Response;

import org.json.JSONObject;

public final class MemoryLikeResponseListener implements Response.Listener {
    public final MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder;
    public final String likeAction;
    public final int position;

    public MemoryLikeResponseListener(MyTripTimeLineGridAdater2.MemoryImagesViewHolder holder, String likeAction, int position) {
        this.holder = holder;
        this.likeAction = likeAction;
        this.position = position;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String responseText = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            boolean isReturn = jsonObject.getBoolean("return");
            if (isReturn) {
                // Any action other than "like_trip" is treated as an unlike. The count is stored
                // as a string, so it is parsed, moved by one and turned back into text: "7"
                // becomes "8" on like and "6" otherwise. A non-numeric count throws after the
                // liked flag has already been set.
                if (this.likeAction.equals("like_trip")) {
                    this.holder.adapter.memoryList.get(this.position).setIs_liked_count("1");
                    int total = Integer.parseInt(this.holder.adapter.memoryList.get(this.position).getFligh_high_count());
                    this.holder.adapter.memoryList.get(this.position).setFligh_high_count("" + (total + 1));
                    this.holder.adapter.notifyDataSetChanged();
                } else {
                    this.holder.adapter.memoryList.get(this.position).setIs_liked_count("0");
                    int total2 = Integer.parseInt(this.holder.adapter.memoryList.get(this.position).getFligh_high_count());
                    this.holder.adapter.memoryList.get(this.position).setFligh_high_count("" + (total2 - 1));
                    this.holder.adapter.notifyDataSetChanged();
                }
                this.holder.adapter.notifyDataSetChanged();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
