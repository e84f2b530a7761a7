/*
 * Handles the server reply to a like or unlike request sent from an experience video row. The raw
 * reply is parsed as JSON. Only when its "return" flag is true does it show the server's message
 * as a toast, change the liked flag and like count of the experience at likeIndex, and redraw the
 * whole list. A false flag or a parse error leaves local state unchanged.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeResponseListener2 implements com.android.volley.Response.Listener {
    public final MyExperienceAdapter2.VideoViewHolder adapter;
    public final String action;
    /**
     * Position in adapter.adapter.experiences captured when the request was sent; it must still
     * point at the same item when the reply arrives.
     */
    public final int likeIndex;

    public LikeResponseListener2(MyExperienceAdapter2.VideoViewHolder adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.likeIndex = position;
    }

    @Override
    public final void onResponse(Object response) {
        // The listener is raw-typed, so the reply arrives as Object and is cast here, outside the
        // try, so a non-String reply throws ClassCastException.
        String responseText = (String) response;
        try {
            JSONObject responseJson = new JSONObject(responseText);
            // getBoolean throws JSONException when "return" is missing; the catch below handles it
            // and nothing changes.
            boolean isReturn = responseJson.getBoolean("return");
            if (isReturn) {
                Context context = adapter.adapter.context;
                String message = responseJson.getString("message");
                int duration = Toast.LENGTH_SHORT;
                Toast.makeText(context, message, duration).show();
                // Update the local like state and count after the server confirmed the action
                boolean equals = action.equals("unlike_experience");
                if (equals) {
                    adapter.adapter.experiences.get(likeIndex).setIsLikedCount(0);
                    // For example, a count of 5 becomes 4 on unlike and 6 on like below; any other
                    // action string changes nothing.
                    int newLikeCount = adapter.adapter.experiences.get(likeIndex).getFlighHighCount() - 1;
                    adapter.adapter.experiences.get(likeIndex).setFlighHighCount(newLikeCount);
                    adapter.adapter.notifyDataSetChanged();
                } else {
                    boolean belongsLiked = action.equals("like_experience");
                    if (belongsLiked) {
                        adapter.adapter.experiences.get(likeIndex).setIsLikedCount(1);
                        int newLikeCount = adapter.adapter.experiences.get(likeIndex).getFlighHighCount() + 1;
                        adapter.adapter.experiences.get(likeIndex).setFlighHighCount(newLikeCount);
                        adapter.adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
