/*
 * Handles the server's reply to a like or unlike on one experience row of the second experience
 * adapter. It parses the JSON string, and when the "return" flag is true it shows the server's
 * message and updates that row's liked flag and like count in the local list. Volley calls
 * onResponse after the request succeeds. The holder, action and position are fixed when the
 * listener is built, so position indexes the experiences list as it stands when the reply arrives.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ExperienceLikeResponseListener2 implements Response.Listener {

    @Override
    public final void onResponse(Object response) {
        // The raw Listener passes an Object, and the cast relies on the request delivering a
        // String body. A parse error or a missing key is caught below and leaves the list
        // unchanged.
        String responseText = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(responseText);
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(holder.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                // An action other than these two strings still shows the toast but changes no
                // data. For example, unliking a row whose count is 3 sets its liked flag to 0 and
                // its count to 2.
                if (action.equals("unlike_experience")) {
                    holder.adapter.experiences.get(position).setIsLikedCount(0);
                    holder.adapter.experiences.get(position).setFlighHighCount(holder.adapter.experiences.get(position).getFlighHighCount() - 1);
                    holder.adapter.notifyDataSetChanged();
                } else if (action.equals("like_experience")) {
                    holder.adapter.experiences.get(position).setIsLikedCount(1);
                    holder.adapter.experiences.get(position).setFlighHighCount(holder.adapter.experiences.get(position).getFlighHighCount() + 1);
                    holder.adapter.notifyDataSetChanged();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ExperienceLikeResponseListener2(MyExperienceAdapter2.AudioViewHolder audioViewHolder, String action, int position) {
        super();
        this.holder = audioViewHolder;
        this.action = action;
        this.position = position;
    }

    public final MyExperienceAdapter2.AudioViewHolder holder;

    public final String action;

    public final int position;
}
