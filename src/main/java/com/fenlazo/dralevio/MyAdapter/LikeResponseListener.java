/*
 * Handles the server reply to a like or unlike request for an experience. When the JSON reply has
 * return set to true, it shows the server message and updates the liked flag and like count of the
 * list item at the stored position, then refreshes the whole list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeResponseListener implements Response.Listener<String> {

    public final int position;
    public final MyExperienceAdapter.AudioViewHolder adapter;
    public final String likeAction;

    public LikeResponseListener(MyExperienceAdapter.AudioViewHolder adapter, String likeAction, int position) {
        this.adapter = adapter;
        this.likeAction = likeAction;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("return")) {
                Toast.makeText(adapter.adapter.context, object.getString("message"), Toast.LENGTH_SHORT).show();
                // Only these two action strings change data; any other action still shows the
                // message but leaves the list as it is. For example, a like on an item with count
                // 4 sets the flag to 1 and the count to 5.
                if (likeAction.equals("unlike_experience")) {
                    adapter.adapter.feedList.get(position).setIsLikedCount(0);
                    adapter.adapter.feedList.get(position).setFlighHighCount(adapter.adapter.feedList.get(position).getFlighHighCount() - 1);
                    adapter.adapter.notifyDataSetChanged();
                } else if (likeAction.equals("like_experience")) {
                    adapter.adapter.feedList.get(position).setIsLikedCount(1);
                    adapter.adapter.feedList.get(position).setFlighHighCount(adapter.adapter.feedList.get(position).getFlighHighCount() + 1);
                    adapter.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
