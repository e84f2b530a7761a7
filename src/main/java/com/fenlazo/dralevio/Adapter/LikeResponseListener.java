/*
 * Applies a server reply to a like or unlike on a memory in MyFeedShowAdapter. The String reply is
 * parsed as JSON. Only when its "return" field is true is the memory at the position stored at
 * construction updated and the whole adapter refreshed.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeResponseListener implements Response.Listener {
    public final MyFeedShowAdapter.VideoViewHolder adapter;
    public final String action;
    public final int position;

    @Override
    public final void onResponse(Object responseObj) {
        String response = (String) responseObj;
        try {
            if (new JSONObject(response).getBoolean("return")) {
                // Any action other than "like_trip" is handled as an unlike. For example, a count
                // of "4" becomes "5" on a like and "3" on an unlike.
                if (action.equals("like_trip")) {
                    adapter.adapter.memories.get(position).setIs_liked_count("1");
                    int likesCount = Integer.parseInt(adapter.adapter.memories.get(position).getFligh_high_count());
                    likesCount = likesCount + 1;
                    adapter.adapter.memories.get(position).setFligh_high_count("" + likesCount);
                    adapter.adapter.notifyDataSetChanged();
                } else {
                    adapter.adapter.memories.get(position).setIs_liked_count("0");
                    int dislikesCount = Integer.parseInt(adapter.adapter.memories.get(position).getFligh_high_count());
                    dislikesCount = dislikesCount - 1;
                    adapter.adapter.memories.get(position).setFligh_high_count("" + dislikesCount);
                    adapter.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public LikeResponseListener(MyFeedShowAdapter.VideoViewHolder adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }
}
