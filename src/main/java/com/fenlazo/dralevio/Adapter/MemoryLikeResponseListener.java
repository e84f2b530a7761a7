/*
 * Applies the server's answer to a memory like or unlike. When the JSON reply has "return" set to
 * true, it sets the memory's liked flag, moves its count by one at the stored position and redraws
 * the list.
 */
package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;

import org.json.JSONObject;

public final class MemoryLikeResponseListener implements Response.Listener<String> {

    public final MyFeedShowAdapter.AudioViewHolder adapter;
    public final String action;
    public final int position;

    public MemoryLikeResponseListener(MyFeedShowAdapter.AudioViewHolder adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        // The position is captured when the listener is built, so it names the row as it was when
        // the request was sent.
        this.position = position;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean returnStatus = jsonObject.getBoolean("return");
            if (returnStatus) {
                // Only "like_trip" counts as a like; any other action string takes the unlike
                // branch.
                if (action.equals("like_trip")) {

                    adapter.adapter.memories.get(position).setIs_liked_count("1");
                    // The count is kept as text: "4" parses to 4 and is stored back as "5". A
                    // non-numeric count throws after the liked flag has already been set.
                    int likeCount = Integer.parseInt(adapter.adapter.memories.get(position).getFligh_high_count());
                    likeCount++;
                    adapter.adapter.memories.get(position).setFligh_high_count(likeCount+"");
                    adapter.adapter.notifyDataSetChanged();



                }
                else {
                    adapter.adapter.memories.get(position).setIs_liked_count("0");
                    int likeCount = Integer.parseInt(adapter.adapter.memories.get(position).getFligh_high_count());
                    likeCount--;
                    adapter.adapter.memories.get(position).setFligh_high_count(likeCount+"");
                    adapter.adapter.notifyDataSetChanged();

                }


            }


        } catch (Exception exception) {
            // A parse error, a missing "return" key or a bad position ends up here, and the list
            // keeps whatever changes were made before the failure.
            exception.printStackTrace();
        }
    }
}
