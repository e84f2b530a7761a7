/*
 * Handles the server's reply to a like or unlike request on an experience image item. When the
 * JSON reply's return flag is true, it shows the reply's message and sets the item's liked flag.
 * It then moves the item's fly-high count by one in the adapter's experiences list and refreshes
 * the whole list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ExperienceLikeResponseTwoListener implements Response.Listener {
    public final String action;
    public final MyExperienceAdapter2.ImageViewHolder holder;
    public final int position;

    public ExperienceLikeResponseTwoListener(MyExperienceAdapter2.ImageViewHolder holder, String action, int position) {
        this.holder = holder;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        JSONObject respObject = null;
        // Any failure is printed and leaves the item unchanged. This covers a reply that is not
        // JSON, a missing key, or a position outside the list.
        try {
            respObject = new JSONObject(response);

            if ((respObject.getBoolean("return"))) {
                Toast.makeText(holder.adapter.context, respObject.getString("message"), Toast.LENGTH_SHORT).show();
                // An action other than these two gets only the toast.
                if (action.equals("unlike_experience")) {

                    holder.adapter.experiences.get(position).setIsLikedCount(0);
                    int count = holder.adapter.experiences.get(position).getFlighHighCount();
                    // The count drops by one, so 5 becomes 4; the like branch below raises 5 to 6.
                    count = count - 1;
                    holder.adapter.experiences.get(position).setFlighHighCount(count);
                    holder.adapter.notifyDataSetChanged();
                } else if (action.equals("like_experience")) {
                    holder.adapter.experiences.get(position).setIsLikedCount(1);
                    int count = holder.adapter.experiences.get(position).getFlighHighCount();
                    count = count + 1;
                    holder.adapter.experiences.get(position).setFlighHighCount(count);
                    holder.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
