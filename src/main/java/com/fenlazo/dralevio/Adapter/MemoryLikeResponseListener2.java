/*
 * Applies a like or unlike reply to the feed. When the JSON body's return field is true, the
 * memory at the stored position gets its liked flag and like count changed, and the adapter
 * redraws.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;

import org.json.JSONObject;

public final class MemoryLikeResponseListener2 implements Response.Listener {

    public final MyFeedShowAdapter.ImageViewHolder holder;
    public final String action;
    public final int position;

    public MemoryLikeResponseListener2(MyFeedShowAdapter.ImageViewHolder holder, String action, int position) {
        this.holder = holder;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(Object string) {
        String response = (String) string;
        try {
            JSONObject jsonObject = new JSONObject(response)  ;
            Boolean isReturned = jsonObject.getBoolean("return");
            if (isReturned) {
                // Only the exact action like_trip counts as a like; any other action is handled as
                // an unlike.
                if (action.equals("like_trip")) {
                    holder.adapter.memories.get(position).setIs_liked_count("1");
                    // The count is stored as text, so "5" becomes "6" here and "4" in the unlike
                    // branch.
                    int liks = Integer.parseInt(holder.adapter.memories.get(position).getFligh_high_count()) + 1;
                    holder.adapter.memories.get(position).setFligh_high_count(liks + "");
                    holder.adapter.notifyDataSetChanged();
                }
                else {
                    holder.adapter.memories.get(position).setIs_liked_count("0");
                    int unliks = Integer.parseInt(holder.adapter.memories.get(position).getFligh_high_count()) - 1;
                    holder.adapter.memories.get(position).setFligh_high_count(unliks + "");
                    holder.adapter.notifyDataSetChanged();
                }
                holder.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // A missing field, bad JSON or a non-numeric count ends up here, and any field already
            // set before the failure keeps its new value.
            e.printStackTrace();
        }
    }

}
